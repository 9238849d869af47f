/*
 * Holds the shadow color, blur radius and offsets. The setters return this so calls can be
 * chained, and getShadowOffset works out the padding the shadow needs.
 */
package com.welratec.subscriber.ui.util;

/**
 * 阴影参数：颜色、模糊半径和偏移，供 ShadowHelper / ShadowDrawable 使用。
 */
public class ShadowProperty {
    private int shadowColor;
    private int shadowRadius;
    private int shadowDx;
    private int shadowDy;

    public int getShadowColor() {
        return shadowColor;
    }

    public ShadowProperty setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        return this;
    }

    public int getShadowRadius() {
        return shadowRadius;
    }

    public ShadowProperty setShadowRadius(int shadowRadius) {
        this.shadowRadius = shadowRadius;
        return this;
    }

    public int getShadowDx() {
        return shadowDx;
    }

    public int getShadowDy() {
        return shadowDy;
    }

    public ShadowProperty setShadowDy(int shadowDy) {
        this.shadowDy = shadowDy;
        return this;
    }

    /**
     * 每一边为阴影留出的距离：模糊半径加上较大的偏移；没有模糊半径时为 0
     */
    public int getShadowOffset() {
        // For radius 8, dx 2 and dy 4 the offset is 8 + 4 = 12. A radius of 0 or less gives 0,
        // whatever the offsets.
        return shadowRadius <= 0 ? 0 : shadowRadius + Math.max(shadowDx, shadowDy);
    }
}
