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
        // Only what 0 is handled. Each message adds one second. For example, total 60000 with
        // elapsed 1000 shows 59000.
        if (msg.what == 0) {
            view.elapsedTime += 1000L;
            view.setTime(view.totalTime - view.elapsedTime);
            if (view.isFinished()) {
                // running is cleared before stop and before the finish callback.
                view.running = false;
                view.stop();
                if (view.finishListener != null) {
                    view.finishListener.onFinish();
                }
            }
        }
    }
}
