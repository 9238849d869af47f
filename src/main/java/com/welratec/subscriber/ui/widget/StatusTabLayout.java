/*
 * Tab container that draws a 5 pixel coloured bar at its bottom centre and shows it only while
 * selected. The bar's colour resource comes from the first attribute of the Line styleable,
 * defaulting to yellow, and is read before the bar is created. setSelectStatus keeps the view's
 * selected state, the bar's visibility and the value isSelected returns in step.
 */
package com.welratec.subscriber.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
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
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Line);
            backgroundColorRes = array.getResourceId(0, R.color.yellow);
            array.recycle();
        } else {
            backgroundColorRes = R.color.yellow;
        }
    }

    /**
     * The bar starts unselected, so it stays hidden until setSelectStatus(true) is called.
     */
    private void initIndicator() {
        indicator = new View(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        indicator.setBackgroundResource(backgroundColorRes);
        params.height = 5;
        addView(indicator, params);
        setSelectStatus(false);
    }

    public void setSelectStatus(boolean selected) {
        setSelected(selected);
        // Hidden as INVISIBLE, not GONE, so the bar keeps its space.
        indicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        this.selected = selected;
    }

    /**
     * Reports the field set by setSelectStatus rather than the framework's own selected flag.
     */
    @Override
    public boolean isSelected() {
        return this.selected;
    }
}
