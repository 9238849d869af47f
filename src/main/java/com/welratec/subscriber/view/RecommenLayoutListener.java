/*
 * One-shot global layout listener that sets the height of the RecommenView's viewPager. It uses
 * the width left for three pictures in a row, after padding and two picture gaps, and applies a
 * 1.33 height ratio.
 */
package com.welratec.subscriber.view;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.welratec.subscriber.R;

/**
 * 初始化时根据图片宽度设置图片区域的高度，只在第一次布局时设置
 *
 */
class RecommenLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final RecommenView recommenView;

    RecommenLayoutListener(RecommenView recommenView) {
        this.recommenView = recommenView;
    }

    @Override
    public void onGlobalLayout() {
        int totalWidth = recommenView.getWidth();
        // Left padding is counted twice to stand for both sides.
        int layoutHspace = recommenView.getPaddingLeft() * 2;
        int recommendHspace = recommenView.getContext().getResources()
                .getDimensionPixelSize(R.dimen.pic_hspace);
        int picHspace = 2 * recommendHspace;
        // 一行三张图片
        int picWidth = (totalWidth - picHspace - layoutHspace)
                / 3;
        ViewGroup.LayoutParams lp = recommenView.viewPager.getLayoutParams();
        lp.height = (int) (picWidth * 1.33f);
        // Removing the listener here limits the sizing to the first layout pass.
        recommenView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
