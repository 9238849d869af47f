/*
 * Contract that each analytics back end implements to receive a single tracked event.
 */
package com.welratec.lib.tracker;

import android.content.Context;

import java.util.Map;

public interface EventTracker {

    public void track(Context context, String pageName, String eventType, String sessionId, Map<String, Object> dyData);
}
