/*
 * Tracks the add-to-cart fly animation on the press detail screen. cartPending is true while it
 * runs, and the cart badge is updated with the saved count only when it ends.
 */
package com.welratec.subscriber;

import android.view.View;
import android.view.animation.Animation;

class PressDetailAnimationListener implements Animation.AnimationListener {

    final PressDetailActivity activity;

    /**
     * Count from the add-to-cart reply, held until the animation ends.
     */
    final int cartCount;

    PressDetailAnimationListener(PressDetailActivity activity, int cartCount) {
        this.activity = activity;
        this.cartCount = cartCount;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.cartPending = true;
        activity.animItemImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // no-op
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The flying image is cleared and hidden before the badge update, and cartPending is
        // cleared last.
        activity.animItemImage.clearAnimation();
        activity.animItemImage.setVisibility(View.INVISIBLE);
        activity.updateCartBadge(cartCount, true);
        activity.cartPending = false;
    }
}
