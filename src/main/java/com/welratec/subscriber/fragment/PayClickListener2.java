/*
 * Handles the charge screen's pay button. If an amount is entered, it stores the parsed amount on
 * the host MyAccountActivity. It then starts Alipay or WeChat payment according to
 * fragment.payType. With no amount it shows a prompt toast.
 */
package com.welratec.subscriber.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.MyAccountActivity;
import com.welratec.subscriber.R;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.AmountFormatter;

/**
 * 支付
 * 
 */
class PayClickListener2 implements View.OnClickListener {
    PayClickListener2(AccountChargeFragment fragment) {
        this.fragment = fragment;
    }

    final AccountChargeFragment fragment;

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // The host is cast to MyAccountActivity, so this listener needs the fragment attached to
        // that activity.
        if (fragment.hasAmount()) {
            ((MyAccountActivity) fragment.getActivity()).amount = AmountFormatter
                    .parseAmount(fragment.amount);
            // A payType other than these two values still stores the amount but starts no payment.
            if ("mzfbApp".equals(fragment.payType)) {
                fragment.payWithAlipay();
            } else if ("wxApp".equals(fragment.payType)) {
                fragment.payWithWx();
            }

        } else {
            NotificationUtils.showToastResId(fragment.getActivity(), R.string.toast_charge_amount);
        }
    }
}
