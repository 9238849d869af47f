/*
 * Handles a share target chosen in the share popup by opening the share screen with the product
 * title and a picture link.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.view.SharePopupWindow;

import java.util.List;

class PressDetailShareListener implements SharePopupWindow.OnShareListener {

    final PressDetailActivity activity;

    PressDetailShareListener(PressDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShare(int category) {
        // With no product info, the choice is ignored.
        if (activity.productInfo != null) {
            List<String> pictures = activity.productInfo.getPictures();
            String url = "";
            if (pictures != null && pictures.size() > 0) {
                // Only the first picture is used; with no pictures, the url stays empty.
                url = "http://pic.media-host.example/pic/" + pictures.get(0);
            }
            ActivityNavigator.openShare(activity, category, activity.productInfo.getTitle(), url);
        }
    }
}
