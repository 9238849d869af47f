/*
 * Vertical container that scrolls a tall first page, an optional tab strip and a second page as
 * one column, and decides for each gesture whether it or its children take the drag.
 * onFinishInflate finds the three children by id, and onMeasure sizes them. onInterceptTouchEvent,
 * dispatchTouchEvent and onTouchEvent share lastTouchY and isDragging to pass drags between the
 * children and this layout. Every scroll goes through scrollTo, whether it comes from a drag, an
 * OverScroller fling stepped in computeScroll, or the animation from snapToEdge; scrollTo clamps
 * the offset and refreshes atTop, nearBottom and tabState for later touch decisions.
 */
package com.welratec.subscriber.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import com.welratec.subscriber.R;

/**
 * 自定义VerticalLayout
 */
public class NestedScrollLayout extends LinearLayout {
    /**
     * With a tab, MODE_NORMAL stops scrolling when the tab reaches the top edge. MODE_PINNED lets
     * the tab scroll off, and adds damping and edge snapping near the limit.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_PINNED = 1;
    /**
     * Halves drag steps in the damped zones. A 7 px move scrolls (int)(3.5 + 0.5) = 4 px.
     */
    public static final float DAMPING_FACTOR = 0.5F;
    private View firstPage;
    private View secondPage;
    private View tabLayout;//悬浮TAB
    private OverScroller scroller;
    private VelocityTracker velocityTracker;
    private int minFlingVelocity;//被识别为FLING的最小速度
    private int touchSlop;//被识别为SCROLL的最小距离
    private boolean isDragging;
    private boolean nestedHandled;
    /**
     * Reference Y for move offsets, shared by the intercept, dispatch and touch handlers. It is
     * reset to 0 on up or cancel.
     */
    private int lastTouchY;
    /**
     * 1 when less than half a view height remains before the scroll limit, otherwise 0.
     */
    private int tabState;
    private boolean atTop;
    private boolean nearBottom;
    private int mode;
    private ScrollHandler scrollHandler;

    public NestedScrollLayout(Context context) {
        super(context);
        init();
    }

    public NestedScrollLayout(Context context, AttributeSet attr) {
        super(context, attr);
        readAttributes(context, attr);
        init();
    }

    public NestedScrollLayout(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        readAttributes(context, attr);
        init();
    }

    /**
     * Index 0 is the mode, with MODE_NORMAL as the default. The one-argument constructor skips
     * this, so the mode stays 0 there.
     */
    private void readAttributes(Context context, AttributeSet attr) {
        TypedArray t = context.obtainStyledAttributes(attr, R.styleable.NestedScrollLayout);
        mode = t.getInt(0, MODE_NORMAL);
        t.recycle();
    }

    private void init() {
        setOrientation(VERTICAL);

        scroller = new OverScroller(getContext());
        velocityTracker = VelocityTracker.obtain();
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (secondPage == null || firstPage == null) return;
        // Remeasures the first page with an almost unbounded AT_MOST height so it can grow taller
        // than this view. MAX_VALUE >> 2 fits in the 30-bit size field of a measure spec.
        firstPage.measure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        // Makes the second page plus the tab fill one view height (1000 - 120 = 880). The value is
        // written to the layout params, so it applies on a later measure pass.
        secondPage.getLayoutParams().height =
                getMeasuredHeight() - (tabLayout == null ? 0 : tabLayout.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The tab is optional. If either page id is missing, the touch and scroll overrides fall
        // back to plain LinearLayout behavior.
        firstPage = findViewById(R.id.nested_first_page);
        secondPage = findViewById(R.id.nested_second_page);
        tabLayout = findViewById(R.id.nested_tablayout);
    }

    /**
     * onInter==true只能说明该事件序列将被拦截，dispatch master>master.子view>自己.onTouch()
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        Log.d("ss", "nestedScroll onInterceptTouchEvent");
        if (firstPage == null || secondPage == null) return super.onInterceptTouchEvent(e);
        int y = (int) e.getY();
        // Only ACTION_DOWN updates lastTouchY here, so during a move this offset is the total
        // distance since the finger went down.
        int offset = y - lastTouchY;
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchY = y;
            velocityTracker.clear();
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            if (Math.abs(offset) > touchSlop) {
                //此时 scroll是主导
                int scroll = mode == MODE_NORMAL ? 1 : 0;
                int down = offset > 0 ? 1 : 0;
                Log.d("nested", "onInter:" + atTop + " " + isScrollAllowed() + " " + (offset > 0 ? true : false));
                // Intercepts when away from the tab top and the mode is pinned or the finger moves
                // up. It also intercepts at the tab top when the finger moves down and the
                // ScrollHandler allows it. In MODE_NORMAL away from the top, an upward move past
                // the slop is taken and a downward one is not.
                if ((!atTop && (scroll == 0 || down == 0)) || (atTop && isScrollAllowed() && down != 0)) {
                    isDragging = true;
                    Log.d("nested", "onInterceptTouchEvent");
                    return true;
                }
            }
        } else if (e.getAction() == MotionEvent.ACTION_CANCEL || e.getAction() == MotionEvent.ACTION_UP) {
            lastTouchY = 0;
            isDragging = false;
        }
        return super.onInterceptTouchEvent(e);
    }


    /**
     * 本控件的事件统一在此处消费，注意不是控件自己拿到事件都会走到此方法；
     * 子view自拿事件要在DISPATCH方法中处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (firstPage == null || secondPage == null) return super.onTouchEvent(e);
        int y = (int) e.getY();
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
            velocityTracker.clear();
            lastTouchY = y;
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            velocityTracker.addMovement(e);
            int offset = y - lastTouchY;
            if (isDragging) {
                // A finger moving down lowers scrollY. In MODE_PINNED the step is damped in two
                // cases: tabState is 1 near the limit and the finger moves down, or tabState is 0
                // with the tab within one view height and the finger moves up.
                scrollBy(0, -1 * ((mode == MODE_PINNED
                        && ((tabState == 1 && nearBottom && offset > 0) || (tabState == 0 && getTabTop() - getScrollY() <= getHeight() && offset < 0))) ? (int) (offset * DAMPING_FACTOR + 0.5f) : offset));
                lastTouchY = y;
            } else if (Math.abs(offset) > touchSlop) {
                isDragging = true;
            }

        } else if (e.getAction() == MotionEvent.ACTION_UP) {
            // Velocity is in pixels per second. It is negated for fling because an upward swipe,
            // which is negative, must raise scrollY.
            velocityTracker.computeCurrentVelocity(1000);
            int velocity = (int) velocityTracker.getYVelocity();
            // In MODE_PINNED, fling runs only when not nearBottom, and snapToEdge returns early
            // unless nearBottom, so at most one of them moves the view.
            if (Math.abs(velocity) > minFlingVelocity && (mode == MODE_NORMAL || !nearBottom)) {
                //在PINNED模式下快要到底部时，滑动由动画完成
                fling(velocity * -1);
            }
            if (mode == MODE_PINNED) {
                snapToEdge(velocity);
            }
            isDragging = false;
            lastTouchY = 0;

        } else if (e.getAction() == MotionEvent.ACTION_CANCEL) {
            isDragging = false;
            lastTouchY = 0;
        }
        return true;
    }

    /**
     * 事件由MASTER dispatch down,
     * 具体分为几种情况：
     * 第一:滑动在边界
     * <p/>
     * 下滑：此时交由子view，现需消除子view isPress等状态，dispatch一改变保持该子view在等待状态，不能直接拦截给自己否则无法点击子view
     * 上滑：此时交由子view
     * 第二:滑动不在边界
     * <p/>
     * 下滑：此时交由自己
     * 上滑：此时交由自己
     *
     * 以上分析忽略down，由于SLop限制，不满足条件肯定无法顺次走到ACTION_MOVE 除了DOWN外
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int y = (int) e.getY();
        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            //注意此时应该是down已经消费好了(新的事件序列)，否则不会走到此步;虽然很有可能此本次move是master move
            if (isDragging && atTop && y - lastTouchY < 0) {//边界情况下上拉滑动
                // While dragging at the tab top with the finger moving up, children get a
                // synthetic cancel and then a down. The real move is still dispatched below, so a
                // child restarts its gesture from here.
                MotionEvent event = MotionEvent.obtain(e);
                event.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(event);
                event.setAction(MotionEvent.ACTION_DOWN);
                super.dispatchTouchEvent(event);
                event.recycle();
            } else if (atTop && y - lastTouchY > 0 && isScrollAllowed()) {//边界且下拉
                //单次拦截处理
                if (!nestedHandled) {
                    nestedHandled = true;
                    isDragging = true;
                    lastTouchY = y;
                    MotionEvent event = MotionEvent.obtain(e);
                    //本次序列CANCEL 并 直接出发ACTION_DOWN ，使子view直接处在PRESS状态，然后dispatch master move事件
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(event);
                    event.setAction(MotionEvent.ACTION_DOWN);
                    super.dispatchTouchEvent(event);
                    event.setAction(MotionEvent.ACTION_MOVE);
                    // The rewritten events go through ViewGroup dispatch, which also consults this
                    // layout's interception. Their result is returned in place of dispatching the
                    // original move.
                    boolean handled = super.dispatchTouchEvent(event);
                    event.recycle();
                    return handled;
                }
            } else {
                nestedHandled = false;
            }
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void scrollTo(int x, int y) {
        if (firstPage == null || secondPage == null) {
            super.scrollTo(x, y);
            return;
        }
        if (y < 0) y = 0;
        if (y > getTabBottom()) y = getTabBottom();
        // super is skipped when the offset is unchanged, but the flags below are still refreshed.
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
        atTop = y == getTabTop();
        // Example with height 1000 and limit 1800: y = 1200 leaves 600, so nearBottom is true and
        // tabState is 0. At y = 1400, 400 remains, so tabState becomes 1.
        nearBottom = (getTabBottom() - y < getHeight());
        tabState = (getTabBottom() - y < getHeight() / 2) ? 1 : 0;
    }

    private void fling(int velocity) {
        // The fling range runs from 0 to the tab top in MODE_NORMAL, or from 0 to the limit minus
        // one view height in MODE_PINNED.
        int top = getTabTop(), bottom = top;
        if (mode == MODE_PINNED) bottom = getTabBottom() - getHeight();
        scroller.fling(0, getScrollY(), 0, velocity, 0, 0, 0, bottom);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    private int getTabTop() {
        return tabLayout != null ? tabLayout.getTop() : secondPage.getTop();
    }

    private int getTabHeight() {
        return tabLayout != null ? tabLayout.getHeight() : 0;
    }

    private int getTabBottom() {
        // Scroll limit: the tab top in MODE_NORMAL, the tab bottom in MODE_PINNED, and the first
        // page's bottom when there is no tab.
        return tabLayout != null ? (mode == MODE_NORMAL ? tabLayout.getTop() : tabLayout.getBottom()) : firstPage.getBottom();
    }

    private void snapToEdge(int velocity) {
        if (!nearBottom) return;
        int offset = getTabTop() - getScrollY();
        // Positive velocity means the finger moved down. The target is the limit minus one height
        // if offset ≤ height/4 and, in addition, offset ≤ height/6 or the speed is at most 3× the
        // fling minimum. Otherwise the target is firstPage height − height + tab height. For
        // height 1200 and offset 250, only a slow release picks the first target.
        if (velocity > 0) {
            if (offset <= getHeight() / 4 && (offset <= getHeight() / 6 || Math.abs(velocity) <= minFlingVelocity * 3)) {
                animateScrollTo(getTabBottom() - getHeight());
            } else {
                animateScrollTo(firstPage.getHeight() - getHeight() + getTabHeight());
            }
        }
        // Upward releases mirror this with the 3/4 and 5/6 marks, otherwise returning to the tab
        // top. Zero velocity snaps nowhere.
        if (velocity < 0) {
            if (offset >= getHeight() * 3 / 4 && (offset >= getHeight() * 5 / 6 || Math.abs(velocity) <= minFlingVelocity * 3)) {
                animateScrollTo(firstPage.getHeight() - getHeight() + getTabHeight());
            } else {
                animateScrollTo(getTabTop());
            }
        }
    }

    private void animateScrollTo(int to) {
        // Each frame of the 300 ms animation goes through scrollTo, so clamping and the edge flags
        // stay current.
        ValueAnimator animator = ValueAnimator.ofInt(getScrollY(), to);
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int v = (Integer) animation.getAnimatedValue();
                scrollTo(0, v);
            }
        });
        animator.start();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private boolean isScrollAllowed() {
        // With no handler set, this layout never takes a downward drag at the tab top.
        return scrollHandler == null ? false : scrollHandler.canScroll();
    }

    public void setScrollHandler(ScrollHandler handler) {
        scrollHandler = handler;
    }

    public interface ScrollHandler {
        public boolean canScroll();
    }
}
