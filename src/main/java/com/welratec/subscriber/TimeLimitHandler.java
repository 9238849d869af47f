/*
 * Drives a countdown screen through handler messages. On each message with code 0 it updates the
 * state, stops the countdown and clears the time once remainMillis is zero or less, and then
 * refreshes the headers.
 */
package com.welratec.subscriber;

import android.os.Handler;
import android.os.Message;

class TimeLimitHandler extends Handler {
        final TimeLimitActivity activity;

    TimeLimitHandler(TimeLimitActivity activity) {
        this.activity = activity;
    }

    @Override
            public void handleMessage(Message msg) {
                // Messages with any other code are ignored.
                if (msg.what == 0) {
                    activity.updateState();
                    // The zero check comes after updateState, so it tests the time that call has
                    // just updated.
                    if (activity.remainMillis <= 0L) {
                        activity.stopCountdown();
                        activity.clearRemainMillis();
                    }
                    // The headers are refreshed on every tick, including the one that stops the
                    // countdown.
                    activity.refreshHeaders();
                }
            }

        }
