/*
 * Maps the generic event type string onto Umeng MobclickAgent calls: page start and end become
 * page-level timing keyed by page name, while resume and pause become session calls made with the
 * Context. Any other event type, including one that EventType.getEvent cannot resolve, is ignored.
 * The Context passed to the constructor is not kept.
 */
package com.welratec.lib.tracker;

import android.content.Context;

import com.welratec.subscriber.tracker.event.EventType;

import java.util.Map;

public class UmengTracker implements EventTracker {
    private static final String TAG = "UmengTracker";

    private Context context;

    public UmengTracker(Context context) {
        com.umeng.analytics.MobclickAgent.setDebugMode(true);
        // Disables the library's automatic per-activity duration tracking, so page timing comes
        // only from the PAGESTART and PAGEEND branches below.
        com.umeng.analytics.MobclickAgent.openActivityDurationTrack(false);
    }

    @Override
    public void track(Context context, String pageName, String eventType, String sessionId,
            Map<String, Object> dyData) {
        EventType event = EventType.getEvent(eventType);
        // When getEvent yields null, nothing is sent.
        if (event != null) {
            switch (event) {
                case PAGESTART:
                    com.umeng.analytics.MobclickAgent.onPageStart(pageName);
                    break;
                case PAGEEND:
                    com.umeng.analytics.MobclickAgent.onPageEnd(pageName);
                    break;
                case ONRESUME:
                    com.umeng.analytics.MobclickAgent.onResume(context);
                    break;
                case ONPAUSE:
                    com.umeng.analytics.MobclickAgent.onPause(context);
                    break;

                default:
                    break;
            }
        }
    }
}
