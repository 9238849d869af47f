/*
 * Lays out one row of up to columns children in equal-width cells, each centred vertically, as one
 * page of ViewGroupPager. onMeasure uses exact sizes when given and otherwise sums the child
 * widths. onLayout splits the inner width into cells and throws if there are more children than
 * columns. When the drawDivider flag is set, onDraw paints a 1 dp gray vertical line at each
 * column boundary between occupied cells.
 */
package com.welratec.subscriber.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.welratec.subscriber.R;
import com.welratec.subscriber.util.DeviceUtil;

public class ViewGroupPageContainer extends ViewGroup{

    private static final String TAG = "ViewGroupPageItem";


    /**
     * Number of equal cells; layout and drawing divide by it, so it must be positive.
     */
    private int columns = 3;
    private int width, height;
    private Context context;

    private Paint linePaint;
    private int lineWidth;



    private boolean drawDividers;


    public ViewGroupPageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null){
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ViewGroupPager);
            // This reads drawDivider of the ViewGroupPager styleable. ViewGroupPager passes its own
            // attrs to each page, so the flag comes from the pager's XML.
            drawDividers = ta.getBoolean(R.styleable.ViewGroupPager_drawDivider, false);
            ta.recycle();
        }
        // With dividers off, onDraw is skipped entirely.
        setWillNotDraw(!drawDividers);
        this.context = context;
        initPaint();
    }

    private void initPaint(){
        linePaint = new Paint();
        linePaint.setColor(getResources().getColor(R.color.gray));
        int dip = 1;
        // A 1 dp stroke converted to pixels and truncated, e.g. 1.5 at density 1.5 becomes 1.
        lineWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, DeviceUtil.getDisplayMetrics(context));
        linePaint.setStrokeWidth(lineWidth);
    }

    public ViewGroupPageContainer(Context context) {
        this(context, null);
    }



    public void setColumns(int columns){
        this.columns = columns;
        // A new column count takes effect only at the next layout pass, so one is requested.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int hSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int childCount = getChildCount();
        int mWidth = 0, mHeight = 0;
        mWidth += getPaddingLeft() + getPaddingRight();
        mHeight += getPaddingBottom() + getPaddingTop();
        for (int i=0;i<childCount;i++){
            View child = getChildAt(i);
            // Each child is measured against this view's own specs, not against a per-column
            // share.
            this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
            mWidth += child.getMeasuredWidth();
            mHeight = Math.max(mHeight, child.getMeasuredHeight() + getPaddingBottom() + getPaddingTop());
        }
        int w, h;
        // Only an EXACTLY spec uses its size. Otherwise the result is padding plus the summed
        // widths and the tallest height of all children.
        w = MeasureSpec.EXACTLY == wSpecMode ? MeasureSpec.getSize(widthMeasureSpec) : mWidth;
        h = MeasureSpec.EXACTLY == hSpecMode ? MeasureSpec.getSize(heightMeasureSpec) : mHeight;


        w = Math.max(w, this.getSuggestedMinimumWidth());
        h = Math.max(h, this.getSuggestedMinimumHeight());
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are positioned only when this view's bounds change.
        if (changed){
            int w = getMeasuredWidth();
            int h = getMeasuredHeight();
            int paddingTop = getPaddingTop();
            int paddingLeft = getPaddingLeft();
            int paddingBottom = getPaddingBottom();
            int paddingRight = getPaddingRight();
            // Each cell is the inner width over columns minus 2 px, and each child starts 2 px
            // into its cell. E.g. width 300, no padding, 3 columns: cells are 98 wide, child 0
            // spans 2..98 and child 1 spans 100..196.
            int itemWidth = (w - paddingLeft - paddingRight)/columns - 2;
            int childCount = getChildCount();
            if (childCount > columns){
                throw new RuntimeException("childCount > column");
            }
            for (int i=0;i<childCount;i++){
                View child = getChildAt(i);
                int childHeight = child.getMeasuredHeight();
                // Centres the child in the full height, e.g. height 100, top padding 10, bottom
                // padding 0, child 40: top 10+50-20=40, bottom 50+20+10=80.
                int childTop = paddingTop + h/2 - childHeight/2;
                int childBottom = h/2 + childHeight/2 + paddingTop - paddingBottom;
                child.layout(paddingLeft + i*itemWidth + 2, childTop, paddingLeft + i*itemWidth+itemWidth, childBottom);
            }
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawDividers){
            height = getHeight();
            width = getWidth();
            int count = getChildCount();
            // One line fewer than the child count, so lines fall only between occupied cells; with
            // one child or none, nothing is drawn.
            count = getDividerCount(count);
            int paddingLeft = getPaddingLeft();
            int columnWidth = getColumnWidth();
            for (int i=1;i<=count;i++){
                // Line i sits i column widths right of the left padding and spans the whole
                // height, e.g. x=100 and x=200 for width 300 with 3 children.
                canvas.drawLine(columnWidth*i + paddingLeft, 0, columnWidth*i + paddingLeft, height, linePaint);
            }
        }
    }


    private int getColumnWidth(){
        return (getMeasuredWidth() - getPaddingLeft() - getPaddingRight())/columns;
    }

    private int getDividerCount(int count){
        return count - 1;
    }
}
