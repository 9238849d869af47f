package com.welratec.subscriber;

import android.view.View;
import android.view.animation.Animation;

class PressDetailAnimationListener implements Animation.AnimationListener {

    final PressDetailActivity activity;

    final int index;

    PressDetailAnimationListener(PressDetailActivity activity, int index) {
        this.activity = activity;
        this.index = index;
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
        activity.animItemImage.clearAnimation();
        activity.animItemImage.setVisibility(View.INVISIBLE);
        activity.updateCartBadge(index, true);
        activity.cartPending = false;
    }
}
