/*
 * Frame layout that lets a downward drag pull its second child down and slightly enlarge the first
 * view of its first child, then animates the offset back on release. The drag is only taken when
 * the inner scroll view is at its top. onMeasure captures the children once and derives maxBounce
 * from their heights. It expects child 0 to be a LinearLayout whose first child gets scaled, and
 * child 1 to be a LinearLayout holding an ExScrollView. onInterceptTouchEvent decides when to take
 * the gesture and records its origin, onTouchEvent turns the vertical distance into a damped
 * scroll offset, and dispatchTouchEvent first offers events to the top layout.
 */
package com.welratec.subscriber.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.welratec.subscriber.R;
import com.welratec.subscriber.util.DeviceUtil;

public class BounceDrawerLayout extends FrameLayout {
	private static final String TAG = BounceDrawerLayout.class.getSimpleName();

	// 最大回弹，dp
	private static int DEFAULT_BOUNCE = 10;
	// 阻尼因子
	private static float DAMPING_FACTOR = 0.44f;

	/**
	 * Pixels from drawer_extra_height, falling back to DEFAULT_BOUNCE dp; added to maxBounce as
	 * extra pull beyond the collapsed area.
	 */
	private int bounceDistance;
	private View scaleTarget;
	/**
	 * Pixels from drawer_inner_height, default 0. It shrinks maxBounce and bounds the region where
	 * a press goes to the top layout.
	 */
	private int collapsedHeight;
	LinearLayout scrollLayout;
	private ExScrollView scrollView;
	LinearLayout topLayout;

	private int lastY; // 用于记录上次位置
	private int lastX;
	/**
	 * Set once the children are captured, so later measure passes keep the same references and
	 * maxBounce.
	 */
	private boolean initialized;

	private int downX;
	private int downY;
	private int maxBounce;

	int contentHeight;

	public BounceDrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BounceDrawerLayout);
		bounceDistance = a.getDimensionPixelSize(R.styleable.BounceDrawerLayout_drawer_extra_height,
				(int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_BOUNCE,
						DeviceUtil.getDisplayMetrics(context))));
		collapsedHeight = a.getDimensionPixelSize(R.styleable.BounceDrawerLayout_drawer_inner_height, 0);
		a.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Children are read after super.onMeasure so the scaled view has a measured height.
		// Nothing is captured until two children exist. maxBounce = content height - collapsed
		// height + extra height, for example 300 - 120 + 30 = 210 px.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (!initialized && getChildCount() >= 2) {
			topLayout = (LinearLayout) getChildAt(0);
			scaleTarget = topLayout.getChildAt(0);
			contentHeight = scaleTarget.getMeasuredHeight();
			maxBounce = contentHeight - collapsedHeight + bounceDistance;
			scrollLayout = (LinearLayout) getChildAt(1);
			scrollView = (ExScrollView) scrollLayout.getChildAt(0);
			if (scrollView != null) {
				scrollView.setListener(new DrawerScrollListener(this));
			}
			initialized = true;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int x = (int) ev.getX();
		int y = (int) ev.getY();
		// Only ACTION_MOVE (2) moves the layout, measured from the point where the drag was
		// intercepted.
		if (2 == ev.getAction()) {
			int distanceX = x - downX;
			int distanceY = y - downY;
			// The finger distance is damped by DAMPING_FACTOR and negated, then capped at plus or
			// minus maxBounce. A 600 px pull gives -264, which is capped to -210 when maxBounce is
			// 210. A negative scrollY shows the content lower.
			int bouncePos = (int) (distanceY * -1 * DAMPING_FACTOR);
			if (Math.abs(bouncePos) > maxBounce) {
				bouncePos = bouncePos > 0 ? maxBounce : maxBounce * -1;
			}
			scaleContent(bouncePos);
			scrollLayout.scrollTo(0, bouncePos);
		}
		// Action 1 is ACTION_UP; ACTION_CANCEL is handled the same way. The layout animates back to scrollY 0.
		if (1 == ev.getAction() || MotionEvent.ACTION_CANCEL == ev.getAction()) {
			animateBack(scrollLayout.getScrollY(), 0);// 将scrollY恢复到初始时的状态
			lastX = -1;
			lastY = -1;
		}
		lastX = x;
		lastY = y;
		return super.onTouchEvent(ev);
	}

	@Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Takes the gesture only on a move that passes shouldStartDrag against the last recorded
        // point. The drag origin is set at that moment, so the first offset in onTouchEvent starts
        // near zero. For other events the last point is updated and the superclass decides.
        boolean intercept = false;
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        int dx = x - lastX;
        int dy = y - lastY;
        if(ev.getAction() == MotionEvent.ACTION_MOVE && shouldStartDrag(dx, dy)){
			downX = x;
			downY = y;
			intercept = true;
		}else{
			lastX = x;
	        lastY = y;
			intercept= super.onInterceptTouchEvent(ev);
		}
		return intercept;
    }


	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean dispatched = false;
		Log.d(TAG, ev.getY() + " " + collapsedHeight +" "+scrollView.getScrollY());
		// A press goes to the top layout only when y < collapsedHeight - scroll view scrollY, so
		// with 120 and 50 only presses above y 70 qualify; with collapsedHeight 0 none do. Later
		// events always go to the top layout first. If it consumes the event, this layout's own
		// dispatch, interception and touch handling are skipped.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			if (collapsedHeight > 0 && ev.getY() < (collapsedHeight - scrollView.getScrollY())) {
				dispatched = topLayout.dispatchTouchEvent(ev);
			}
		} else {
			dispatched = topLayout.dispatchTouchEvent(ev);
		}
		return dispatched ? true : super.dispatchTouchEvent(ev);
	}

	/**
	 * All four conditions must hold: a vertical move beyond the touch slop, more vertical than
	 * horizontal, downward, and the scroll view at or above its top (scrollY <= 0).
	 */
	private boolean shouldStartDrag(int dx, int dy) {
		int scrollYDistance = scrollView.getScrollY();
		return exceedsTouchSlop(dy)
				&& Math.abs(dy) > Math.abs(dx)
				&& dy > 0 && scrollYDistance <= 0;
	}

	private boolean exceedsTouchSlop(int delta) {
		return Math.abs(delta) > ViewConfiguration.getTouchSlop();
	}

	/**
	 * The scale grows linearly by up to 10% as the offset goes from 0 to -maxBounce, so -105 with
	 * maxBounce 210 gives 1.05. Positive offsets shrink it the same way.
	 */
	final void scaleContent(int scrollYDistance) {
		float scaleFactor = 1 + -1.0f * scrollYDistance / maxBounce * 0.1f;
		scaleTarget.setScaleX(scaleFactor);
		scaleTarget.setScaleY(scaleFactor);
	}

	/**
	 * 回弹动画
	 * 
	 * @param from
	 *            起始的Y坐标
	 * @param to
	 *            回弹到的Y坐标
	 */
	private void animateBack(int from, int to) {
		// Counts from the current scrollY to the target over 250 ms with an accelerating curve.
		// Each frame's value goes to DrawerAnimatorListener, which is attached after start.
		ValueAnimator animator = ValueAnimator.ofInt(from, to);
		animator.setInterpolator(new AccelerateInterpolator());
		animator.setDuration(250);
		animator.start();
		animator.addUpdateListener(new DrawerAnimatorListener(this));
	}

}
