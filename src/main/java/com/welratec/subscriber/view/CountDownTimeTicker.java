/*
 * Each run sends an empty message with what 0 to the view's uiHandler, so the tick's work runs on
 * that handler's thread.
 */
package com.welratec.subscriber.view;

class CountDownTimeTicker implements Runnable {
    final CountDownTimeView view;

    CountDownTimeTicker(CountDownTimeView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.uiHandler.sendEmptyMessage(0);
    }
}
