/*
 * Collapses a header above a WebView by scrolling this whole vertical layout between 0 and the
 * header's height, then lets the WebView take over. onInterceptTouchEvent takes a vertical drag
 * once it passes the touch slop and canDrag allows it. onTouchEvent then moves the header; when
 * the header is fully hidden, it re-dispatches the move as CANCEL then DOWN so the children start
 * a fresh gesture. A release faster than the minimum fling velocity starts the OverScroller, and
 * computeScroll splits its position between this layout's scroll and the WebView's.
 */
package com.welratec.subscriber.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import com.welratec.subscriber.R;

public class HeaderWebView extends LinearLayout {

    private View headerView;
    private WebView webView;
    private OverScroller scroller;

    private VelocityTracker velocityTracker;
    private boolean dragging;
    private int lastY;
    private int downY;
    private int minFlingVelocity;
    private int touchSlop;

	public HeaderWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new OverScroller(context);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both ids must exist among the inflated children, because the other methods use these
        // fields without null checks.
        headerView = findViewById(R.id.headerView);
        webView = (WebView) findViewById(R.id.webView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The WebView is given this layout's full height so it fills the view once the header
        // scrolls away; the new height is read on the next measure pass.
        webView.getLayoutParams().height = getMeasuredHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int y = (int) ev.getY();
        if (MotionEvent.ACTION_DOWN == ev.getAction()) {
            downY = (int) ev.getY();
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
        }
        if (MotionEvent.ACTION_MOVE == ev.getAction()) {
            // Measured from the DOWN position, unlike onTouchEvent, which uses the change since
            // the last event.
            int dY = y - downY;
            if (!dragging && canDrag(dY) && isBeyondTouchSlop(dY)) {
                dragging = true;
                lastY = y;
                // Returning true diverts the rest of the gesture to onTouchEvent, and starting
                // lastY here keeps the first handled move from jumping.
                return true;
            }
        }
        if (MotionEvent.ACTION_CANCEL == ev.getAction() ||
                MotionEvent.ACTION_UP == ev.getAction()) {
            // -1 marks that no gesture is in progress.
            downY = -1;
            dragging = false;
            recycleVelocityTracker();
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ensureVelocityTracker();
        // Every event goes into the tracker so ACTION_UP can compute a release velocity.
        velocityTracker.addMovement(ev);
        int y = (int) ev.getY();
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downY = y;
                lastY = y;
                return true;

            case MotionEvent.ACTION_MOVE:
                int dY = y - lastY;
                if (dragging) {
                    if (canDrag(dY)) {
                        // A finger moving up gives a negative dY and therefore a positive scroll,
                        // which hides the header.
                        scrollHeaderBy(-dY);
                    }
                } else {
                    if (isBeyondTouchSlop(dY)) {
                        dragging = true;
                    }
                }

                // header fully hidden: hand the gesture over to the children as a new touch
                if (dY<0 && headerView.getHeight() == getScrollY())
                {
                    // The same event object is rewritten. CANCEL ends the current gesture, then
                    // DOWN restarts it at the present point, this time reaching the children
                    // because onInterceptTouchEvent does not claim a DOWN.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    dispatchTouchEvent(ev);

                    ev.setAction(MotionEvent.ACTION_DOWN);
                    dispatchTouchEvent(ev);
                }

                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                dragging = false;
                // Velocity is in pixels per second; it is negated because an upward swipe must
                // increase scrollY.
                velocityTracker.computeCurrentVelocity(1000 );
                float velocity = velocityTracker.getYVelocity();
                if (Math.abs(velocity) > minFlingVelocity) {
                    fling((int) velocity * -1);
                }
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                recycleVelocityTracker();
                break;
        }
        return false;
    }

    private void fling(int velocity) {
        // The fling range runs from 0 to header plus WebView height, more than this layout itself
        // can scroll; computeScroll passes the excess to the WebView.
        scroller.fling(0, getScrollY(), 0, velocity, 0, 0, 0,
                headerView.getHeight() + webView.getHeight());
        invalidate();
    }

    /**
     * Upward drags are allowed only while the header is not fully hidden and the WebView is at its
     * top. Downward drags only need the WebView at its top, and a zero dY never counts.
     */
    private boolean canDrag(int dY) {
        if (dY < 0) {
            return getScrollY() >= 0
                    && webView.getScrollY() == 0
                    && getScrollY() < headerView.getHeight();
        } else if (dY > 0) {
            return webView.getScrollY() == 0;
        } else {
            return false;
        }
    }

    private boolean isBeyondTouchSlop(int dY) {
        return Math.abs(dY) > touchSlop;
    }

    /**
     * Clamps the target to the range 0 to header height. For example, scrollY 100, header 150 and
     * dY 80 give toY 180, so only 50 is scrolled.
     */
    private void scrollHeaderBy(int dY) {
        int toY = getScrollY() + dY;
        if (toY < 0) {
            dY = 0 - getScrollY();
        } else if (toY > headerView.getHeight()) {
            dY = headerView.getHeight() - getScrollY();
        }
        scrollBy(0, dY);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            int currY = scroller.getCurrY();
            // Example: with a header of 200 and a fling position of 500, this layout scrolls to
            // 200 and the WebView to 300, provided its content height minus its height exceeds
            // 300.
            if (currY > headerView.getHeight()) {
                currY = headerView.getHeight();
            }
            scrollTo(0, currY);
            // the part of the fling beyond the header scrolls the web view
            currY = scroller.getCurrY() - currY;
            if (currY > 0 && webView.getContentHeight() - webView.getHeight()
                    > currY) {
                webView.scrollTo(0, currY);
            }
            // Requests another frame so computeScroll runs again until the scroller finishes.
            invalidate();
        }
    }

    public WebView getWebView() {
        return webView;
    }

}
