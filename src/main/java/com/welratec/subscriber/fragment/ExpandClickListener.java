/*
 * Opens or closes the bind form in MyCardAndCouponFragment. It hides the keyboard, flips the
 * expanded flag and applies the new value through setExpanded, which empties the inputs when the
 * form collapses.
 */
package com.welratec.subscriber.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class ExpandClickListener implements View.OnClickListener {
    final MyCardAndCouponFragment fragment;

    ExpandClickListener(MyCardAndCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        fragment.activity.hideSoftKeyboard();
        fragment.expanded = !fragment.expanded;
        fragment.setExpanded(fragment.expanded);
    }
}
