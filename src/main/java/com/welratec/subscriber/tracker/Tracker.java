/*
 * Declares the single callback each tracker implements: page name, event name, session id and an
 * optional data map.
 */
package com.welratec.subscriber.tracker;

import android.content.Context;

import java.util.Map;

// 统计接口
public interface Tracker {
	
	public void track(Context context, String pageName, String eventName, String sessionId, Map<String, Object> trackData);
}
