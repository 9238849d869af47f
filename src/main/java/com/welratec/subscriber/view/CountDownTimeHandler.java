package com.welratec.subscriber.view;

import android.os.Handler;
import android.os.Message;

class CountDownTimeHandler extends Handler {
    final CountDownTimeView view;

    CountDownTimeHandler(CountDownTimeView view) {
        super();
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only what 0 is handled. Each message moves startTime one second on. For example, 60000
        // left before a tick shows 59000.
        if (msg.what == 0) {
            view.startTime += 1000L;
            view.updateDisplay(view.endTime - view.startTime);
            if (view.isFinished()) {
                // paused is cleared before stop and before the finish callback.
                view.paused = false;
                view.stopTimer();
                if (view.listener != null) {
                    view.listener.onFinish();
                }
            }
        }
    }
}
