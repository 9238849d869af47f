/*
 * Handles taps on the edit bar's choose-all container the same way as the buy side. Both boxes
 * flip, then the buy box's resulting state selects or clears every adapter row.
 */
package com.welratec.subscriber.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class EditChooseAllToggleListener implements View.OnClickListener {

    final ShoppingCartFragment fragment;

    EditChooseAllToggleListener(ShoppingCartFragment fragment) {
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
