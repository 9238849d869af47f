/*
 * Event tracker constructed with a Context that it keeps in a field, while its track method has an
 * empty body, so events sent to it have no effect.
 */
package com.welratec.lib.tracker;

import android.content.Context;

import java.util.Map;

public class SpiderTracker implements EventTracker {
	
	private static final String TAG = "SpiderTracker";
	
	private Context context;

	public SpiderTracker(Context context) {
		this.context = context;
	}
	
	@Override
	public void track(Context context, String pageName, String eventType,
			String sessionId, Map<String, Object> dyData) {
	}

}
