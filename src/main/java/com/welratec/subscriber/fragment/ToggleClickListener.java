/*
 * Handles a click in AccountChargeFragment. It shows alipayCheck, hides wxCheck and sets the
 * shared payType field to the fixed code "mzfbApp". Clicking again leaves the same state.
 */
package com.welratec.subscriber.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class ToggleClickListener implements View.OnClickListener {
    final AccountChargeFragment host;

    ToggleClickListener(AccountChargeFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        host.alipayCheck.setVisibility(View.VISIBLE);
        host.wxCheck.setVisibility(View.INVISIBLE);
        host.payType = "mzfbApp";
    }
}
