/*
 * Loads one level of the region picker in DeliveryDistrictionActivity, with the level and cache
 * key fixed when the callback is created. A successful reply is shown and, when it has rows,
 * written to provinceCache under cacheKey. A failed or unparseable reply shows the activity's
 * cachedItems instead. loading is cleared on both paths.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.javabean.ProvinceInfo;
import com.welratec.subscriber.javabean.ProvinceListResult;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

class ProvinceListCallback extends JsonResponseHandler<ProvinceListResult> {
    final DeliveryDistrictionActivity activity;
    final int level;
    final String cacheKey;

    ProvinceListCallback(DeliveryDistrictionActivity activity, Type resultType, int level, String cacheKey) {
        super(resultType);
        this.activity = activity;
        this.level = level;
        this.cacheKey = cacheKey;
    }

    @Override
    public void handleParsed(int statusCode, ProvinceListResult result) {
        super.handleParsed(statusCode, result);
        // This empty list is replaced on success and not used on failure.
        List<ProvinceInfo> proviceInfoList = new ArrayList<ProvinceInfo>();
        if (ResultHelper.isSuccess(result)) {
            // level advances only on success, so a failed request leaves the previous level
            // current.
            activity.level = level;
            List<ProvinceInfo> list = result.getAddressInfo();
            proviceInfoList = list;
            // A null or empty list is still shown, but it is not written to the cache.
            if (null != list && list.size() > 0) {
                activity.provinceCache.writeObject(cacheKey, result);
            }
            activity.showProvinces(proviceInfoList);
        } else {
            // On failure the rows the activity saved (cachedItems) are shown again.
            activity.showProvinces(activity.cachedItems);
        }
        // loading is cleared only after the rows have been handed to showProvinces.
        activity.loading = false;
    }

    @Override
    public void handleParseError(int statusCode, Throwable throwable) {
        super.handleParseError(statusCode, throwable);
        activity.loading = false;
        activity.showProvinces(activity.cachedItems);
    }
}
