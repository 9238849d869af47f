/*
 * Stacks two children vertically, a content view and a details view one full height below it, and
 * slides the pair by drag or by open/close so the details view fills the layout. One vertical
 * offset drives onLayout: 0 when closed and minus the measured height when open. Touch handling,
 * drag, settle and the animator all change that offset and call requestLayout. Before taking over
 * a gesture, the layout asks whether the child chosen by the current status can still scroll that
 * way. When an animation ends, the status is reported to the listener; offset and status are kept
 * across instance state.
 */
package com.welratec.subscriber.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.welratec.subscriber.R;

/**
 * Needs at least two children; only the first two slide against each other, and any further
 * children are laid out like the content child.
 */
public class SlideDetailsLayout extends ViewGroup {

    public static final boolean LOG_ENABLED = true;
    public static final String TAG = "slide";
    private static final float DEFAULT_PERCENT = 0.2f;
    /**
     * Animation length in milliseconds, used by settle and by smooth open/close.
     */
    private static final int DEFAULT_DURATION = 200;
    public boolean enabled = true;
    /**
     * Extra downward shift in pixels added to the top of every child in onLayout; set through
     * setTops.
     */
    public int tops = 0;
    /**
     * 拖拽相关
     */
    private float downX, downY;

    /**
     * Minimum movement in pixels before a move counts as a drag, taken from the system's scaled
     * touch slop.
     */
    private float touchSlop;
    private OnSlideDetailsListener listener;

    private View contentView, detailsView;

    /**
     * Child whose scroll state decides interception: contentView while closed, detailsView
     * otherwise, refreshed by chooseTouchTarget on every touch event.
     */
    private View currentView;

    /**
     * Changed before an open/close animation starts, or in settle once a drag passes the
     * threshold, so during an animation it already names the target state.
     */
    private Status status = Status.CLOSE;
    //detailsView是否隐藏着
    private boolean detailsHidden = true;
    /**
     * Vertical shift of both children in pixels: 0 shows the content and -getMeasuredHeight()
     * shows the details; values in between occur during a drag or animation.
     */
    private float offset;

    private float percent = DEFAULT_PERCENT;

    private long duration = DEFAULT_DURATION;

    //初始化所处的状态
    private int initialState = 0;
    public int viewPagerCurrent = 0;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read by index: 0 is the percent, 1 the animation duration, and 2 the
        // initial state, where 1 opens the layout after inflation.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SlideDetailsLayout, defStyle, 0);
        percent = array.getFloat(0, DEFAULT_PERCENT);
        duration = array.getInt(1, DEFAULT_DURATION);
        initialState = array.getInt(2, 0);
        array.recycle();

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing if already open. Otherwise it sets the status at once and animates the offset
     * from 0 to minus the measured height, jumping straight there with duration 0 when smooth is
     * false; the listener fires when the animation ends.
     */
    public void open(boolean smooth) {
        if (status != Status.OPEN) {
            status = Status.OPEN;
            animateOffset(0, -getMeasuredHeight(), true, smooth ? duration : 0);
        }
    }

    /**
     * Mirror of open: animates from minus the measured height back to 0, and only if the layout is
     * not already closed.
     */
    public void close(boolean smooth) {
        if (status != Status.CLOSE) {
            status = Status.CLOSE;
            animateOffset(-getMeasuredHeight(), 0, true, smooth ? duration : 0);
        }
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // At least two children are required: index 0 becomes the content view and index 1 the
        // details view.
        if (2 > getChildCount()) {
            throw new RuntimeException("SlideDetailsLayout only accept childs more than 1!!");
        }

        contentView = getChildAt(0);
        detailsView = getChildAt(1);

        if (initialState == 1) {
            // Deferred with post because open reads getMeasuredHeight, which is still 0 before the
            // first measure pass.
            post(new Runnable() {
                @Override
                public void run() {
                    open(false);
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Each visible child is measured against exact specs of this view's full width and height,
        // so each pane can take a whole screen; measureChild still applies each child's own layout
        // params.
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChild(child, widthSpec, heightSpec);
            }
        }

        // The spec sizes are used as they are, whatever the spec mode.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int offset = (int) this.offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                continue;
            }

            int childTop;
            int childBottom;
            // The details view sits one layout height below the content. With height 1000 and tops
            // 0, offset 0 puts it at 1000..2000; offset -1000 puts it at 0..1000 and moves the
            // content to -1000..0.
            if (child == detailsView) {
                childTop = tops + bottom - top + offset;
                childBottom = childTop + bottom - top;
            } else {
                childTop = tops + offset;
                childBottom = bottom - top + offset;
            }
            // Children always span the full width, starting at the left edge.
            child.layout(0, childTop, right - left, childBottom);
        }
    }

    public void setTops(int tops) {
        this.tops = tops;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = false;
        chooseTouchTarget();
        // Nothing is intercepted while disabled or before the children have been found.
        if (currentView != null && isEnabled()) {
            switch (MotionEventCompat.getActionMasked(ev)) {
                case MotionEvent.ACTION_DOWN:
                    // The down position is the origin for every later dy, both here and in
                    // onTouchEvent.
                    downX = ev.getX();
                    downY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float x = ev.getX();
                    float y = ev.getY();
                    float dx = x - downX;
                    float dy = y - downY;

                    // If the active child can still scroll in this direction, the gesture is left
                    // to it.
                    if (canChildScroll((int) dy)) {
                        if (LOG_ENABLED) {
                            Log.d(TAG, "intercept, child can scroll vertically, do not intercept");
                        }
                        break;
                    }

                    float absDx = Math.abs(dx);
                    float absDy = Math.abs(dy);

                    // The gesture is taken only once vertical movement exceeds the slop and is at
                    // least as large as horizontal movement. A downward drag while closed, or an
                    // upward drag while open, has nowhere to go and is ignored.
                    if (absDy > touchSlop && absDy >= absDx) {
                        if (status == Status.CLOSE && dy > 0) {
                            break;
                        }
                        if (status == Status.OPEN && dy < 0) {
                            break;
                        }
                        if (LOG_ENABLED) {
                            Log.d(TAG, "intercept, intercept events");
                        }
                        intercept = true;
                    }
                    break;
            }
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps this view receiving the gesture, including ACTION_DOWN when no
        // child consumed it. It returns false once a child can scroll, on release, or when
        // disabled.
        boolean intercept = true;
        chooseTouchTarget();
        if (currentView != null && isEnabled()) {
            switch (MotionEventCompat.getActionMasked(event)) {
                case MotionEvent.ACTION_DOWN:
                    if (currentView instanceof View) {
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float y = event.getY();
                    // dy is measured from the down point stored in onInterceptTouchEvent, so it is
                    // the total drag distance, not a per-event delta.
                    float dy = y - downY;
                    if (canChildScroll((int) dy)) {
                        intercept = false;
                        break;
                    }
                    drag(dy);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    intercept = false;
                    // Release or cancel snaps the layout to either open or closed.
                    settle();
                    break;
            }
        } else {
            intercept = false;
        }
        return intercept;
    }

    /**
     * Turns the total drag distance into an offset limited to one direction. Closed allows only
     * upward movement (offset = dy, never above 0); open allows only downward movement from
     * -height (offset = -height + dy). For example, height 1000, open, dy 300 gives -700. Moves
     * under the slop, and moves that leave the offset unchanged, skip the relayout.
     */
    private void drag(float dy) {
        if (Math.abs(dy) < touchSlop) {
            return;
        }
        float oldOffset = offset;
        if (status == Status.CLOSE) {
            if (dy >= 0) {
                offset = 0;
            } else {
                offset = dy;
            }
            if (offset == oldOffset) {
                return;
            }
        } else if (status == Status.OPEN) {
            float top = -getMeasuredHeight();
            if (dy <= 0) {
                offset = top;
            } else {
                offset = top + dy;
            }
            if (offset == oldOffset) {
                return;
            }
        }
        if (LOG_ENABLED) {
            Log.v(TAG, "process, offset: " + offset);
        }
        requestLayout();
    }

    /**
     * Picks the final position using a fixed 200 pixel threshold, then animates from the current
     * offset to it. Closed with height 1000: offset -250 is <= -200, so it opens to -1000 and
     * status becomes OPEN, while -150 springs back to 0. Open: offset -850 is only 150 pulled
     * down, so it returns to -1000, while -700 closes to 0.
     */
    private void settle() {
        boolean open = true;
        int height = getMeasuredHeight();
        float oldOffset = offset;
        int criticalValue = 200;

        if (LOG_ENABLED) {
            Log.d(TAG, "finish, offset: " + offset + ", percent: " + criticalValue);
        }

        if (Status.CLOSE == status) {
            if (offset <= -criticalValue) {
                open = true;
                offset = -height;
                status = Status.OPEN;
            } else {
                // Springing back closed passes open=false, so no listener callback follows.
                open = false;
                offset = 0;
            }
        } else if (Status.OPEN == status) {
            if (offset + height >= criticalValue) {
                open = true;
                offset = 0;
                status = Status.CLOSE;
            } else {
                open = true;
                offset = -height;
            }
        } else {
            open = false;
        }

        animateOffset(oldOffset, offset, open);
    }

    private void animateOffset(float oldOffset, float newOffset) {
        animateOffset(oldOffset, newOffset, true, duration);
    }

    private void animateOffset(float oldOffset, float newOffset, long duration) {
        animateOffset(oldOffset, newOffset, true, duration);
    }

    private void animateOffset(float oldOffset, float newOffset, boolean open) {
        animateOffset(oldOffset, newOffset, open, duration);
    }

    /**
     * Each frame writes the animated value into offset and requests layout, so onLayout moves the
     * children. When the animation ends and open is true, the details view is made visible if the
     * status is OPEN, and the listener, if set, receives the current status.
     */
    private void animateOffset(float oldOffset, float newOffset, final boolean open, final long duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(oldOffset, newOffset);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (open) {
                    if (status == Status.OPEN) {
                        showDetails();
                    }
                    if (listener != null) {
                        listener.onStatusChanged(status);
                    }
                }
            }
        });
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * The details view is made visible only the first time; after that the flag stays false.
     */
    private void showDetails() {
        if (detailsHidden) {
            detailsHidden = false;
            detailsView.setVisibility(VISIBLE);
        }
    }

    /**
     * Called at the start of both touch handlers so canChildScroll checks the pane that is
     * actually showing.
     */
    private void chooseTouchTarget() {
        if (status == Status.CLOSE) {
            currentView = contentView;
        } else {
            currentView = detailsView;
        }
    }

    public int getViewPagerCurrent() {
        return viewPagerCurrent;
    }

    public void setViewPagerCurrent(int viewPagerCurrent) {
        this.viewPagerCurrent = viewPagerCurrent;
    }

    /**
     * Returns the non-decor page whose left edge equals the pager's left padding plus its
     * horizontal scroll, or null when no page lines up.
     */
    private View currentPagerItem(ViewPager pager) {
        int pageLeft = pager.getPaddingLeft() + pager.getScrollX();
        for (int j = 0; j < pager.getChildCount(); j++) {
            View page = pager.getChildAt(j);
            if (!((ViewPager.LayoutParams) page.getLayoutParams()).isDecor && page.getLeft() == pageLeft) {
                return page;
            }
        }
        return null;
    }

    /**
     * Checks the active child itself if it is an AbsListView. If it is a FrameLayout,
     * RelativeLayout or LinearLayout, it checks the first child that is an AbsListView or
     * ScrollView, or a ViewPager's current page when that page is a RecyclerView or ScrollView;
     * those helpers judge direction from status, not dy. Otherwise it falls back to
     * ViewCompat.canScrollVertically(-dy): a finger moving up (dy < 0) asks whether the view can
     * scroll further down.
     */
    protected boolean canChildScroll(int dy) {
        boolean can = false;
        if (currentView instanceof AbsListView) {
            can = canScrollAbsList((AbsListView) currentView);
        } else {
            if (currentView instanceof FrameLayout || currentView instanceof RelativeLayout
                    || currentView instanceof LinearLayout) {
                // A ViewPager whose current page is neither type does not end the loop, so later
                // children are still checked.
                for (int i = 0; i < ((ViewGroup) currentView).getChildCount(); i++) {
                    if (((ViewGroup) currentView).getChildAt(i) instanceof AbsListView) {
                        return canScrollAbsList((AbsListView) (((ViewGroup) currentView).getChildAt(i)));
                    } else if (((ViewGroup) currentView).getChildAt(i) instanceof ScrollView) {
                        return canScrollScrollView((ScrollView) (((ViewGroup) currentView).getChildAt(i)));
                    } else if (((ViewGroup) currentView).getChildAt(i) instanceof ViewPager) {
                        // The item is the page the ViewPager is currently scrolled to.
                        View item = currentPagerItem((ViewPager) (((ViewGroup) currentView).getChildAt(i)));
                        if (item instanceof RecyclerView) {
                            return canScrollRecycler((RecyclerView) item);
                        } else if (item instanceof ScrollView) {
                            return canScrollScrollView((ScrollView) item);
                        }
                    }
                }
            }
            // Before Ice Cream Sandwich, a positive scrollY also counts as scrollable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                if (ViewCompat.canScrollVertically(currentView, -dy) || currentView.getScrollY() > 0) {
                    can = true;
                }
            } else {
                can = ViewCompat.canScrollVertically(currentView, -dy);
            }
        }
        return can;
    }

    /**
     * While open, the list must be back at its top before the layout may close: it reports false
     * only when the list is empty, or when the first visible position is 0 and its first child's
     * top is at or below the top padding. While closed, it reports true if the last visible
     * position is below childCount - 1 or the last child reaches past the list's height.
     */
    protected boolean canScrollAbsList(AbsListView listView) {
        boolean can = true;
        if (status == Status.OPEN) {
            if (listView.getChildCount() <= 0
                    || (listView.getFirstVisiblePosition() <= 0 && listView.getChildAt(0).getTop() >= listView.getPaddingTop())) {
                can = false;
            }
        } else {
            int count = listView.getChildCount();
            if (count > 0) {
                if (listView.getLastVisiblePosition() < count - 1) {
                    return can;
                }
                if (listView.getChildAt(count - 1).getBottom() > listView.getMeasuredHeight()) {
                    return can;
                }
            }
            can = false;
        }
        return can;
    }

    /**
     * Same rule as canScrollAbsList. While open, it is false only when the view is empty or at its
     * top. While closed, it is true if the view can still scroll down or its last child reaches
     * past its height.
     */
    protected boolean canScrollRecycler(RecyclerView recyclerView) {
        boolean can = true;
        if (status == Status.OPEN) {
            if (recyclerView.getChildCount() <= 0
                    || (recyclerView.getScrollY() <= 0 && recyclerView.getChildAt(0).getTop() >= recyclerView.getPaddingTop())) {
                can = false;
            }
        } else {
            int count = recyclerView.getChildCount();
            if (count > 0) {
                if (ViewCompat.canScrollVertically(recyclerView, 1)) {
                    return can;
                }
                if (recyclerView.getChildAt(count - 1).getBottom() > recyclerView.getMeasuredHeight()) {
                    return can;
                }
            }
            can = false;
        }
        return can;
    }

    /**
     * While closed, the last child's bottom is reduced by scrollY, which gives how far the content
     * still extends below the visible area.
     */
    protected boolean canScrollScrollView(ScrollView scrollView) {
        boolean can = true;
        if (status == Status.OPEN) {
            if (scrollView.getChildCount() <= 0
                    || (scrollView.getScrollY() <= 0 && scrollView.getChildAt(0).getTop() >= scrollView.getPaddingTop())) {
                can = false;
            }
        } else {
            int count = scrollView.getChildCount();
            if (count > 0) {
                if (ViewCompat.canScrollVertically(scrollView, 1)) {
                    return can;
                }
                if (scrollView.getChildAt(count - 1).getBottom() - scrollView.getScrollY() > scrollView.getMeasuredHeight()) {
                    return can;
                }
            }
            can = false;
        }
        return can;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        SavedState savedState = new SavedState(parcelable);
        savedState.offset = offset;
        savedState.status = status.ordinal();
        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Puts the offset and status back directly without animating, shows the details view if
        // the layout was open, then relayouts.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        offset = savedState.offset;
        status = Status.valueOf(savedState.status);
        if (status == Status.OPEN) {
            detailsView.setVisibility(VISIBLE);
        }
        requestLayout();
    }

    public enum Status {
        /**
         * 关闭状态
         */
        CLOSE,
        /**
         * 打开状态
         */
        OPEN;

        /**
         * Maps 0 to CLOSE and 1 to OPEN; any other number falls back to CLOSE.
         */
        public static Status valueOf(int ordinal) {
            if (0 == ordinal) {
                return CLOSE;
            } else if (1 == ordinal) {
                return OPEN;
            }
            return CLOSE;
        }
    }

    /**
     * Writes the offset as a float, then the status as an int; the Parcel constructor reads them
     * back in the same order.
     */
    static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {

            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        private float offset;
        private int status;

        public SavedState(Parcel in) {
            super(in);
            offset = in.readFloat();
            status = in.readInt();
        }

        public SavedState(Parcelable parcelable) {
            super(parcelable);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeFloat(offset);
            dest.writeInt(status);
        }
    }

    /**
     * Called at the end of an open or close animation with the status that was reached.
     */
    public interface OnSlideDetailsListener {

        void onStatusChanged(Status status);

    }

}
