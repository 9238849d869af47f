/*
 * Runnable that, when run, sends an empty message with what 0 to the activity's handler.
 */
package com.welratec.subscriber;

class TimeLimitDelayTask implements Runnable {
    final TimeLimitActivity activity;

    TimeLimitDelayTask(final TimeLimitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(0);
    }
}
