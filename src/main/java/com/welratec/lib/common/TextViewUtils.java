/*
 * Null-safe helpers put text into TextViews and treat empty strings and the literal word null as
 * blank. setEllipsizedText shortens text to a line count by reacting to layout passes until the
 * text fits.
 */
package com.welratec.lib.common;

import android.annotation.TargetApi;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.TextView;

public class TextViewUtils {
    private static final String TAG = "TextViewUtil";

    public static void setTextOrEmpty(final TextView tv, String text) {
        if (tv != null) {
            // The check ignores case, so "NULL" or "Null" also shows as blank.
            if (TextUtils.isEmpty(text) || text.equalsIgnoreCase("null"))
                tv.setText("");
            else {
                tv.setText(text);
            }
        }
    }

    public static void setIntegerText(final TextView tv, String text) {
        if (tv != null) {
            if (TextUtils.isEmpty(text) || text.equalsIgnoreCase("null")) {
                tv.setText("");
            } else {
                // Keeps what comes before the first dot: "12.50" shows "12", ".5" shows an empty
                // string, and text with no dot is shown whole.
                tv.setText(text.split("\\.")[0]);
            }
        }
    }

    /**
     * 中划线
     */
    public static void strikeThrough(final TextView tv) {
        if (tv != null) {
            // setFlags replaces every existing paint flag with just strike-through and
            // anti-aliasing.
            tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }

    /**
     * 设置...省略文字
     *
     * @param text     要显示的文字
     * @param maxLines 最多显示的行数
     */
    public static void setEllipsizedText(final TextView view, final String text, final int maxLines) {
        // The listener is added before setText so the layout pass that the text triggers is
        // observed.
        ViewTreeObserver vto = view.getViewTreeObserver();
        OnGlobalLayoutListener listener = new OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Each pass with too many lines cuts the original text at the end of the last
                // allowed line, drops one more char and appends "...". With maxLines 2 and a
                // second line ending at index 40, the text becomes its first 39 chars plus "...".
                // The new text triggers another pass, and the listener removes itself only once
                // the text fits.
                if (view.getLineCount() > maxLines) {
                    int lineEndIndex = view.getLayout().getLineEnd(maxLines - 1);
                    view.setText(text.subSequence(0, lineEndIndex - 1) + "...");
                } else {
                    removeLayoutListener(view.getViewTreeObserver(), this);
                }
            }

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            private void removeLayoutListener(ViewTreeObserver vto, OnGlobalLayoutListener listener) {
                if (vto != null) {
                    // removeGlobalOnLayoutListener is the name available before Jelly Bean; from
                    // Jelly Bean on the newer name is used.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        vto.removeGlobalOnLayoutListener(listener);
                    } else {
                        vto.removeOnGlobalLayoutListener(listener);
                    }
                }
            }
        };
        vto.addOnGlobalLayoutListener(listener);
        view.setText(text);
    }

}
