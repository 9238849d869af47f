/*
 * Selects WeChat as the payment method. It hides the Alipay check mark, shows the WeChat one, and
 * sets payType to "wxApp", the value the pay button checks for.
 */
package com.welratec.subscriber.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class WxPayClickListener implements View.OnClickListener {
    WxPayClickListener(AccountChargeFragment fragment) {
        this.fragment = fragment;
    }

    final AccountChargeFragment fragment;
    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        fragment.alipayCheck.setVisibility(View.INVISIBLE);
        fragment.wxCheck.setVisibility(View.VISIBLE);
        fragment.payType = "wxApp";
    }
}
