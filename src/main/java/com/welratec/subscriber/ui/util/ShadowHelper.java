/*
 * Gives a View a shadowed background built from ShadowDrawable. Every create overload funnels into
 * the private constructor, which stores the settings and calls applyShadow straight away.
 * applyShadow pads the view by the shadow offset and builds a normal drawable. When the two colors
 * differ, it also builds a pressed drawable and wraps both in a StateListDrawable. Drawable bounds
 * are set once, on the first global layout pass, when the measured size is known.
 */
package com.welratec.subscriber.ui.util;

import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

public class ShadowHelper {
    private ShadowDrawable normalDrawable;
    private ShadowDrawable pressedDrawable;
    /**
     * Stays null unless the normal and pressed colors differ; applyShadow checks it to choose
     * which drawable becomes the background.
     */
    private StateListDrawable stateDrawable;
    private ShadowProperty shadowProperty;
    private View view;
    private int normalColor;
    private int pressedColor;
    private float radiusX;
    private float radiusY;

    /**
     * Passes -1 for both colors, so the two states match and no pressed drawable is built; the
     * radii default to 0.
     */
    public static ShadowHelper create(ShadowProperty shadow, View view) {
        return create(shadow, view, -1, -1, 0, 0);
    }

    /**
     * Uses the same color for both states, so only the normal drawable is used.
     */
    public static ShadowHelper create(ShadowProperty shadow, View view, int color) {
        return create(shadow, view, color, color, 0, 0);
    }

    public static ShadowHelper create(ShadowProperty shadow, View view, int normalColor, int pressedColor) {
        return create(shadow, view, normalColor, pressedColor, 0, 0);
    }

    public static ShadowHelper create(ShadowProperty shadow, View view, float radiusX, float radiusY) {
        return create(shadow, view, -1, -1, radiusX, radiusY);
    }

    public static ShadowHelper create(ShadowProperty shadow, View view, int color, float radiusX, float radiusY) {
        return create(shadow, view, color, color, radiusX, radiusY);
    }

    public static ShadowHelper create(ShadowProperty shadow, View view, int normalColor, int pressedColor,
                                      float radiusX, float radiusY){
        return new ShadowHelper(shadow, view, normalColor, pressedColor, radiusX, radiusY);
    }

    /**
     * The constructor applies the shadow at once, so the view is padded and given its background
     * as soon as create returns.
     */
    private ShadowHelper(ShadowProperty shadow, View view, int normalColor, int pressedColor,
                         float radiusX, float radiusY) {
        this.shadowProperty = shadow;
        this.view = view;
        this.normalColor = normalColor;
        this.pressedColor = pressedColor;
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        // a separate pressed-state drawable is only needed when the two values differ
        applyShadow(normalColor != pressedColor);
    }

    private void applyShadow(boolean isPress) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        int shadowOffset = shadowProperty.getShadowOffset();
        // Adds the offset to the existing padding on every side rather than replacing it, so
        // creating a second helper for the same view pads it twice.
        view.setPadding(view.getPaddingLeft() + shadowOffset, view.getPaddingTop() + shadowOffset,
                view.getPaddingRight() + shadowOffset, view.getPaddingBottom() + shadowOffset);

        normalDrawable = new ShadowDrawable(shadowProperty, normalColor, radiusX, radiusY);

        // The measured size is unknown until layout, so the bounds are set in the first global
        // layout callback, which then removes itself. Later size changes do not update the bounds.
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
            pressedDrawable = new ShadowDrawable(shadowProperty, pressedColor, radiusX, radiusY);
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
            // The pressed entry goes first because StateListDrawable uses the first matching
            // entry, and the empty state set matches every state.
            stateDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
            stateDrawable.addState(new int[]{}, normalDrawable);
        }
        // setBackground exists only from JELLY_BEAN, so older versions use setBackgroundDrawable;
        // on both paths the state list is used whenever it was built.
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
