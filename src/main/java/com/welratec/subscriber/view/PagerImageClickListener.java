/*
 * Click handler for the images in a PagerImageView that forwards the tapped view and its tag to
 * the view's item listener when one is set.
 */
package com.welratec.subscriber.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 图片的点击监听
 */
class PagerImageClickListener implements View.OnClickListener {
    final PagerImageView pagerImage;

    PagerImageClickListener(PagerImageView pagerImage) {
        this.pagerImage = pagerImage;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (pagerImage.onItemClickListener != null) {
            // Each image's tag must be an Integer, otherwise this cast throws ClassCastException.
            Integer tag = (Integer) v.getTag();
            pagerImage.onItemClickListener.onItemClick(v, tag);
        }
    }
}
