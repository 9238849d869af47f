/*
 * Holds the string names for the page start and page end events and the activity pause and resume
 * events.
 */
package com.welratec.subscriber.tracker.event;

// 触发事件名
public class EventActionNames {  
  
	// page
    public static final String PAGE_START = "onPageStart";          
    public static final String PAGE_END = "onPageEnd"; 
    
    // activity
    public static final String PAUSE = "onPause"; 
    public static final String RESUME = "onResume"; 
}
