/*
 * Forwards each tracked event to TrackInterface.uploadTrackData, but only when DeviceUtil reports
 * an available network. When there is no network the event is dropped and is not kept for later.
 */
package com.welratec.subscriber.tracker;

import android.content.Context;

import com.welratec.subscriber.util.DeviceUtil;

import java.util.Map;

// 服务器跟踪的处理实现
public class ServerTracker implements Tracker {   
	
	private static final String TAG = "SpiderTracker";    
	
    private Context context;
    
    public ServerTracker(Context context){
    	this.context = context;
    }
    
    @Override
    public void track(Context context, String pageName, String eventName, String sessionId, Map<String, Object> trackData) {
    	if(DeviceUtil.isNetworkAvailable(context)){
    		TrackInterface.uploadTrackData(context, sessionId, pageName, eventName, trackData);
    	}
    }
}
