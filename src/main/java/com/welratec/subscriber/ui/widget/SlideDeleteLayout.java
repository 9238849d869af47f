/*
 * A list row that reveals a remove button by scrolling its own contents left. The constructor
 * inflates a layout holding a content frame and the button; setContentView puts the caller's view
 * into that frame. The class does not read touches itself: callers move it with slideBy, test hits
 * with isInRemoveArea, and can use getMaxSildeWidth as the largest offset. Clicking the button
 * animates the scroll back to zero and then fires the OnRemoveListener.
 */
package com.welratec.subscriber.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.subscriber.R;

/**
 * 滑动删除.
 */
public class SlideDeleteLayout extends LinearLayout {

    private Button removeButton;
    private static final int SLIDE_DURATION = 300;

    private OnRemoveListener removeListener;

    /**
     * 删除事件侦听器
     */
    public interface OnRemoveListener {
        /**
         * 删除事件
         */
        void onRemove();
    }

    public SlideDeleteLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        // Keeps focusable children such as the button from taking focus, so the row as a whole
        // keeps receiving focus.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        LayoutInflater.from(context).inflate(R.layout.remove_item, this, true);
        removeButton = (Button) findViewById(R.id.removewBtn);
        removeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Passing minus the current scroll animates back to 0, closing the row before the
                // listener runs.
                slideBy(0 - getScrollX());
                if (removeListener != null) {
                    removeListener.onRemove();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * 设置内容区域
     * @param v 内容视图
     */
    public void setContentView(View v){
        FrameLayout content= (FrameLayout) findViewById(R.id.content_view);
        content.addView(v);
    }

    /**
     * 设置删除按钮文本
     * @param btnText  文本
     */
    public void setBtnTxt(String btnText){
        removeButton.setText(btnText);
    }

    /**
     * 获取可滑动的最大宽度
     * @return 删除按钮宽度
     */
    public int getMaxSildeWidth(){
        // Only meaningful after layout; before measuring, the button's width is 0.
        return removeButton.getWidth();
    }

    /**
     * 是否在删除按钮区域
     * @param event 触摸事件对象
     * @return true 在范围内
     */
    public boolean isInRemoveArea(MotionEvent event){
        int x= (int) event.getX();
        // Compares the event's x in this view's coordinates against the right-hand strip the width
        // of the button; e.g. width 720 and button 160 gives a hit for x >= 560.
        return x>=(getWidth()-removeButton.getWidth());
    }

    /**
     * 设置删除事件
     * @param listener {@link OnRemoveListener}
     */
    public void setOnRemoveBtnClickListener(OnRemoveListener listener){
        removeListener=listener;
    }

    /**
     * 偏移,Content 向左滑动,删除按钮就会显示
     * @param distX 偏移 X距离
     */
    public void slideBy(int distX){
        // Negative distances scroll back toward 0, positive ones push the content further left.
        ValueAnimator valueAnimator= ValueAnimator
                .ofInt(getScrollX(), getScrollX() + distX);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Scales time to distance so a full reveal takes 300 ms; e.g. a 100 px move with a 200 px
        // button lasts 150 ms.
        int duration = (int) (Math.abs(distX) * 1.0f/getMaxSildeWidth() * SLIDE_DURATION);
        valueAnimator.setDuration(duration);
        valueAnimator.start();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int scollX= (Integer) animation.getAnimatedValue();
                scrollTo(scollX,0);
            }
        });

    }
}
