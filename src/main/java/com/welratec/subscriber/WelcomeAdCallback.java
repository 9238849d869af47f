/*
 * Shows the first startup advertisement on the welcome screen. WelcomeAdTask creates this callback
 * with itself as owner. A successful result with at least one ad and a non-empty picture path has
 * that path appended to the picture base URL. The image is then loaded into the welcome_img view
 * through the shared ImageLoader. Every other case leaves the welcome image as it is.
 */
package com.welratec.subscriber;

import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welratec.subscriber.javabean.AdvertisementInfo;
import com.welratec.subscriber.javabean.AdvertisementListResult;
import com.welratec.subscriber.app.AppConstants;
import com.welratec.subscriber.util.ImageOptions;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;
import java.util.List;

class WelcomeAdCallback extends JsonResponseHandler {
    final WelcomeAdTask task;


    WelcomeAdCallback(final WelcomeAdTask task, Type type) {
        super(type);

        this.task = task;
    }

    @Override
    public void handleParsed(final int code, Object result) {
        AdvertisementListResult payload = (AdvertisementListResult) result;

        handleAdResult(code, payload);
    }

    public void handleAdResult(final int code, final AdvertisementListResult payload) {
        super.handleParsed(code, payload);

        if (ResultHelper.isSuccess(payload)) {
            List<AdvertisementInfo> list = payload.getAdvertisementList();

            if (list != null && list.size() > 0) {
                // Only the first entry is used; any further ads in the list are ignored.
                AdvertisementInfo info = list.get(0);

                String imageUrl = info.getPicture();
                if (!TextUtils.isEmpty(imageUrl)) {
                    ImageView cover = (ImageView) task.activity.findViewById(R.id.welcome_img);
                    ImageLoader.getInstance().displayImage(AppConstants.getPicBaseUrl(task.activity)+imageUrl,cover,
                            ImageOptions.createNoImageOptions());
                }
            }
        }
    }
}
