/*
 * Handles the raw JSON reply to a WeChat payment request. A successful reply's wxmessage object is
 * converted with fastjson into WeiXinInfo and sent through WXPayUtil using the activity's WeChat
 * API. Missing or malformed data and failed requests end in a toast. onFinish hides the loading
 * view.
 */
package com.welratec.subscriber;

import com.alibaba.fastjson.JSON;
import com.welratec.subscriber.entity.WeiXinInfo;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.subscriber.wxapi.WXPayUtil;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class PayOrderWxPayResponseHandler extends JsonHttpResponseHandler {
	
	final PayOrderActivity activity;

	PayOrderWxPayResponseHandler(PayOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject result) {
		super.onSuccess(statusCode, headers, result);
		LogManager.getInstance().debug("PayOrderActivity", "response from wxpay\n" + result);
		
		// The loading view is not hidden here; onFinish runs after onSuccess or onFailure in this
		// HTTP client and closes it.
		if (ResultHelper.isSuccess(result)) {
			try {
				// getJSONObject throws JSONException when the key is missing or is not an object,
				// and the catch turns that into the data_error toast.
				JSONObject wxmessage = result.getJSONObject("wxmessage");
				if(wxmessage != null) {
					WXPayUtil.sendPayRequest(activity, activity.wxApi, JSON.parseObject(wxmessage.toString(), WeiXinInfo.class));
				} else {
					NotificationUtils.showToastResId(activity, R.string.data_error);
				}
			} catch(Exception e) {
				LogManager.getInstance().error("PayOrderActivity", e.getMessage());
				NotificationUtils.showToastResId(activity, R.string.data_error);
			}
		} else {
			NotificationUtils.showToastResId(activity, R.string.data_error);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			Throwable error, JSONObject response) {
		super.onFailure(statusCode, headers, error, response);
		
		activity.hideLoading();
		// The message defaults to empty so the log line can still be built when no Throwable is
		// given.
		String errormsg = "";
		if(error != null) {
			errormsg = error.getMessage();
		}
		LogManager.getInstance().debug("PayOrderActivity", "response from wxpay\n" + errormsg + "  " + response);
		NotificationUtils.showToastResId(activity, R.string.load_data_failure);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		activity.hideLoading();
	}
}
