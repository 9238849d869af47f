// Stand-in for the wheel-picker library com.pickerview.lib (no registry serves it): a drawn wheel
// that shows the adapter's items, five rows with the current one in the middle between two lines;
// dragging up or down moves the current item one row per row height. Field a is the text size in px.
package com.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    /** Text size in px; callers set it before the wheel is shown. */
    public int a;

    private g_2 adapter;
    private int currentItem;
    private boolean cyclic;
    private float lastY;
    private float offset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        a = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(g_2 adapter) {
        this.adapter = adapter;
        setCurrentItem(currentItem);
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Clamped to the adapter's items (0 while there are none). */
    public void setCurrentItem(int index) {
        int count = count();
        currentItem = count == 0 ? 0 : Math.max(0, Math.min(index, count - 1));
        offset = 0;
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.a();
    }

    private int itemHeight() {
        return a * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int longest = adapter == null ? 0 : adapter.b();
        int width = getPaddingLeft() + getPaddingRight() + Math.max(longest + 2, 4) * a;
        int height = getPaddingTop() + getPaddingBottom() + itemHeight() * VISIBLE_ITEMS;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float rowHeight = itemHeight();
        float centerTop = (getHeight() - rowHeight) / 2f;
        paint.setTextSize(a);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerTop, getWidth(), centerTop, paint);
        canvas.drawLine(0, centerTop + rowHeight, getWidth(), centerTop + rowHeight, paint);
        for (int row = -(VISIBLE_ITEMS / 2) - 1; row <= VISIBLE_ITEMS / 2 + 1 && count > 0; row++) {
            int index = currentItem + row;
            if (cyclic) index = ((index % count) + count) % count;
            String text = adapter.a(index);
            if (text == null) continue;
            float baseline = centerTop + row * rowHeight + offset + (rowHeight - paint.ascent() - paint.descent()) / 2f;
            paint.setColor(row == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(text, getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                int count = count();
                float rowHeight = itemHeight();
                // Dragging down brings earlier items to the middle, dragging up later ones.
                while (offset > rowHeight / 2f && count > 0 && (cyclic || currentItem > 0)) {
                    currentItem = (currentItem - 1 + count) % count;
                    offset -= rowHeight;
                }
                while (offset < -rowHeight / 2f && count > 0 && (cyclic || currentItem < count - 1)) {
                    currentItem = (currentItem + 1) % count;
                    offset += rowHeight;
                }
                offset = Math.max(-rowHeight / 2f, Math.min(rowHeight / 2f, offset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
