/*
 * Lifts the pay security dialog's title above whatever covers the lower part of the window. It
 * measures this again on each global layout pass of the observed view's tree.
 */
package com.welratec.subscriber;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class PaySecurityDlgLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PaySecurityDlgActivity activity;
    final View view;

    PaySecurityDlgLayoutListener(PaySecurityDlgActivity activity, View view) {
        super();
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        this.view.getWindowVisibleDisplayFrame(rect);
        // Height of the screen area hidden below the visible frame (e.g. by the soft keyboard)
        int hiddenHeight = this.view.getRootView().getHeight() - rect.bottom;
        ((LinearLayout.LayoutParams) this.activity.pay_security_title.getLayoutParams()).setMargins(0, 0, 0, hiddenHeight / 4);
        // Changing the params object alone does not re-measure the title, so the layout request
        // makes the new margin take effect.
        this.activity.pay_security_title.requestLayout();
    }
}
