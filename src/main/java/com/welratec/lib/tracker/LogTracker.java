/*
 * Event tracker whose track method has an empty body, so any event passed to it is dropped without
 * effect.
 */
package com.welratec.lib.tracker;

import android.content.Context;

import java.util.Map;

public class LogTracker implements EventTracker {

    private static final String TAG = "LogTracker";

    private Context context;

    @Override
    public void track(Context context, String pageName, String eventType, String sessionId, Map<String, Object> dyData) {

    }

}
