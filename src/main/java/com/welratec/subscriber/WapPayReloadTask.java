/*
 * Runnable that calls the pay web activity's clearCookies when run.
 */
package com.welratec.subscriber;

class WapPayReloadTask implements Runnable {
    final WapPayWebActivity activity;

    WapPayReloadTask(final WapPayWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.clearCookies();
    }
}
