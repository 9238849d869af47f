/*
 * Handles the raw JSON reply to a WeChat charge request. If the reply is successful and has a
 * "wxmessage" object, that object is converted to WeiXinInfo and sent through WXPayUtil with the
 * fragment's wxApi. Any other outcome of onSuccess, including an exception while reading the
 * object, ends in a data-error toast. onStart shows the activity's loading indicator, and onFinish
 * and onFailure hide it, each only when fragment.activity is non-null.
 */
package com.welratec.subscriber.fragment;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.WeiXinInfo;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.subscriber.wxapi.WXPayUtil;

import org.apache.http.Header;
import org.json.JSONObject;

class WxPayResponseHandler extends JsonHttpResponseHandler {

    WxPayResponseHandler(AccountChargeFragment fragment) {
        this.fragment = fragment;
    }

    final AccountChargeFragment fragment;
    @Override
    public void onSuccess(int statusCode, Header[] headers,
            JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        LogManager.getInstance().debug("AccountChargeFragment",
                "response from wxpay\n" + response);
        if (ResultHelper.isSuccess(response)) {
            try {
                // getJSONObject throws JSONException when the key is missing or is not an object.
                // The catch below logs it, and the code falls through to the error toast.
                JSONObject jsonObj = response.getJSONObject("wxmessage");
                if (jsonObj != null) {
                    // The JSON object is turned back into text so fastjson can parse it into a
                    // WeiXinInfo.
                    WXPayUtil.sendPayRequest(fragment.getActivity(),
                            fragment.wxApi, JSON.parseObject(jsonObj.toString(), WeiXinInfo.class));
                    // Returning here skips the error toast; this is the only path in onSuccess
                    // that does so.
                    return;
                }
            } catch (Exception e) {
                LogManager.getInstance().error("AccountChargeFragment",
                        e.getMessage());
            }
        }
        NotificationUtils.showToastResId(fragment.getActivity(), R.string.data_error);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
            Throwable throwable, JSONObject response) {
        super.onFailure(statusCode, headers, throwable, response);

        if (fragment.activity != null) {
            fragment.activity.hideLoading();
        }
        NotificationUtils
                .showToastResId(fragment.getActivity(), R.string.commit_data_failure);
        // A null throwable is logged as an empty string, followed by the raw response.
        String text = throwable == null ? "" : throwable.getMessage();
        LogManager.getInstance().debug("AccountChargeFragment",
                "response from wxpay\n" + text + "  " + response);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (fragment.activity != null) {
            fragment.activity.hideLoading();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (fragment.activity != null) {
            fragment.activity.showLoading("提交数据中...", false);
        }
    }
}
