/*
 * Handles clicks on either choose-all checkbox. The checkbox has already flipped itself when the
 * click arrives, so its new checked state is passed to the cart adapter to select or clear every
 * row.
 */
package com.welratec.subscriber.fragment;

import android.view.View;
import android.widget.CheckBox;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class ChooseAllClickListener implements View.OnClickListener {

    final ShoppingCartFragment fragment;

    ChooseAllClickListener(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // Other views are ignored, so a listener attached to something other than a CheckBox does
        // nothing.
        if ((v instanceof CheckBox)) {
            boolean checked = ((CheckBox) v).isChecked();
            fragment.adapter.chooseAll(checked);
        }
    }
}
