/*
 * Implements the tracking interface with a track method that does nothing, so any event passed to
 * it is discarded.
 */
package com.welratec.subscriber.tracker;

import android.content.Context;

import java.util.Map;

// 不做任何跟踪的处理实现
public class NullTracker implements Tracker {   
	
	private static final String TAG = "LogTracker";    
	
    private Context context;

    @Override
    public void track(Context context, String pageName, String eventName, String sessionId, Map<String, Object> trackData){  
    }
	
}
