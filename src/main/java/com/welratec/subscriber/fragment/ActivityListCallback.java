/*
 * Handles the single-advertisement reply for an ActivityListFragment and passes the resulting list
 * to its showAdvertisement. The request URL doubles as the cache key. A successful reply with
 * items is written under that key, a "special success" reply reads the stored result back, and any
 * other reply passes null, which leaves the header banner as it was.
 */
package com.welratec.subscriber.fragment;

import com.welratec.subscriber.javabean.AdvertisementInfo;
import com.welratec.subscriber.javabean.AdvertisementListResult;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 获取活动列表广告
 */
class ActivityListCallback extends JsonResponseHandler<AdvertisementListResult> {
    final ActivityListFragment fragment;
    /**
     * This is the same URL that loadActivities used for the version lookup, so reads and writes
     * hit the entry that version came from.
     */
    final String cacheKey;

    ActivityListCallback(ActivityListFragment fragment, Type type, String url) {
        super(type);
        this.fragment = fragment;
        this.cacheKey = url;
    }

    @Override
    public void handleParsed(int statusCode, AdvertisementListResult response) {
        super.handleParsed(statusCode, response);

        List<AdvertisementInfo> advertisements = null;
        if (ResultHelper.isSuccess(response)) {
            advertisements = response.getAdvertisementList();
            if (advertisements != null && advertisements.size() > 0) {
                fragment.adCache.writeObject(cacheKey, response);
            }
        } else if (ResultHelper.isSpecialSuccess(response)) {
            AdvertisementListResult result = fragment.adCache.readAs(cacheKey, AdvertisementListResult.class);
            if (result != null) {
                advertisements = result.getAdvertisementList();
            }
        }
        fragment.showAdvertisement(advertisements);
    }

    @Override
    public void handleParseError(int statusCode, Throwable error) {
        super.handleParseError(statusCode, error);
    }
}
