/*
 * Drives the bounce drawer during an animation. Each frame's integer value both scales the content
 * and scrolls scrollLayout vertically, so the two stay in step.
 */
package com.welratec.subscriber.view;

import android.animation.ValueAnimator;

class DrawerAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final BounceDrawerLayout drawer;

    DrawerAnimatorListener(BounceDrawerLayout drawer) {
        this.drawer = drawer;
    }

    @Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// The animator must be built with int values, because the animated value is cast to
		// Integer.
		int value = ((Integer) animation.getAnimatedValue()).intValue();
		drawer.scaleContent(value);
		drawer.scrollLayout.scrollTo(0, value);
	}
}
