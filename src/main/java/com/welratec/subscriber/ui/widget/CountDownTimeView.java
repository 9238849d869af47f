/*
 * Shows a countdown as six single-digit text views in HH:MM:SS form and ticks it down once per
 * second. configure sets the key, elapsed time and total time in milliseconds. startTimer runs a
 * single-thread scheduler that posts message 0 to the handler every second; the handler adds 1000
 * ms to elapsedTime, redraws, and once the remaining time drops below zero stops the scheduler and
 * calls the finish listener. pause stops the scheduler and stores SystemClock.elapsedRealtime
 * under the key in the "pauseTime" preferences. resume adds the time since that stamp to
 * elapsedTime and restarts, so time spent paused still counts.
 */
package com.welratec.subscriber.ui.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welratec.lib.log.Logger;
import com.welratec.subscriber.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class CountDownTimeView extends LinearLayout {

	private static final String TAG = "CountDownTimeView";

	/**
	 * Milliseconds left. setTime writes it on every redraw and isFinished reads it, so this field
	 * decides when the countdown ends.
	 */
	private long remainingTime;          //剩余时间

	/**
	 * Milliseconds already counted; each tick adds 1000 and resume adds the paused interval.
	 */
	private long elapsedTime;            //已经过时间
	private long totalTime = 0;

	private ScheduledExecutorService scheduler;

	private static final String PAUSE_PREFS_NAME = "pauseTime";

	/**
	 * Preferences key for this view's pause stamp, so views configured with different keys keep
	 * separate stamps.
	 */
	private String key;

	private static final String DEFAULT_TIME = "00:00:00";

	private OnFinishListener onFinishListener;

    private boolean finished;

    /**
     * 小时、分钟、秒各位数字对应的文本视图
     */
    private TextView hour0Text, hour1Text, minute0Text, minute1Text, second0Text, second1Text;

    /**
     * Set true by pause and checked by resume, which adds the paused interval and restarts only
     * when it is true; the handler clears it when the countdown finishes.
     */
    private boolean running;

    public CountDownTimeView(Context context, AttributeSet attrs, int param) {
        super(context, attrs, param);
        initView(context);
    }

    public CountDownTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CountDownTimeView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * 初始化 时间限制视图
     */
    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.time_limit_datestyle, null);
        this.addView(view);
        //获取各视图对象
        hour0Text = (TextView) findViewById(R.id.hour0_textview);
        hour1Text = (TextView) findViewById(R.id.hour1_textview);
        minute0Text = (TextView) findViewById(R.id.minute0_textview);
        minute1Text = (TextView) findViewById(R.id.minute1_textview);
        second0Text = (TextView) findViewById(R.id.second0_textview);
        second1Text = (TextView) findViewById(R.id.second1_textview);
        // Shows "00:00:00" until configure or setTime is called.
        setTime(0);
    }

    /**
     * 设置剩余时间
     */
    public void setTime(long remainingTime) {
        this.remainingTime = remainingTime;
        // formatTime always returns three colon-separated two-character fields, so indexes 0 to 2
        // here and charAt(0) and charAt(1) in setDigits stay in range.
        String timArray[] = formatTime(remainingTime).split(":");
        setDigits(hour0Text, hour1Text, timArray[0]);
        setDigits(minute0Text, minute1Text, timArray[1]);
        setDigits(second0Text, second1Text, timArray[2]);
    }

    /**
     * 动态设置单位时间
     * @param text0 十位
     * @param text1 个位
     */
    private void setDigits(TextView text0, TextView text1, String timeString) {
        text0.setText("" + timeString.charAt(0));
        text1.setText("" + timeString.charAt(1));
    }

    /**
     * 设置时间的格式   “00:00:00”
     * @param time 计算出的剩余时间 
     */
    private String formatTime(long time) {
        String displayTime = DEFAULT_TIME;
        // Zero or negative times keep DEFAULT_TIME, so the final tick at -1000 ms still shows
        // 00:00:00.
        if (time > 0) {
        	try {
        		// Example: 3,723,000 ms gives hour 1, minute (3,723,000 - 3,600,000) / 60,000 = 2
        		// and second 3,000 / 1000 = 3, shown as "01:02:03"; any part below a full second
        		// is dropped.
        		int hour = (int) (time / (1000 * 60 * 60));
        		int minute = (int) ((time - hour * 60 * 60 * 1000) / (1000 * 60));
        		int second = (int) ((time - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000);
        		
        		displayTime = padTwo(hour) + ":" + padTwo(minute) + ":" + padTwo(second);
        	} catch (Exception e) {
        		Logger.getInstance().d(TAG, e.getMessage()+"");
        	}
        }
        return displayTime;
    }
    
    private String padTwo(int param) {
    	String result = "" + param;
    	// Pads 0 to 9 to two digits; values above 99 become "00", so a countdown of 100 hours or
    	// more shows 00 in the hour field.
    	if (param < 10) {
    		result = "0" + param;
    	} else if (param > 99) {
    		result = "00";
    	}
    	return result;
    }

    /**
     * 初始化数据
     */
    public void configure(String key, long elapsedTime, long totalTime){
    	this.key = key;
    	this.elapsedTime = elapsedTime;
    	this.totalTime = totalTime;
    	// Remaining time is derived here, not passed in. An elapsedTime larger than totalTime
    	// gives a negative value, which isFinished already counts as finished, so startTimer then
    	// does nothing.
    	this.remainingTime = this.totalTime - this.elapsedTime;
        setTime(remainingTime);
    }

    public void pause(){
	    	running = true;
	    	stopTimer();
	    	// elapsedRealtime keeps counting while the device sleeps, so resume can measure the
	    	// whole paused interval.
	    	savePauseTime(key, SystemClock.elapsedRealtime());
    }

    public void resume(){
    	if (running){
    		running = false;
	    	long pauseTime = getPauseTime(key);
	    	// getPauseTime returns 0 when nothing is stored under the key.
	    	if (pauseTime == 0){
	    		// No stored pause time, so no paused interval is added to elapsedTime.
	    	} else {
	    		this.elapsedTime = (this.elapsedTime + SystemClock.elapsedRealtime() - pauseTime);
	    	}
			startTimer();
    	}
    	// Runs whether or not a resume happened. Only this key's stored pause time is dropped.
    	clearPauseTime(key);
    }
    
    /**
     * 保存暂停时间
     * @param pauseTime 暂停时间
     */
    public void savePauseTime(String key, long pauseTime){
    	SharedPreferences sp = getContext().getSharedPreferences(PAUSE_PREFS_NAME, Context.MODE_PRIVATE);
    	// commit writes synchronously and blocks until the value is saved.
    	sp.edit().putLong(key, pauseTime).commit();
    }
    
    public long getPauseTime(String key){
    	SharedPreferences sp = getContext().getSharedPreferences(PAUSE_PREFS_NAME, Context.MODE_PRIVATE);
    	return sp.getLong(key, 0);
    }
    
    public void clearPauseTime(String key){
    	SharedPreferences sp = getContext().getSharedPreferences(PAUSE_PREFS_NAME, Context.MODE_PRIVATE);
    	sp.edit().remove(key).commit();
    }
    
    public void startTimer(){
		if (!isFinished()){
			// Shuts down any running scheduler first, so scheduler is null here and repeated calls
			// never leave two schedulers posting ticks.
			stopTimer();
	    	if(scheduler == null){
	    		scheduler = Executors.newSingleThreadScheduledExecutor();
	    		// First tick after one second, then one per second. The runnable only posts to the
	    		// handler, so the views are updated on the handler's thread, not on the scheduler
	    		// thread.
	    		scheduler.scheduleAtFixedRate(new Runnable() {
					@Override
					public void run() {
						handler.sendEmptyMessage(0);
					}
	    		}, 1, 1, TimeUnit.SECONDS);
	    	}
		}
    }

    public void stopTimer(){
    	if(scheduler != null){
    		// shutdownNow stops further ticks, but a message already posted to the handler can
    		// still arrive.
    		scheduler.shutdownNow();
    		scheduler = null;
    	}
    }

    public boolean isFinished() {
        // Zero counts as not finished. With totalTime 5000, ticks take the remaining time to 4000,
        // 3000, 2000, 1000 and 0, and the next tick, at -1000, ends the countdown.
        return remainingTime < 0;
    }

    /**
     * 定时更新剩余时间
     */
    Handler handler = new Handler(){
  
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
            	elapsedTime = elapsedTime + 1000;
            	// Local value only; setTime stores it into the remainingTime field, which
            	// isFinished then reads.
            	long remainingTime = totalTime - elapsedTime;
            	setTime(remainingTime);
                if (isFinished()) {
                	running = false;
                    stopTimer();
                    if (onFinishListener != null) {
						onFinishListener.onFinish();
					}
                }
            }
        }
    };
    
    public interface OnFinishListener{
    	public abstract void onFinish();
    }

    public void setOnFinishListener(OnFinishListener l){
    	this.onFinishListener = l;
    }

   /**
    * Drops the listener and stops the scheduler but leaves elapsedTime and the stored pause stamp
    * as they are.
    */
   public void release(){
	   this.onFinishListener = null;
	   this.stopTimer();
   }
   
   public void clearListener(){
	   this.onFinishListener = null;
   }
}
