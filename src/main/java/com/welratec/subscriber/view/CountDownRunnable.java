package com.welratec.subscriber.view;

class CountDownRunnable implements Runnable {
    final CountDownButton button;

    CountDownRunnable(CountDownButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        // UI work goes through button.post, so this may run off the UI thread.
        // Decremented first, so a tick shows the new value; reaching 0 finishes instead.
        if (--button.remainingSeconds <= 0) {
            //倒计时结束
            button.post(new CountDownFinishRunnable(this));
            button.stopTimer();
        } else {
            button.post(new CountDownTickRunnable(this));
        }
    }
}
