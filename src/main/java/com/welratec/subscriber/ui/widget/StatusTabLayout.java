package com.welratec.subscriber.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.welratec.subscriber.R;

public class StatusTabLayout extends FrameLayout {
    private int backgroundColorRes;
    private View indicator;
    private boolean selected;

    public StatusTabLayout(Context context) {
        this(context, null);
    }

    public StatusTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        initIndicator();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (null != attrs) {
            // Index 0 of the Line styleable is the indicator colour resource. It defaults to
            // yellow.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Line);
            backgroundColorRes = array.getResourceId(0, R.color.yellow);
            array.recycle();
        } else {
            backgroundColorRes = R.color.yellow;
        }
    }

    private void initIndicator() {
        indicator = new View(getContext());
        // -2 is WRAP_CONTENT. 81 is Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL.
        LayoutParams params = new LayoutParams(-2, -2);
        params.gravity = 81;
        indicator.setBackgroundResource(backgroundColorRes);
        // A 5 px bar, in raw pixels.
        params.height = 5;
        addView(indicator, params);
        setSelectStatus(false);
    }

    public void setSelectStatus(boolean selected) {
        setSelected(selected);
        // 0 is VISIBLE and 4 is INVISIBLE, so the bar keeps its space when hidden.
        indicator.setVisibility(selected ? 0 : 4);
        this.selected = selected;
    }

    @Override
    public boolean isSelected() {
        return this.selected;
    }
}
