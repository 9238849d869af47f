/*
 * Handles the server reply to an Alipay charge request made from the account charge screen. The
 * parsed body goes to handleAlipayResult, which calls launchAlipay with the returned message on
 * success and shows that message as a toast otherwise. onStart shows the host activity's loading
 * indicator, and onFinish and handleParseError hide it. Each of these steps first checks that the
 * activity is non-null.
 */
package com.welratec.subscriber.fragment;

import com.welratec.subscriber.R;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.javabean.AlipayJPayResult;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;

class AlipayResponseHandler extends JsonResponseHandler {
    AlipayResponseHandler(AccountChargeFragment fragment, Type type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void handleParsed(int statusCode, Object data) {
        // The cast assumes the Type given to the constructor yields an AlipayJPayResult; any other
        // parsed type throws ClassCastException here.
        AlipayJPayResult result = (AlipayJPayResult) data;
        handleAlipayResult(statusCode, result);
    }

    final AccountChargeFragment fragment;
    public void handleAlipayResult(int statusCode, AlipayJPayResult result) {
        super.handleParsed(statusCode, result);

        // The same message field is used two ways: on success it is passed to launchAlipay, and on
        // failure it is shown to the user.
        if (ResultHelper.isSuccess(result)) {
            ActivityNavigator.launchAlipay(fragment.getActivity(),
                    result.getMessage(), 30001);
        } else {
            NotificationUtils.showToast(fragment.getActivity(), result.getMessage());
        }
    }

    @Override
    public void handleParseError(int statusCode, Throwable error) {
        super.handleParseError(statusCode, error);
        NotificationUtils.showToastResId(fragment.getActivity(), R.string.commit_data_failure);
        // A null error is logged as an empty string instead of throwing.
        String text = error == null ? "" : error.getMessage();
        LogManager.getInstance().debug("AccountChargeFragment",
                "response from aliPay\n" + text);
        if (fragment.activity != null) {
            fragment.activity.hideLoading();
        }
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
