/*
 * Receives a broadcast reporting a cancelled bank payment. When the broadcast carries the
 * "sdkremind" extra, it logs that extra, shows the pay_cancel toast and, if one is registered,
 * tells the shared PayUtil pay callback that the payment was cancelled.
 */
package com.welratec.lib.pay.ccb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welratec.lib.R;
import com.welratec.lib.log.Logger;
import com.welratec.lib.common.ToastUtils;
import com.welratec.lib.pay.PayUtil;

/**
 * 建行支付取消支付接受着
 */
public class CCBCancelPayReceiver extends BroadcastReceiver {

    private static final String TAG = CCBCancelPayReceiver.class.getSimpleName();

    private static final String REMIND_EXTRA_KEY = "sdkremind";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without the extra are ignored entirely, so no log, toast or callback happens
        // for them.
        if (intent != null && intent.hasExtra(REMIND_EXTRA_KEY)) {

            String sdkRemind = intent.getStringExtra(REMIND_EXTRA_KEY);

            Logger.getInstance().log(TAG, "[" + TAG + " - onReceive] sdkRemind: " + sdkRemind);

            ToastUtils.show(context, R.string.pay_cancel, 2000);

            //执行回调事件
            if (PayUtil.getInstance().getPayCallback() != null) {
                PayUtil.getInstance().getPayCallback().onCancel(5);
            }
        }
    }
}
