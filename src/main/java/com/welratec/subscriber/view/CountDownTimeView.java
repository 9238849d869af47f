/*
 * Shows a remaining time as six digit views (hours, minutes, seconds) and ticks it down with a
 * background scheduled ticker. setTimes stores a key plus start and end times and displays end -
 * start. startTimer runs CountDownTimeTicker every second unless remainingMillis is negative, and
 * stopTimer shuts the ticker down. pause records the elapsed-realtime moment under the key in
 * AppPreferences. resume shifts startTime forward by the paused span before restarting, then
 * clears the stored value.
 */
package com.welratec.subscriber.view;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welratec.subscriber.R;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.lib.log.Logger;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 倒计时控件
 * 
 */
public class CountDownTimeView extends LinearLayout {
	private static final String TAG = CountDownTimeView.class.getSimpleName();
	
	/**
	 * Returned by formatTime for zero or negative times.
	 */
	private static final String ZERO_TIME = "00:00:00";
	
	private TextView hourTens;
	private TextView hourOnes;
	private TextView minuteTens;
	private TextView minuteOnes;
	private TextView secondTens;
	private TextView secondOnes;
	
	// 倒计时起止时间
	long startTime;
	long endTime;
	/**
	 * Overwritten by every updateDisplay call. isFinished reports true only once it drops below
	 * zero, so exactly 0 still counts as not finished.
	 */
	private long remainingMillis;
	private boolean stopped;
	// 倒计时任务队列
	private ScheduledExecutorService timer;
	// 倒计时完成后的事件处理
	OnCountDownFinishListener listener;
	// 是否已暂停
	boolean paused;
	private String key;
	
	// 倒计时计算处理
	Handler uiHandler = new CountDownTimeHandler(this);

	public CountDownTimeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public CountDownTimeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CountDownTimeView(Context context) {
		super(context);
		init(context);
	}
	
	private void init(Context context) {
		// The six digit views must exist in time_limit_datestyle for the lookups below; the
		// display starts at 00:00:00.
		addView(LayoutInflater.from(context).inflate(R.layout.time_limit_datestyle, null));
		hourTens = (TextView) findViewById(R.id.hour0_textview);
        hourOnes = (TextView) findViewById(R.id.hour1_textview);
        minuteTens = (TextView) findViewById(R.id.minute0_textview);
        minuteOnes = (TextView) findViewById(R.id.minute1_textview);
        secondTens = (TextView) findViewById(R.id.second0_textview);
        secondOnes = (TextView) findViewById(R.id.second1_textview);
        updateDisplay(0);
	}
	
	/**
	 * 更新倒计时显示
	 * 
	 * @param millis
	 *            毫秒
	 */
	public void updateDisplay(long millis) {
		remainingMillis = millis;
		String time = formatTime(millis);
		// formatTime always returns three colon-separated two-character parts, so the split and
		// the charAt lookups stay in range.
		String[] digits = time.split(":");
		setDigits(hourTens, hourOnes, digits[0]);
		setDigits(minuteTens, minuteOnes, digits[1]);
		setDigits(secondTens, secondOnes, digits[2]);
	}

	/**
	 * 设置倒计时数字
	 * 
	 * @param tens
	 *            十位
	 * @param ones
	 *            个位
	 * @param digits
	 *            数字
	 */
	private void setDigits(TextView tens, TextView ones, String digits) {
		tens.setText("" + digits.charAt(0));
		ones.setText("" + digits.charAt(1));
	}

	/**
	 * 格式化时间以便显示
	 * 
	 * @param millis
	 *            倒计时剩余时间（毫秒）
	 * @return 格式化后的时间
	 */
	private String formatTime(long millis) {
		// Splits the millis into whole hours, minutes and seconds and drops the remainder:
		// 3,725,500 ms gives 1 h, 2 min, 5 s, shown as 01:02:05.
		String formatTime = ZERO_TIME;
		if (millis > 0) {
			try {
				int hour = (int) (millis / (60 * 60 * 1000));
				int minute = (int) ((millis - (long) hour * 60 * 60 * 1000) / (60 * 1000));
				int second = (int) ((millis - (long) hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000);
				formatTime = padTwoDigits(hour) + ":" + padTwoDigits(minute) + ":" + padTwoDigits(second);
			} catch (Exception e) {
				Logger.getInstance().d(TAG, "" + e.getMessage());
			}
		}
		return formatTime;
	}

	/**
	 * 补位（补足两位）
	 * 
	 * @param value
	 *            原值
	 * @return 补位后的值
	 */
	private String padTwoDigits(int value) {
		// Values below 10 get a leading zero and values above 99 show as "00", so a 120-hour time
		// shows 00 hours. Only non-negative values arrive here, so the result is always two
		// characters.
		String result = "" + value;
		if (value < 10)
			result = "0" + value;
		else if (value > 99)
			result = "00";
		return result;
	}
	
	public void setTimes(String key, long startTime, long endTime) {
		this.key = key;
		this.startTime = startTime;
		this.endTime = endTime;
		// Only the display changes; the ticker is not started here. The key stored here is the one
		// pause and resume use.
		remainingMillis = endTime - startTime;
		updateDisplay(remainingMillis);
	}
	
	public void pause() {
		// paused is set here and cleared in resume. resume restarts only when it was set.
		this.paused = true;
		// Stops the ticker before recording the current elapsed-realtime under key.
		stopTimer();
		// 保存暂停时间
		AppPreferences.getInstance(getContext()).putLong(key, SystemClock.elapsedRealtime());
	}
	
	public void resume() {
		// With no stored pause time (0), startTime restarts from the wall clock. Otherwise it
		// moves forward by the paused span: a 5,000 ms pause turns startTime T into T + 5,000. The
		// stored value is removed even when the view was not paused.
		if (paused) {
			paused = false;
			long stopTime = AppPreferences.getInstance(getContext()).getLong(key);
			if (stopTime == 0) {
				this.startTime = System.currentTimeMillis();
			} else {
				this.startTime += (SystemClock.elapsedRealtime() - stopTime);
			}
			startTimer();
		}
		// 清除储存的暂停时间
		AppPreferences.getInstance(getContext()).remove(key);
	}
	
	public void startTimer() {
		// Skipped once remainingMillis is negative. Otherwise any running timer is stopped first,
		// so timer is null at the check and a new executor ticks every second, starting 1 s later.
		if (!isFinished()) {
			stopTimer();
			if (null == timer) {
				timer = Executors.newSingleThreadScheduledExecutor();
				timer.scheduleAtFixedRate(new CountDownTimeTicker(this), 1, 1,
						TimeUnit.SECONDS);
			}
		}
	}
	
	public void stopTimer() {
		if (null != timer) {
			timer.shutdownNow();
			timer = null;
		}
	}
	
	public boolean isFinished() {
		return remainingMillis < 0;
	}
	
	public void setOnCountDownFinishListener(OnCountDownFinishListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Drops the finish listener and stops the ticker.
	 */
	public void release() {
		this.listener = null;
        stopTimer();
    }

    public void clearListener() {
        this.listener = null;
    }
	
	/**
	 * 倒计时完结事件处理
	 *
	 */
	public interface OnCountDownFinishListener {
		void onFinish();
	}
}
