package com.welratec.lib.tracker;

import android.content.Context;

import com.welratec.lib.tracker.event.EventType;

import java.util.Map;

public class UmengTracker implements EventTracker {
    private static final String TAG = "UmengTracker";

    private Context context;

    /**
     * Library settings are applied on every construction, before any event reaches this tracker.
     */
    public UmengTracker(Context context) {
        com.umeng.analytics.b.e(true);
        com.umeng.analytics.b.d(false);
    }

    @Override
    public void track(Context context, String pageName, String eventType, String sessionId,
            Map<String, Object> dyData) {
        // When getEvent returns null, the event is dropped; only the four page and lifecycle types
        // are forwarded.
        EventType event = EventType.getEvent(eventType);
        if (event != null) {
            switch (event) {
                case PAGESTART:
                    com.umeng.analytics.b.a(pageName);
                    break;
                case PAGEEND:
                    com.umeng.analytics.b.b(pageName);
                    break;
                // Lifecycle events pass the Context, while page events pass the page name.
                case ONRESUME:
                    com.umeng.analytics.b.b(context);
                    break;
                case ONPAUSE:
                    com.umeng.analytics.b.a(context);
                    break;

                default:
                    break;
            }
        }
    }
}
