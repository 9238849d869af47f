/*
 * Holds one shared manager that sends each event to every registered tracker, in the order they
 * were registered. registerTrackers must run before any event can reach a tracker. Each call adds
 * another Umeng tracker and another server tracker, so calling it twice delivers every event
 * twice.
 */
package com.welratec.subscriber.tracker;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// 统计管理类
public class TrackerManager {
	
	private static final String TAG = "SpiderManager";
	
	private static TrackerManager INSTANCE = new TrackerManager();
	
	private List<Tracker> trackers = new ArrayList<Tracker>();
	
	private int count ;
	
	private TrackerManager() {
	}
	
	public static TrackerManager getInstance() {
		return INSTANCE;
	}
	
	public void registerTrackers(Context context) {
		trackers.add(new UmengTracker(context));
		trackers.add(new ServerTracker(context));
	}
	
	private String getSessionId() {
		// Returns null, so each tracker receives a null session id.
		return null;
	}

	public void track(Context context, String pageName, String eventName) {
		// Tracking without data passes a null map, so every tracker's track method has to cope
		// with a null trackData.
		trackWithData(context, pageName, eventName, null);
	}
	
	public void trackWithData(Context context, String pageName, String eventName, Map<String, Object> trackData) {
		String sessionId = getSessionId();
		for(Tracker tracker : trackers){  
			tracker.track(context, pageName, eventName, sessionId, trackData);  
        }
	}
	
}
