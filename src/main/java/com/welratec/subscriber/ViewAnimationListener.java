/*
 * Makes the given view visible as its animation starts and removes the animation from the view
 * when it ends. Repeats are ignored.
 */
package com.welratec.subscriber;

import android.view.View;
import android.view.animation.Animation;

class ViewAnimationListener implements Animation.AnimationListener {
	final DeliveryDistrictionActivity activity;

	final View view;

	ViewAnimationListener(DeliveryDistrictionActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		view.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.clearAnimation();
	}

}
