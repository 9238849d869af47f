/*
 * A horizontal row whose content scrolls left under a drag to reveal a fixed-width holder behind
 * it. The list forwards touches to handleTouch, which drags the row and on release starts a
 * Scroller. computeScroll then plays that Scroller out frame by frame. A listener hears when a
 * touch starts and which way the row will settle.
 */
package com.welratec.subscriber.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.welratec.subscriber.R;

/**
 * List row whose content slides left on a horizontal drag to show a delete button behind it.
 */
public class SlideView extends LinearLayout {
	public static final int SLIDE_STATUS_OFF = 0;
	public static final int SLIDE_STATUS_START_SCROLL = 1;
	public static final int SLIDE_STATUS_ON = 2;

	// 横向位移须超过纵向位移的倍数才开始滑动
	private static final int TAN = 2;

	private FrameLayout contentHolder;
	private Scroller scroller;
	// 删除按钮宽度，即最大滑动距离
	private int holderWidth;
	/**
	 * Position of the previous touch event, so each move's delta is measured from the event before
	 * it.
	 */
	private int lastX;
	private int lastY;

	private OnSlideListener slideListener;
	SlideDeleteListener clickListener;

	public SlideView(Context context) {
		super(context);
		setOrientation(LinearLayout.HORIZONTAL);
		scroller = new Scroller(context);
		// 80dp in pixels, for example 160 at density 2; it is fixed here, not measured from the
		// holder view.
		holderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80,
				getResources().getDisplayMetrics());
		View.inflate(context, R.layout.slide_view_merge, this);
		contentHolder = (FrameLayout) findViewById(R.id.view_content);
		findViewById(R.id.holder).setOnClickListener(new SlideViewClickListener(this));
	}

	public void setContentView(View view) {
		contentHolder.addView(view);
	}

	public void setOnSlideListener(OnSlideListener slideListener) {
		this.slideListener = slideListener;
	}

	public void setContentListener(SlideDeleteListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * 收起删除按钮，回到初始位置
	 */
	public void reset() {
		// Aborting first stops computeScroll from carrying a running snap on after the jump to 0.
		if (!scroller.isFinished()) {
			scroller.abortAnimation();
		}
		scrollTo(0, 0);
	}

	public boolean isClosed() {
		// Only an exact 0 counts, so a row partway through closing is not closed.
		return getScrollX() == 0;
	}

	/**
	 * Handles a touch event forwarded by the list. On release the row snaps open when dragged
	 * past half the button width, otherwise closed.
	 */
	public void handleTouch(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		int scrollX = getScrollX();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (!scroller.isFinished()) {
					scroller.abortAnimation();
				}
				if (slideListener != null) {
					slideListener.onSlideChanged(this, SLIDE_STATUS_START_SCROLL);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				int deltaX = x - lastX;
				int deltaY = y - lastY;
				// Mostly vertical moves leave the row still: a dx of 10 with a dy of 6 gives 10 <
				// 12.
				if (Math.abs(deltaX) < Math.abs(deltaY) * TAN) {
					break;
				}
				// A leftward drag, which has a negative delta, grows the scroll, clamped to
				// 0..holderWidth.
				int newScrollX = scrollX - deltaX;
				if (newScrollX < 0) {
					newScrollX = 0;
				} else if (newScrollX > holderWidth) {
					newScrollX = holderWidth;
				}
				scrollTo(newScrollX, 0);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// With holderWidth 160, a release at 100 snaps to 160 over 60 px, taking 180 ms at
				// 3 ms per pixel.
				int target = scrollX > holderWidth / 2 ? holderWidth : 0;
				scroller.startScroll(scrollX, 0, target - scrollX, 0, Math.abs(target - scrollX) * 3);
				// Invalidate triggers the redraw that calls computeScroll; the listener hears the
				// end state now, before the snap finishes.
				invalidate();
				if (slideListener != null) {
					slideListener.onSlideChanged(this, target == 0 ? SLIDE_STATUS_OFF : SLIDE_STATUS_ON);
				}
				break;
			default:
				break;
		}
		lastX = x;
		lastY = y;
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	public interface OnSlideListener {
		public void onSlideChanged(View view, int slideState);
	}

	public interface SlideDeleteListener {
		public void onSlideDelete(View v);
	}
}
