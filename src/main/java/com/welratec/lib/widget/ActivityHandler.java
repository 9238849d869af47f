/*
 * Handler that hands every message to a pluggable callback together with a weak reference to its
 * Activity, so queued messages do not keep the Activity from being garbage collected.
 */
package com.welratec.lib.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class ActivityHandler extends Handler {

    private WeakReference<Activity> activityRef;

    private MessageCallback listener;

    public void setListener(MessageCallback listener) {
        this.listener = listener;
    }


    public ActivityHandler(Activity activity) {
        activityRef = new WeakReference<Activity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        // setListener must be called before the first message arrives, because the listener is
        // used here without a null check.
        listener.onMessage(msg, activityRef);
    }

    public static interface MessageCallback {
        public void onMessage(Message msg, WeakReference<Activity> activityRef);
    }

}
