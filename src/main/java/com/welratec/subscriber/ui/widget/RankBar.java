/*
 * Draws a fixed row of five star bitmaps for a float rank, choosing a full, half or empty image
 * for each star. Measuring loads the bitmaps and sets the per-star size that onDraw uses, so
 * drawing depends on a prior measure pass. setRank only stores the value and invalidates, and star
 * states are recomputed on every draw.
 */
package com.welratec.subscriber.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.welratec.subscriber.R;

/**
 * 本控件总的属性包括：宽高，rank
 */
@NBSInstrumented
public class RankBar extends View {
    private static final int STAR_COUNT = 5;// 本控件只能是5个星星

    private static final int SPACING_DP = 4;
    private static final int STATE_EMPTY = 0;
    private static final int STATE_HALF = 1;
    private static final int STATE_FULL = 2;
    private Paint paint;
    /**
     * Not clamped: 4.5 or more fills all five stars, and 0 or less empties them.
     */
    private float rank;
    private int[] starStates;
    private int starSpacing;
    private int itemHeight;
    private int itemWidth;

    /**
     * Bitmaps are decoded on the first measure and then reused.
     */
    private boolean bitmapsLoaded; // 是否加载图片，rankbar在listview里面的时候，判断是否加载位图
    private Bitmap emptyStar;
    private Bitmap fullStar;
    private Bitmap halfStar;

    public RankBar(Context context) {
        super(context);
        starStates = new int[STAR_COUNT];
        initPaint();
    }

    public RankBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starStates = new int[STAR_COUNT];
        initPaint();
    }

    public RankBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        starStates = new int[STAR_COUNT];
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // 4 dp converted to pixels for the screen density. It sits between stars only, not at the
        // ends.
        starSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SPACING_DP, this
                .getContext().getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int[] total = getTotalSize();
        int measureWidth;
        int measureHeight;
        // An exact spec is used as given. AT_MOST and UNSPECIFIED both take the content size, even
        // beyond an AT_MOST limit.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            measureWidth = total[0];
        }

        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            measureHeight = total[1];
        }
        setMeasuredDimension(measureWidth, measureHeight);
    }

    /**
     * 总共占宽、高度
     */
    private int[] getTotalSize() {
        // Takes star size from the full-star image that onDraw draws, scaled to the screen
        // (its bounds alone can come unscaled). With 20 px stars and 8 px spacing, width is 5*20 + 4*8 = 132 plus padding.
        loadBitmaps();
        itemHeight = fullStar.getHeight();
        itemWidth = fullStar.getWidth();

        int height = getPaddingTop() + getPaddingBottom() + itemHeight;
        int width = getPaddingLeft() + getPaddingRight() + itemWidth * STAR_COUNT + starSpacing
                * (STAR_COUNT - 1);
        return new int[]{width, height};
    }

    public void setRank(float rank) {
        this.rank = rank;
        invalidate();
    }

    private void loadBitmaps() {
        // The flag stops repeated decoding, since both onMeasure and onDraw call this method.
        if (!bitmapsLoaded) {
            emptyStar = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.list_pic_evaluate1);
            fullStar = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.list_pic_evaluate);
            halfStar = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.list_pic_evaluate_half);
            bitmapsLoaded = true;
        }
    }

    private void updateStarStates() {
        loadBitmaps();
        if (starStates == null) starStates = new int[STAR_COUNT];
        for (int i = 0; i < STAR_COUNT; i++) {
            // A star is full once rank reaches its halfway point, empty when rank is at or below
            // its index, and half only in between. Rank 2.3 gives stars 0–1 full, star 2 half (2 <
            // 2.3 < 2.5) and stars 3–4 empty. Rank 2.5 makes star 2 full.
            if (rank >= i + 1 || rank >= i + 1 - 0.5) {
                starStates[i] = STATE_FULL;
            } else if (rank <= i) {
                starStates[i] = STATE_EMPTY;
            } else {//i<X<i+0.5
                starStates[i] = STATE_HALF;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateStarStates();
        int itemLeft = getPaddingLeft();
        // Centers the stars vertically: height 30 with 20 px stars gives a top of 5. Horizontally
        // they start at the left padding, so any extra width stays on the right.
        int itemTop = getMeasuredHeight() / 2 - itemHeight / 2;
        Bitmap item;
        for (int i = 0; i < STAR_COUNT; i++) {
            item = starStates[i] == STATE_FULL ? fullStar : (starStates[i] == STATE_HALF ? halfStar
                    : emptyStar);
            canvas.drawBitmap(item, itemLeft, itemTop, paint);
            itemLeft += itemWidth + starSpacing;
        }
    }
}
