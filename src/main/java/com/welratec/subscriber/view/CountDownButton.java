/*
 * Button that starts a countdown when clicked and disables itself while counting. Every click
 * listener, including the null one set in the constructor, is wrapped by CountDownClickListener.
 * The wrapper starts the countdown when allowed and then calls the caller's listener.
 * startCountDown resets the remaining seconds to the duration and runs CountDownRunnable once a
 * second on a new single-thread executor. reset stops it and restores the default text, background
 * and enabled state.
 */
package com.welratec.subscriber.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.welratec.subscriber.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 倒计时按钮
 * 
 */
public class CountDownButton extends Button {

	private static final String TAG = CountDownButton.class.getSimpleName();
	// 状态
	enum State {
		// 未开始
		STATE_DEFAULT,
		// 开始倒计时中
		STATE_START,
		// 倒计时结束
		STATE_FINISH;
	}

	// 点击时是否开始倒计时
	private boolean enabled = true;
	// 默认显示的文字
	private String defaultText;
	// 倒计时结束后显示的文字
	String finishText;
	// 倒计时中显示的文字
	String countingText;
	// 当前状态
	State state = State.STATE_DEFAULT;
	// 定时任务线程池
	private ScheduledExecutorService timer;
	// 倒计时时长（秒）
	private long duration = 60;
	// 倒计时剩余时间
	long remainingSeconds;

	/**
	 * Installing the wrapper here means a plain click starts the countdown even if no listener is
	 * ever set.
	 */
	public CountDownButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 在初始化阶段对setOnClickListener内部进行一次包装
		setOnClickListener(null);
	}

	/**
	 * 设置倒计时时长，默认60秒
	 * 
	 * @param second
	 *            倒计时时长（秒）
	 */
	public void setup(long second, String defaultText, String countingText, String finishText) {
		// Only a non-empty default text replaces the current label; the counting and finish texts
		// are stored in fields.
		this.duration = second;
		this.defaultText = defaultText;
		this.countingText = countingText;
		this.finishText = finishText;
		if (!TextUtils.isEmpty(defaultText))
			setText(defaultText);
	}
	
	/**
	 * 启用或禁用倒计时
	 */
	public void setCountDownEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	private void startCountDown() {
		// Any previous timer is shut down before a new one is created, so only one ticker runs.
		// The first tick comes 1 s after start, then one every second, on a background thread.
		remainingSeconds = duration;
		setEnabled(false);
		stopTimer();
		timer = Executors.newSingleThreadScheduledExecutor();
		timer.scheduleAtFixedRate(new CountDownRunnable(this), 1, 1, TimeUnit.SECONDS);
	}

	public void stopTimer() {
		if (null != timer) {
			timer.shutdownNow();
			timer = null;
		}
	}

	public void reset() {
		stopTimer();
		// Restores the initial state even in the middle of a count, stopping the ticker first.
		state = State.STATE_DEFAULT;
		setText(defaultText);
		setEnabled(true);
		setBackgroundResource(R.drawable.count_btn_bg);
	}
	
	/**
	 * Does the same as the click path but skips the enabled check, so it also works while the
	 * countdown is disabled. A second call during counting does nothing.
	 */
	public void start() {
		if (state != State.STATE_START) {
			state = State.STATE_START;
			setBackgroundResource(R.drawable.disable_count_btn_bg);
			startCountDown();
		}
	}

	/**
	 * 同 {@link #reset()}
	 */
	public void resetCountDown() {
		reset();
	}



	@Override
	public void setOnClickListener(OnClickListener l) {
		super.setOnClickListener(new CountDownClickListener(l));
	}


	/**
	 * 对外部OnClickListener事件进行包装
	 * 
	 */
	private class CountDownClickListener implements android.view.View.OnClickListener {

		private OnClickListener delegate;
		
		public CountDownClickListener(OnClickListener l) {
			this.delegate = l;
		}
		
		@Override
		public void onClick(View v) {
			// The countdown starts only when not already counting and when enabled by
			// setCountDownEnabled; the caller's listener runs on every click either way.
			if (state != State.STATE_START && enabled) {
				state = State.STATE_START;
				setBackgroundResource(R.drawable.disable_count_btn_bg);
				startCountDown();
			}
			if (null != this.delegate) {
				this.delegate.onClick(v);
			}
		}
		
	}
}
