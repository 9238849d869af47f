/*
 * Handles a click by recording it with NBSEventTrace and then dismissing the SharePopupWindow
 * given to the constructor.
 */
package com.welratec.subscriber.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class SharePopupDismissListener implements View.OnClickListener {

    final SharePopupWindow popupWindow;

    SharePopupDismissListener(SharePopupWindow window) {
        popupWindow = window;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        popupWindow.dismiss();
    }
}
