/*
 * Static helper that places a drawable resource beside a TextView's text at the drawable's
 * intrinsic size.
 */
package com.welratec.subscriber.ui.util;

import android.widget.TextView;

/**
 * 文字旁的图标（如下拉箭头）设置。
 */
public class DrawableTextHelper {

    /**
     * 把图标放在文字右侧，替换原有的左、上、右、下图标
     */
    public static void setDrawable(int drawableResId, TextView textView) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableResId, 0);
    }
}
