/*
 * TextView that shows any text set on it as groups of four characters separated by spaces.
 */
package com.welratec.subscriber.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 每4个字符插入一个空格显示
 */
public class SCNumberTV extends TextView {

    private final static int GROUP_SIZE = 4;

    public SCNumberTV(Context context) {
        super(context);
    }

    public SCNumberTV(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SCNumberTV(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SCNumberTV(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null is passed to TextView unchanged.
        if (text == null) {
            super.setText(text, type);
            return;
        }

        StringBuffer sb = new StringBuffer();

        int length = text.length();
        int end = 0;
        int i = 0;
        // A space follows a full group only when more text comes after it. So "123456789" becomes
        // "1234 5678 9", "12345678" becomes "1234 5678", and an empty string stays empty.
        while (length > (i + 1) * GROUP_SIZE) {
            end = (i + 1) * GROUP_SIZE;
            sb.append(text.subSequence(i * GROUP_SIZE, end));
            sb.append(" ");
            i++;
        }
        sb.append(text.subSequence(end, length));

        // The rebuilt value is a plain String, so any spans in the input are dropped.
        super.setText(sb.toString(), type);
    }


}
