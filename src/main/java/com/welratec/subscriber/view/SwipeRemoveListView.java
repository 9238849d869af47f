/*
 * Lets a CartRowView row be dragged sideways while the list still scrolls normally.
 * dispatchTouchEvent sees every gesture first: a mostly horizontal move past the touch slop picks
 * the row under the finger, sets swiping and sends the list a cancel. onTouchEvent then turns each
 * move into a horizontal scroll of that row. On release, fling speed or the half-way point snaps
 * the row open or shut. The row stays in swipingItem until the next down closes it, unless that
 * row handles the touch itself.
 */
package com.welratec.subscriber.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListView;

public class SwipeRemoveListView extends ListView {
	private int prevX;
	private int prevY;
	private int downX;
	private int downY;
	private boolean swiping;
	
	/**
	 * Row being dragged or left open; it is kept after the gesture so the next down can close it.
	 */
	private CartRowView swipingItem;
	private int touchSlop;
	private int minFlingVelocity;
	
	private VelocityTracker velocityTracker;
	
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

	public SwipeRemoveListView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		initTouchConfig();
	}
	
	private void initTouchConfig(){
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int curX = (int) ev.getX();
		int curY = (int) ev.getY();

		switch(ev.getAction()){
			case MotionEvent.ACTION_DOWN:
				if(velocityTracker == null){
					velocityTracker = VelocityTracker.obtain();
				}else{
					velocityTracker.clear();
				}
				velocityTracker.addMovement(ev);
				downX = curX;
				downY = curY;
				// -1 means no move has been recorded yet, so the first move only stores its
				// position and a swipe can start on the second move at the earliest.
				prevX = -1;
				if(swipingItem != null && !swiping){
					// collapse the expanded item unless the touch is handled by that item
					boolean handleUp = false;
					// pointToPosition gives an adapter position; subtracting the first visible
					// position turns it into a child index.
					if(getChildAt(pointToPosition(curX, curY) - getFirstVisiblePosition()) == swipingItem && isItemExpanded()){
						if(!swipingItem.handleTouch(ev)) handleUp = true;
					}else{
						handleUp = true;
					}
					if(handleUp && isItemExpanded()){
						swipingItem.scrollTo(0, 0);
						// The list then receives a cancel instead of a press for the tap that
						// closed the row.
						ev.setAction(MotionEvent.ACTION_CANCEL);
					}
					swipingItem = null;
				}
				break;
			case MotionEvent.ACTION_UP:
				prevX = -1;
				if(swiping){
					// Velocity is in pixels per second; a leftward fling (negative) opens the row
					// and a rightward one closes it.
					velocityTracker.computeCurrentVelocity(1000);
					if(Math.abs(velocityTracker.getXVelocity()) > minFlingVelocity){
						if(velocityTracker.getXVelocity() < 0){
							expandItem();
						}else{
							collapseItem();
						}
					}else if(!isItemExpanded()){
						int diff = swipingItem.getMaxSwipeDistance();

						if(swipingItem.getScrollX() > diff / 2){
							expandItem();
						}else{
							collapseItem();
						}
					}

				}
				swiping = false;
				break;
			case MotionEvent.ACTION_MOVE:
				velocityTracker.addMovement(ev);
				if(!swiping) {
					if(prevX != -1 && Math.abs(prevX - downX) > touchSlop && Math.abs(prevX - downX) > Math.abs(prevY - downY)){
						if(pointToPosition(curX, curY) != AdapterView.INVALID_POSITION){
							View view = getChildAt(pointToPosition(curX, curY) - getFirstVisiblePosition());
							if(view.getClass() == CartRowView.class){
								swipingItem = (CartRowView) view;
								swiping = true;
								// The cancelled copy ends any press or scroll the list had
								// started, while the original event still goes to super below.
								MotionEvent event = MotionEvent.obtain(ev);
								event.setAction(MotionEvent.ACTION_CANCEL);
								super.dispatchTouchEvent(event);
							}
						}
					}else{
						prevX = curX;
						prevY = curY;
					}
				}
				break;
		}
		// While a swipe runs, parents are asked not to intercept, so an enclosing scroller cannot
		// take the gesture.
		getParent().requestDisallowInterceptTouchEvent(swiping);
		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean ret = true;
		int curX = (int) ev.getX();
		int curY = (int) ev.getY();
		
		if(swiping){
		switch(ev.getAction()){
			case MotionEvent.ACTION_DOWN:
				Log.d("sr", "down");
				return ret;
			case MotionEvent.ACTION_UP:
				prevX = -1;

                swiping = false;
				break;
			case MotionEvent.ACTION_MOVE:
				Log.d("sr", "move");
                Log.d("sr", "" + (curX - prevX));
				if(swiping){
					// prevX - curX is positive when the finger moves left, which raises scrollX
					// and opens the row further.
					scrollItem(prevX - curX);
				}
				prevX = curX;
				return ret;
		}
		}
		ret = super.onTouchEvent(ev);
		return ret;
	}
	
	/**
	 * Clamps scrollX to 0..getMaxSwipeDistance(); e.g. max 200, scrollX 180 and offset 50 scroll
	 * by only 20.
	 */
	private void scrollItem(int offset){
		if((swipingItem.getScrollX() + offset) < 0){
			swipingItem.scrollBy(0 - swipingItem.getScrollX(), 0);
		}else{
			int diff = swipingItem.getMaxSwipeDistance();
			if((swipingItem.getScrollX() + offset) > diff ){
                Log.d("sr", "scrollby" + (diff*-1 - swipingItem.getScrollX()));
				swipingItem.scrollBy(diff - swipingItem.getScrollX(), 0);
			}else{
				swipingItem.scrollBy(offset, 0);
			}
		}
	}
	
	private void expandItem(){
        int diff = swipingItem.getMaxSwipeDistance();
        scrollItem(diff - swipingItem.getScrollX());
	}
	
	private void collapseItem(){
		scrollItem(0 - swipingItem.getScrollX());
	}
	
	/**
	 * True only once scrollX reaches the max distance; a partly dragged row counts as closed.
	 */
	private boolean isItemExpanded(){
        int value = swipingItem.getMaxSwipeDistance();
		if(swipingItem.getScrollX() >= value){
			return true;
		}
		return false;
	}
}
