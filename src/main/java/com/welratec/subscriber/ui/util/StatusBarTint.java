/*
 * Draws a colored strip over the status bar area of one activity's window. The strip is created on
 * the first enable and added at the top of the decor view, and after that it is only shown or
 * hidden; setTintColor colors it once it exists.
 */
package com.welratec.subscriber.ui.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welratec.lib.common.ScreenHelper;

/**
 * 透明状态栏下的着色：在窗口顶部放一块状态栏高度的色块。
 */
public class StatusBarTint {
    private final Activity activity;
    private View tintView;

    public StatusBarTint(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        // The view is created and added only once. Later calls just toggle visibility, so
        // disabling hides it with GONE instead of removing it.
        if (enabled && tintView == null) {
            tintView = new View(activity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenHelper.getStatusBarHeight(activity));
            params.gravity = Gravity.TOP;
            ((ViewGroup) activity.getWindow().getDecorView()).addView(tintView, params);
        }
        if (tintView != null) {
            tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setTintColor(int color) {
        // Before the first enable there is no view and the color is dropped, so enable the tint
        // first, then set the color.
        if (tintView != null) {
            tintView.setBackgroundColor(color);
        }
    }
}
