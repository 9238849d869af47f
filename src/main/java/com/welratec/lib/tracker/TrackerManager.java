/*
 * Process-wide singleton, created eagerly, that fans each tracked event out to a list of analytics
 * back ends. init fills the list with the Umeng and Bfd trackers, and both track overloads then
 * pass the same page, event type, session identifier and extra data to every registered tracker in
 * insertion order.
 */
package com.welratec.lib.tracker;

import android.content.Context;

import com.welratec.lib.tracker.event.BfdTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TrackerManager {

	/**
	 * 事件跟踪的管理者
	 */
	private static TrackerManager instance = new TrackerManager();
	/**
	 * 日志标签
	 */
	private static final String TAG = "SpiderManager";
	/**
	 * 事件跟踪集合
	 */
	private List<EventTracker> trackers = new ArrayList<EventTracker>();
	/**
	 * 次数
	 */
	private int count;

	private TrackerManager() {

	}

	public static TrackerManager getInstance() {
		return instance;
	}

	/**
	 * 初始化事件跟踪器（友盟统计等）
	 * 
	 * @param context
	 */
	public void init(Context context) { 
		// init must run before tracking, because track over an empty list does nothing; a second
		// call appends another pair, so each event would then be recorded twice.
		trackers.add(new UmengTracker(context));
		trackers.add(new BfdTracker(context));
	}

	/**
	 * 获取会话标识，当前总是返回 null
	 * 
	 * @return
	 */
	private String getSessionId() {
		return null;
	}

	public void track(Context context, String pageName, String eventType) {
		track(context, pageName, eventType, null);

	}

	public void track(Context context, String pageName, String eventType, Map<String, Object> dydata) {
		// getSessionId returns null, so every tracker receives a null session identifier.
		String sessionId = getSessionId();
		for (EventTracker t : trackers) {
			t.track(context, pageName, eventType, sessionId, dydata);
		}
	}

}
