/*
 * Runs when the countdown to the snap-up start ends. It restarts the same view counting toward the
 * fragment's end time and then detaches itself. HomeFragment registers it only for the start
 * countdown.
 */
package com.welratec.subscriber.fragment;

import com.welratec.subscriber.view.CountDownTimeView;

class CountDownFinishListener implements CountDownTimeView.OnCountDownFinishListener {
    final HomeFragment fragment;
    CountDownFinishListener(HomeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        fragment.countDownView.setTimes("HomeFragment",System.currentTimeMillis(),fragment.endTime.getTime()); //进入下一状态
        fragment.countDownView.startTimer();
        fragment.countDownView.clearListener();
    }
}
