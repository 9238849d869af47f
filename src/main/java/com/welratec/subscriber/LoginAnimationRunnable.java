/*
 * Delayed end of a verify-code refresh. It loads a new code image, stops the image's animation,
 * and sets showVerify back to true so another refresh can start.
 */
package com.welratec.subscriber;

class LoginAnimationRunnable implements Runnable {
    final LoginButtonClickListener loginClickListener;

    LoginAnimationRunnable(LoginButtonClickListener loginClickListener) {
        this.loginClickListener = loginClickListener;
    }

    @Override
    public void run() {
        loginClickListener.activity.refreshVerifyCode();
        loginClickListener.activity.verifyImage.clearAnimation();
        loginClickListener.activity.showVerify = true;
    }
}
