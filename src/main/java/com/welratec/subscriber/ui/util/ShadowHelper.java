package com.welratec.subscriber.ui.util;

import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

public class ShadowHelper {
    private ShadowDrawable normalDrawable;
    private ShadowDrawable pressedDrawable;
    private StateListDrawable stateDrawable;
    private ShadowProperty shadowProperty;
    private View view;
    private int width;
    private int height;
    private float offsetX;
    private float offsetY;

    public static ShadowHelper create(ShadowProperty shadow, View view) {
        return create(shadow, view, -1, -1, 0, 0);
    }

    public static ShadowHelper create(ShadowProperty shadow, View view, int radius) {
        return create(shadow, view, radius, radius, 0, 0);
    }

    public static ShadowHelper create(ShadowProperty shadow, View view, int topLeftRadius, int bottomRightRadius) {
        return create(shadow, view, topLeftRadius, bottomRightRadius, 0, 0);
    }

    public static ShadowHelper create(ShadowProperty shadow, View view, float offsetX, float offsetY) {
        return create(shadow, view, -1, -1, offsetX, offsetY);
    }

    public static ShadowHelper create(ShadowProperty shadow, View view, int radius, float offsetX, float offsetY) {
        return create(shadow, view, radius, radius, offsetX, offsetY);
    }

    public static ShadowHelper create(ShadowProperty shadow, View view, int topLeftRadius, int bottomRightRadius,
                                      float offsetX, float offsetY){
        return new ShadowHelper(shadow, view, topLeftRadius, bottomRightRadius, offsetX, offsetY);
    }

    private ShadowHelper(ShadowProperty shadow, View view, int topLeftRadius, int bottomRightRadius,
                         float offsetX, float offsetY) {
        this.shadowProperty = shadow;
        this.view = view;
        this.width = topLeftRadius;
        this.height = bottomRightRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        // a separate pressed-state drawable is only needed when the two values differ
        applyShadow(width != height);
    }

    private void applyShadow(boolean isPress) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        int shadowOffset = shadowProperty.getShadowOffset();
        view.setPadding(view.getPaddingLeft() + shadowOffset, view.getPaddingTop() + shadowOffset,
                view.getPaddingRight() + shadowOffset, view.getPaddingBottom() + shadowOffset);

        normalDrawable = new ShadowDrawable(shadowProperty, width, offsetX, offsetY);

        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                normalDrawable.setBounds(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });

        if (isPress) {
            pressedDrawable = new ShadowDrawable(shadowProperty, height, offsetX, offsetY);
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    pressedDrawable.setBounds(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
            stateDrawable = new StateListDrawable();
            stateDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
            stateDrawable.addState(new int[]{}, normalDrawable);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            if (stateDrawable != null) {
                view.setBackgroundDrawable(stateDrawable);
            } else {
                view.setBackgroundDrawable(normalDrawable);
            }
        } else {
            if (stateDrawable != null) {
                view.setBackground(stateDrawable);
            } else {
                view.setBackground(normalDrawable);
            }
        }
    }

    public ShadowDrawable getNormalDrawable() {
        return normalDrawable;
    }

    public View getView() {
        return view;
    }

    public ShadowProperty getShadowProperty() {
        return shadowProperty;
    }
}
