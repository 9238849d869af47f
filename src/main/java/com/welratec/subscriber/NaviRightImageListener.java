package com.welratec.subscriber;

import android.view.View;
import android.widget.ImageView;

/**
 * Forwards a click on the navigation bar's right image to BaseActivity.onNaviRightImageClick.
 */
class NaviRightImageListener implements View.OnClickListener {
    final BaseActivity activity;
    final ImageView imageView;

    NaviRightImageListener(BaseActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        activity.onNaviRightImageClick(imageView);
    }
}
