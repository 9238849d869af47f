/*
 * Handles taps on the buy bar's choose-all container. Both choose-all boxes flip together so they
 * stay in step, then the buy box's new state selects or clears all rows in the adapter.
 */
package com.welratec.subscriber.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class ChooseAllToggleListener implements View.OnClickListener {

    final ShoppingCartFragment fragment;

    ChooseAllToggleListener(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        fragment.chooseAllBuyBox.toggle();
        fragment.chooseAllEditBox.toggle();
        fragment.adapter.chooseAll(fragment.chooseAllBuyBox.isChecked());
    }
}
