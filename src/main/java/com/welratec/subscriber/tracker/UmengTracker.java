/*
 * Turns event names into Umeng MobclickAgent page and activity lifecycle calls. The constructor
 * switches on the agent's debug mode and switches off its activity duration tracking. The
 * sessionId and trackData arguments are not used. Names that match no event type do nothing.
 */
package com.welratec.subscriber.tracker;

import android.content.Context;

import com.welratec.subscriber.tracker.event.EventType;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

// Umeng跟踪的处理实现
public class UmengTracker implements Tracker {   
	
	private static final String TAG = "UmengTracker";    
	
    private Context context;
    
    public UmengTracker(Context context){
    	MobclickAgent.setDebugMode(true);
    	MobclickAgent.openActivityDurationTrack(false);
    	
    }
    @Override
    public void track(Context context, String pageName, String eventName, String sessionId, Map<String, Object> trackData) {
    	// A name for which getEvent yields null skips the switch entirely. The default branch
    	// ignores any other event type.
    	EventType type = EventType.getEvent(eventName);
    	if(type != null){
    		switch(type){
    		case PAGESTART:
    			MobclickAgent.onPageStart(pageName);
    			break;
    		case PAGEEND:
    			MobclickAgent.onPageEnd(pageName);
    			break;
    		case ONRESUME:
    			MobclickAgent.onResume(context);
    			break;
    		case ONPAUSE:
    			MobclickAgent.onPause(context);
    			break;
    		default:
    			break;
    		}
    	}
    }
}
