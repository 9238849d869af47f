/*
 * A ListView whose SlideDeleteLayout rows can be dragged left to reveal a remove area.
 * dispatchTouchEvent classifies each gesture: DOWN closes a row left open elsewhere, MOVE starts a
 * swipe once horizontal travel passes the touch slop and outweighs vertical travel, and UP settles
 * the row open or closed. While a swipe runs, onTouchEvent scrolls the active row by the finger's
 * horizontal delta, and the parent is told not to intercept.
 */
package com.welratec.subscriber.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * 可以左右拉动的ListView
 * 
 * 
 */
public class SwipeRemoveListView extends ListView {

	private VelocityTracker velocityTracker;

	/**
	 * The row being swiped or left open; it is set only when a swipe starts, and it is non-null
	 * whenever swiping is true.
	 */
	private SlideDeleteLayout activeItem;
	private int minFlingVelocity;

	private int touchSlop;
	/**
	 * -1 means no MOVE has been recorded yet in the current gesture.
	 */
	private int lastX = -1;
	private int lastY;

	private boolean horizontalScroll = false;

	private int downX;
	private int downY;
	private boolean swiping;

	public SwipeRemoveListView(Context context) {
		super(context);
		initTouchConfig();
	}

	public SwipeRemoveListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initTouchConfig();
	}

	public SwipeRemoveListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initTouchConfig();
	}

	public SwipeRemoveListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initTouchConfig();
	}

	private void initTouchConfig() {
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		final int x = (int) ev.getX();
		final int y = (int) ev.getY();
		horizontalScroll = false;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (velocityTracker == null) {
				velocityTracker = VelocityTracker.obtain();
			} else {
				velocityTracker.clear();
			}

			velocityTracker.addMovement(ev);
			// 存储在DOWN事件X、Y坐标到downX、downY变量中
			downX = x;
			downY = y;
			// A new touch on a different row, or outside the open row's remove area, closes a
			// fully open row and turns this DOWN into CANCEL so the list does not also treat it as
			// a tap. Unless a swipe is running, the row is forgotten either way.
			if (activeItem != null) {
				if (!swiping) {
					if (getChildAt(
							pointToPosition(downX, downY)
							- getFirstVisiblePosition()) != activeItem
							|| (isFullyOpen() && !activeItem.isInRemoveArea(ev))) {
						if (isFullyOpen()) {
							slideClose();
							ev.setAction(MotionEvent.ACTION_CANCEL);
						}

					}

					activeItem = null;
				}
			}

			break;

		case MotionEvent.ACTION_UP:
			lastX = -1;
			if (swiping) {// 滑动
				// Velocity is in pixels per second, and leftward flings open the row: with a
				// minimum of 100, -800 opens and 800 closes.
				velocityTracker.computeCurrentVelocity(1000);// 计算手指在xy上的滑动速度
				if (Math.abs(velocityTracker.getXVelocity()) > minFlingVelocity) {// 如果已经达到某个滑动速度，则打开或者关闭
					if (velocityTracker.getXVelocity() < 0) {
						slideOpen();
					} else {
						slideClose();
					}
				} else {
					// A slow release snaps to the nearer end: with a maximum width of 200, scrollX
					// 120 opens and 90 closes; a fully open row is left alone.
					if (!isFullyOpen()) {
						int maxScroll = activeItem.getMaxSildeWidth();
						if (activeItem.getScrollX() > maxScroll / 2) {
							slideOpen();
						} else {
							slideClose();
						}
					}
				}
			}

			swiping = false;

			break;

		case MotionEvent.ACTION_MOVE:
			velocityTracker.addMovement(ev);
			// Compares positions stored by the previous MOVE, so this check lags one event behind.
			horizontalScroll = Math.abs(lastX - downX) > Math.abs(lastY - downY);
			// 首次获取lastX、lastY
			if (!swiping) {
				if (lastX == -1
						|| Math.abs(lastX - downX) <= touchSlop
						|| Math.abs(lastX - downX) <= Math.abs(lastY - downY)) {// 根据touchslop取消点地不可等误差，防止误操作
					// 如果没有移动，判定为尚未滑动
					lastX = x;
					lastY = y;
					break;
				}

				if (pointToPosition(x, y) != INVALID_POSITION) {

					View child = getChildAt(pointToPosition(x, y)
							- getFirstVisiblePosition());
					// Exact class match, so only SlideDeleteLayout rows themselves can start a
					// swipe.
					if (child.getClass() == SlideDeleteLayout.class) {
						activeItem = (SlideDeleteLayout) child;// 滑动的View
						swiping = true;// 发生滑动
						// 纵向的ListView不可以进行滑动
						MotionEvent cancelEvent = MotionEvent.obtain(ev);
						cancelEvent
								.setAction(MotionEvent.ACTION_CANCEL);
						SwipeRemoveListView.super
								.dispatchTouchEvent(cancelEvent);
					}

				}
			}

			break;

		default:
			break;
		}

		// 如尚未完成滑动，请求父节点与祖先节点不要拦截事件
		if (swiping
				|| (activeItem != null && activeItem.getScrollX() != 0)
				|| horizontalScroll) {
			getParent().requestDisallowInterceptTouchEvent(true);
		} else {
			getParent().requestDisallowInterceptTouchEvent(false);
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		final int x = (int) ev.getX();
		final int y = (int) ev.getY();

		if (swiping) {// 处于滑动过程中
			switch (ev.getAction()) {
			case MotionEvent.ACTION_UP:
				lastX = -1;
				swiping = false;
				break;
			case MotionEvent.ACTION_DOWN:
				Log.d("sr", "down");
				return true;

			case MotionEvent.ACTION_MOVE:
				Log.d("sr", "move");
				Log.d("sr", x - lastX + "");

				if (swiping) {
					// A finger moving left lowers x, so lastX - x is positive and scrolls the row
					// further open: lastX 300 and x 280 scroll by 20.
					scrollActiveItemBy(lastX - x);
				}
				lastX = x;
				return true;

			default:
				break;
			}
		}

		return super.onTouchEvent(ev);
	}

	/**
	 * 滑动当前的Item
	 * 
	 * @param dx
	 */
	private void scrollActiveItemBy(int dx) {
		// Clamps the row's scroll to 0..max width: with a max of 200, scrollX 190 and dx 30 scroll
		// only 10, while scrollX 10 and dx -30 scroll back exactly 10, to 0.
		int scrollX = activeItem.getScrollX() + dx;
		if (scrollX < 0) {
			activeItem.scrollBy(0 - activeItem.getScrollX(), 0);
		} else {
			int maxScroll = activeItem.getMaxSildeWidth();

			if (scrollX > maxScroll) {
				Log.d("sr",
						"scrollby"
								+ (maxScroll * -1 - activeItem.getScrollX()));
				activeItem.scrollBy(
						maxScroll - activeItem.getScrollX(), 0);
			} else {
				activeItem.scrollBy(dx, 0);
			}
		}
	}

	/**
	 * Animates from the current offset to the full width, while slideClose animates back to 0;
	 * both need activeItem set.
	 */
	private void slideOpen() {
		int maxScroll = activeItem.getMaxSildeWidth();

		activeItem.slideBy(maxScroll - activeItem.getScrollX());
	}

	private void slideClose() {
		activeItem.slideBy(0 - activeItem.getScrollX());
	}

	/**
	 * 判断是否完全打开
	 */
	private boolean isFullyOpen() {
		int maxScroll = activeItem.getMaxSildeWidth();
		return activeItem.getScrollX() >= maxScroll;
	}

	/**
	 * True while a row is being swiped or the last event was judged horizontal.
	 */
	public boolean isSwipeActive() {
		return swiping || horizontalScroll;
	}

}
