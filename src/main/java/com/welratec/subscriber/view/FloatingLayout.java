/*
 * Lays children out left to right and wraps them into rows, with fixed horizontal and vertical
 * gaps read from dimension resources. onMeasure decides each child's row and each row's height and
 * stores them in two SparseIntArrays. onLayout then reads those maps, so it depends on a measure
 * pass over the same children. Children can come from an ItemAdapter, which setAdapter attaches
 * and refresh rebuilds. During layout every child gets its index as its tag and the one shared
 * FloatingChildClickListener.
 */
package com.welratec.subscriber.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.welratec.subscriber.R;

public class FloatingLayout extends ViewGroup{
    private SparseIntArray rowHeights, childRows;
    private int verticalSpacing, horizontalSpacing;
    /**
     * One listener instance is shared by all children; onLayout stores each child's index in its
     * tag.
     */
    private View.OnClickListener childClickListener = new FloatingChildClickListener(this);
    private ItemAdapter adapter;
    public interface OnRowChangeListener{
        public void onRowChanged(int position);
    }
    OnRowChangeListener rowListener;

    /**
     * Supplies child views by position. parent is set only by setAdapter; before that, refresh
     * does nothing and getChildAt throws NullPointerException.
     */
    public abstract static class ItemAdapter {
        public FloatingLayout parent;

        protected abstract View getView(int position);
        protected abstract int getCount();

        /**
         * Drops all current children and re-adds getCount() views, so every refresh asks getView
         * again for each position.
         */
        public final void refresh(){
            if (parent != null) {
                parent.removeAllViews();
                parent.fillFromAdapter();
            }
        }

        private void attach(FloatingLayout parent){
            this.parent = parent;
        }
        public View getChildAt(int index){
            return parent.getChildAt(index);
        }
    }
    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return createDefaultLayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    public FloatingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        context.getResources().getDisplayMetrics();
        horizontalSpacing = context.getResources().getDimensionPixelSize(R.dimen.grid_h_space);
        verticalSpacing = context.getResources().getDimensionPixelSize(R.dimen.grid_v_space);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only an EXACTLY width is accepted because rows wrap against that width; AT_MOST or
        // UNSPECIFIED widths throw.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            throw new IllegalArgumentException("unsupport width  measure mode!");
        }
        final int specWidth = MeasureSpec.getSize(widthMeasureSpec);
        int rowWidth = 0;
        final int childCount = getChildCount();
        int maxRowHeight = 0, totalHeight = 0;
        resetMaps();

        int row = 0;
        // Children are measured with AT_MOST of the full width, so each may be at most one row
        // wide; the parent's height spec is passed through unchanged.
        int alignmentWidth = MeasureSpec.makeMeasureSpec(specWidth, MeasureSpec.AT_MOST);
        boolean startsRow = true;
        // Example with width 300, horizontal gap 10, widths 100, 100, 100 and heights 40, 50, 30:
        // the third child needs 210 + 10 + 100 = 320 > 300, so it starts row 1. Row 0 records 50
        // and row 1 records 30.
        for(int i = 0;i < childCount;i ++){
            final View child = getChildAt(i);
            child.measure(alignmentWidth, heightMeasureSpec);
            final int height = child.getMeasuredHeight();
            final int width = child.getMeasuredWidth();
            if (i == 0) {
                maxRowHeight = height;
            }
            // wrap to a new row when the child no longer fits
            if ((rowWidth + horizontalGap(i == 0) + width) > specWidth) {
	            startsRow = true;
	            rowWidth = width;

                // Closing a row adds its tallest height, and the new child's height starts the
                // next row's maximum.
                totalHeight += maxRowHeight;
                row++;
                maxRowHeight = height;
            }else{
                rowWidth = rowWidth + width + horizontalGap(i == 0);
                maxRowHeight = Math.max(maxRowHeight, height);
	            startsRow = false;
            }
            // the first child always counts as the start of a row
            if (i == 0) {
                startsRow = true;
            }
            if (startsRow) {
                // Each row start adds one verticalSpacing, row 0 included, so in the example the
                // total is 50 + 30 plus two spacings.
                totalHeight += verticalSpacing;
            }
            // Rewritten on each iteration, so a row's entry ends up as the running maximum over
            // all its children.
            rowHeights.put(row, maxRowHeight);
            childRows.put(i, row);
        }

        if (childCount > 0) {
            // The last row has no later wrap to add its height, so it is added here; with no
            // children the height stays zero.
            totalHeight += maxRowHeight;
        }
        Log.d("float", childCount + "height" + totalHeight);
        setMeasuredDimension(specWidth, totalHeight);
    }

    /**
     * The arrays are kept across passes and only cleared, so no rows from an earlier child count
     * remain.
     */
    private void resetMaps() {
        if(childRows == null){
            childRows = new SparseIntArray();
        }else{
            childRows.clear();
        }
        if(rowHeights == null){
            rowHeights = new SparseIntArray();
        }else{
            rowHeights.clear();
        }
    }

    private int horizontalGap(boolean first){
        return first ? 0 : horizontalSpacing;
    }

    /**
     * Positions are relative to this view's top-left corner, ignoring l, t, padding and margins. A
     * new row resets x to 0 and moves down by the previous row's height plus verticalSpacing: with
     * verticalSpacing 8 and row 0 height 50, row 1 starts at y 58.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int lastRight = 0, lastBottom = 0, lastRow = 0;
        for(int j = 0;j < getChildCount();j ++){
           final View child = getChildAt(j);
            child.setTag(j);
            child.setOnClickListener(childClickListener);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            int row = childRows.get(j);
            if (row > lastRow) {
                lastRow = row;
                lastRight = 0;
                // Adding only the row directly above is enough because childRows grows by at most
                // one per child.
                lastBottom += rowHeights.get(lastRow - 1) + verticalSpacing;
            }else{
                if(j != 0){
                    lastRight += horizontalSpacing;
                }
            }
            child.layout(lastRight, lastBottom, lastRight + width, lastBottom + height);
	        lastRight += width;
        }
    }

    public void setRowListener(OnRowChangeListener rowListener) {
        this.rowListener = rowListener;
    }

    /**
     * Passing null clears the field but leaves the current children in place.
     */
    public void setAdapter(ItemAdapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attach(this);
            adapter.refresh();
        }
    }

    private void fillFromAdapter() {
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addView(adapter.getView(i));
            }
        }
    }

    protected LayoutParams createDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
    }

    public LayoutParams createLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * Margins from XML are parsed into these params, but measuring and layout here use only
     * measured sizes and the two spacings.
     */
    public static class LayoutParams extends MarginLayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
