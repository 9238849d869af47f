package com.welratec.subscriber.view;

class CountDownTickRunnable implements Runnable {
    final CountDownRunnable task;

    CountDownTickRunnable(CountDownRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Shows the count followed by countingText. For example, 5 and "s" give "5s".
        task.button.setText(task.button.remainingSeconds + task.button.countingText);
    }
}
