/*
 * Lays children out as a wrapping flow, left to right, starting a new row when the next child plus
 * the horizontal gap would pass the exact width. onMeasure records each child's row and each row's
 * tallest height in two sparse arrays. onLayout reads those arrays, so it relies on a measure pass
 * having run first. An Adapter fills the children through setAdapter and refresh. A single click
 * listener reports a child's index, taken from its tag, to OnItemClickListener.
 */
package com.welratec.subscriber.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.subscriber.R;

public class FloatingLayout extends ViewGroup {

    private Adapter adapter;
    //item的水平间隔
    private int horizontalSpace;
    //每一行的垂直间隔
    private int verticalSpace;
    //孩子对应的行数
    private SparseIntArray childRows;
    //每一行的高度
    private SparseIntArray rowHeights;

    private OnItemClickListener itemClickListener;

    public FloatingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        context.getResources().getDisplayMetrics();
        horizontalSpace = context.getResources().getDimensionPixelSize(R.dimen.grid_h_space);
        verticalSpace = context.getResources().getDimensionPixelSize(R.dimen.grid_v_space);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only an exact width is accepted, because wrapping needs a fixed row width; other modes
        // throw IllegalArgumentException.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            throw new IllegalArgumentException("unsupport width  measure mode!");
        }
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int row = 0;
        int rowWidth = 0;
        int rowHeight = 0;//每一行的高度
        int flowHeight = 0;//总的layout高度
        int childCount = getChildCount();
        // The arrays are cleared on every pass so that entries from a previous child count do not
        // remain.
        resetSparseArrays();
        //子项宽度最多为布局宽度
        int childMeasureWidth = MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST);
        //换行标志
        boolean newRow = true;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            child.measure(childMeasureWidth, heightMeasureSpec);
            int cHeight = child.getMeasuredHeight();
            int cWidth = child.getMeasuredWidth();
            if (i == 0) {
                rowHeight = cHeight;
            }
            // Example with width 100, gaps of 10 horizontal and 8 vertical, and three children 40
            // wide and 20, 30, 20 tall. Children 0 and 1 fill row 0 to a width of 90. Child 2
            // would reach 140, so it starts row 1. The height is 30 + 20 plus one gap of 8 per
            // row, which gives 66.
            int newWidth = rowWidth + cWidth + getHorizontalSpace(i == 0);
            if (newWidth > w) {
                ++row;
                flowHeight += rowHeight;
                rowHeight = cHeight;
                //新起一行了，horizontalSpace不计算了
                newRow = true;
            } else {
                rowHeight = Math.max(rowHeight, cHeight);
                newRow = false;
            }
            //第一个控件是特殊的
            if (i == 0) {
                // The first child always opens row 0, even though the width check treats it as
                // fitting in the current row.
                newRow = true;
            }
            //开始换行，更新flowHeight
            if (newRow) {
                //累计高度
                flowHeight += verticalSpace;
                rowWidth = cWidth;
            } else {
                rowWidth += cWidth + horizontalSpace;
            }
            // This runs on every child, so the row's entry ends as the tallest child's height.
            rowHeights.put(row, rowHeight);
            childRows.put(i, row);
        }

        //最后一行的高度是不会自己累计的，因此要累计一次
        if (childCount > 0) {
            // Only earlier rows are added when a new row starts, so the open row's height is added
            // here.
            flowHeight += rowHeight;
        }

        Log.d("float", childCount + "height" + flowHeight);
        setMeasuredDimension(w, flowHeight);
    }

    private void resetSparseArrays() {
        if (childRows == null) {
            childRows = new SparseIntArray();
        } else {
            childRows.clear();
        }
        if (rowHeights == null) {
            rowHeights = new SparseIntArray();
        } else {
            rowHeights.clear();
        }
    }

    private int getHorizontalSpace(boolean newLine) {
        return newLine ? 0 : horizontalSpace;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        int left = 0;
        int currentRow = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each layout pass replaces any tag and click listener the adapter set on its views
            // with the child index and the shared listener.
            child.setTag(i);
            child.setOnClickListener(onClickListener);
            int rowWidth = child.getMeasuredWidth();
            int rowHeight = child.getMeasuredHeight();
            int row = childRows.get(i);
            // Moving to a new row advances top by the previous row's height plus the gap and
            // resets left. Children keep their measured size and are aligned to the top of their
            // row.
            if (row > currentRow) {
                top += rowHeights.get(currentRow) + verticalSpace;
                currentRow = row;
                left = 0;
            } else {
                if (i != 0) {
                    left += horizontalSpace;
                }
            }
            child.layout(left, top, left + rowWidth, top + rowHeight);
            left += rowWidth;
        }
    }

    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            Object object = v.getTag();
            if (object != null && object instanceof Integer) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick((Integer) object);
                }
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * refresh rebuilds every child from getCount and getView. It does nothing until setAdapter has
     * attached the layout as parent.
     */
    public static abstract class Adapter {

        public FloatingLayout parent;

        protected abstract int getCount();

        protected abstract View getView(int position);

        public final void refresh() {
            if (parent != null) {
                parent.removeAllViews();
                parent.addAdapterViews();
            }
        }

        private void attach(FloatingLayout parent) {
            this.parent = parent;
        }

        /**
         * Reads the child at index from the attached layout.
         */
        public View getChildView(int index) {
            return parent.getChildAt(index);
        }
    }

    /**
     * Passing null clears the reference but leaves the current children in place.
     */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attach(this);
            adapter.refresh();
        }
    }

    private void addAdapterViews() {
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i);
                addView(child);
            }

        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return createDefaultLayoutParams();
    }

    protected LayoutParams createDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    public LayoutParams createLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends MarginLayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int w, int h) {
            super(w, h);
        }

        public LayoutParams(MarginLayoutParams lp) {
            super(lp);
        }

        public LayoutParams(ViewGroup.LayoutParams lp) {
            super(lp);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
