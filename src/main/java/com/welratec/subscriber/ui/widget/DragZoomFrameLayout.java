/*
 * Lets the user pull the drag_item child downward with a ViewDragHelper while the drag_zoom_target
 * child scales up in proportion, then slides the child back to its resting top on release.
 * onFinishInflate finds both children and records the resting top before the first draw.
 * onInterceptTouchEvent captures the drag child on a move that lies inside both views.
 * onTouchEvent feeds events to the helper and keeps the parent from intercepting only while the
 * finger moves down. An optional DragHandler can refuse a drag by touch position or end it during
 * the gesture.
 */
package com.welratec.subscriber.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.welratec.subscriber.R;

/** 上下拖动并缩放目标视图的布局容器*/
public class DragZoomFrameLayout extends FrameLayout{
	private ViewDragHelper dragHelper;

	private int touchSlop;

	private View dragView;

	private View targetView;

	/**
	 * Resting top of dragView, captured once in onPreDraw. It is the upper limit of the drag and
	 * the position the view slides back to.
	 */
	private int topPosition;

    /**
     * Y of the last down event, or 0 once a gesture is reset; onTouchEvent treats 0 as no active
     * downward drag.
     */
    private int lastY;

    private DragHandler dragHandler;

	public DragZoomFrameLayout(Context context) {
		super(context);
		initDragHelper();
	}

	public DragZoomFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDragHelper();
	}

	public DragZoomFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initDragHelper();
	}

	private void initDragHelper() {
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
			@Override
			public boolean tryCaptureView(View child, int pointerId) {
				return child == dragView;
			}

			@Override
			public int clampViewPositionVertical(View child, int top, int dy) {
				// Subtracting and adding child.getTop() cancels out, leaving top clamped between
				// topPosition and the target's height: with topPosition 200 and height 600, top
				// 150 becomes 200 and 700 becomes 600.
				return (int) ((Math.min(Math.max(top, topPosition), targetView.getHeight()) - child.getTop()) * 1.0f + child
						.getTop());
			}

			@Override
			public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
				super.onViewPositionChanged(changedView, left, top, dx, dy);

				int start = topPosition;
				int end = targetView.getHeight();

				// Fraction of the allowed range already dragged: with the range 200 to 600, top
				// 400 gives 0.5 and a scale of 1.15, and the bottom limit gives the largest scale,
				// 1.3.
				float coefficient = Math.abs((top - topPosition) * 1.0f / (end - start));

				if (top - topPosition > 0) {
					targetView.setScaleX(1 + 0.3f * coefficient);
					targetView.setScaleY(1 + 0.3f * coefficient);
				} else if (top - topPosition < 0) {
					targetView.setScaleX(1 - 0.3f * coefficient);
					targetView.setScaleY(1 - 0.3f * coefficient);
				} else {
					targetView.setScaleX(1f);
					targetView.setScaleY(1f);
				}

			}

			@Override
			public void onViewReleased(View releasedChild, float xvel, float yvel) {
				super.onViewReleased(releasedChild, xvel, yvel);

				// Starts an animated slide back to the resting position; the invalidate call
				// triggers computeScroll, which drives that animation.
				dragHelper.smoothSlideViewTo(releasedChild, 0, topPosition);

				invalidate();
			}
		});
	}

	@Override
	public void computeScroll() {
		super.computeScroll();

		// Keeps invalidating each frame until the helper reports that the slide has settled.
		if (dragHelper.continueSettling(true)) {
			invalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int y = (int) ev.getY();
		int x = (int) ev.getX();

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = y;
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            lastY = 0;
            // Lets ancestors intercept again once the finger lifts.
            getParent().requestDisallowInterceptTouchEvent(false);
        }

        boolean isEvent = true;

        if (null != dragHandler) {
            isEvent = dragHandler.shouldInterceptDrag(x, y);
        }

        if (isEvent) {
            // Captures only on a move inside both the target and the drag child; getHitRect gives
            // parent coordinates, which match this layout's event coordinates.
            if (isTouchInside(targetView, x, y)
                    && isTouchInside(dragView, x, y)
                    && ev.getAction() == MotionEvent.ACTION_MOVE) {
                dragHelper.captureChildView(dragView, ev.getPointerId(0));
            }
        }

		return dragHelper.shouldInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		dragHelper.processTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = (int) event.getY();
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float y = event.getY() - lastY;
            // Ends the drag when the finger has not moved down from lastY, when lastY was reset,
            // or when canDrag returns false. For example, lastY 300 and a move to 280 give -20, so
            // the parent may take the gesture.
            if (!(y > 0) || lastY == 0 || ((null != dragHandler) && (!dragHandler.canDrag()))) {
                getParent().requestDisallowInterceptTouchEvent(false);
                lastY = 0;
                return false;
            }
            // A downward drag is in progress, so ancestors such as a scroll container must not
            // take the events.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            lastY = 0;
            getParent().requestDisallowInterceptTouchEvent(false);
            return false;
        }
		return true;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		dragView = findViewById(R.id.drag_item);
		targetView = findViewById(R.id.drag_zoom_target);
		// Both children must exist in the inflated layout, because they are used without null
		// checks.
		dragView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				topPosition = dragView.getTop();

				dragView.getViewTreeObserver().removeOnPreDrawListener(this);
				// Removes itself after one call and returns false, which cancels that one draw
				// pass. topPosition is thus read once after layout and is not overwritten by later
				// drags.
				return false;
			}
		});
	}

    public void setDragHandler(DragHandler handler) {
        this.dragHandler = handler;
    }

    private boolean isTouchInside(View v, int x, int y) {
        Rect rect = new Rect();
        v.getHitRect(rect);
        return rect.contains(x, y);
    }

    public static abstract class DragHandler {

        /**
         * By default a drag may start from any touch position.
         */
        protected boolean shouldInterceptDrag(int x, int y) {
            return true;
        }

        /**
         * returns whether dragging may go on; if not, the parent may intercept the touch events again
         */
        protected abstract boolean canDrag();
    }
}
