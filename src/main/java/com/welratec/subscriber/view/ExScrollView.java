/*
 * Scrolls vertically, reports every scroll change to an optional listener, and returns false for
 * mostly horizontal drags instead of scrolling on them.
 */
package com.welratec.subscriber.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ExScrollView extends ScrollView {
	private final static String TAG = "ExScrollView";

	private OnScrollListener listener;

	public static interface OnScrollListener {
		public void onScrolled(int l, int t, int oldl, int oldt);
	}

	public OnScrollListener getListener() {
		return listener;
	}

	public void setListener(OnScrollListener listener) {
		this.listener = listener;
	}

	public ExScrollView(Context context, AttributeSet attrs, int defStyle,
			int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);

	}

	public ExScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	public ExScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public ExScrollView(Context context) {
		super(context);

	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (listener != null) {
			listener.onScrolled(l, t, oldl, oldt);
		}
	}

	private int lastX, lastY;

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int x = (int) ev.getX();
		int y = (int) ev.getY();
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			int dx = x - lastX;
			int dy = y - lastY;
			// A move counts as horizontal when |dx| is more than twice |dy|. For example, dx 30
			// and dy 10 return false without updating lastX and lastY, so the next move is
			// measured from the last point that was accepted.
			if (Math.abs(dx) > Math.abs(dy) * 2) {
				return false;
			}
		}
		lastX = x;
		lastY = y;
		return super.onTouchEvent(ev);
	}
}
