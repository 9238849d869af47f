/*
 * Fades in the province picker's backdrop by turning each animation frame's value into an alpha on
 * the fragment root view's background; for example, 0.7 gives (int)178.5 = 178.
 */
package com.welratec.subscriber.fragment;

import android.animation.ValueAnimator;

class BlankAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener{

    final ChooseProvinceFragment fragment;

    BlankAlphaUpdateListener(ChooseProvinceFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float)animation.getAnimatedValue();
        fragment.rootView.getBackground().setAlpha((int)(255 * value));
    }
}
