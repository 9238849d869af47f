/*
 * Handles a click by recording it with NBSEventTrace and then dismissing the ClassifyPopupWindow
 * given to the constructor.
 */
package com.welratec.subscriber.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class PopupCloseListener implements View.OnClickListener {
    final ClassifyPopupWindow popup;

    PopupCloseListener(ClassifyPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        popup.dismiss();
    }
}
