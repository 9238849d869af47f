/*
 * Handles the home banner response. A successful list is cached under the request's cache key.
 * When the response fails or cannot be parsed, the callback falls back to the cached copy. If
 * neither gives a result, the banners already on screen are left as they are.
 */
package com.welratec.subscriber.fragment;

import com.welratec.subscriber.javabean.AdvertisementListResult;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;

class AdvertisementCallback extends JsonResponseHandler {
    final HomeFragment fragment;
    final String cacheKey;
    AdvertisementCallback(HomeFragment fragment,Type type,String cacheKey){
        super(type);
        this.fragment = fragment;
        this.cacheKey = cacheKey;
    }

    @Override
    public void handleParsed(int statusCode, Object resultObject) {
        onAdsLoaded(statusCode, (AdvertisementListResult) resultObject);
    }

    public void onAdsLoaded(int statusCode, AdvertisementListResult result) {
        if(ResultHelper.isSuccess(result)){
            fragment.adCache.writeObject(cacheKey,result);
        }else{
            // On failure, result is replaced by the cached copy, which is null if nothing has been
            // cached yet. The null check below then skips the banner update.
            result = fragment.adCache.readAs(cacheKey,AdvertisementListResult.class);
        }
        if(result != null){
            fragment.showBanners(result.getAdvertisementList());
        }
    }

    @Override
    public void handleParseError(int statusCode, Throwable error) {
        LogManager.getInstance().debug("HomeFragment",error.getMessage());
        AdvertisementListResult result = fragment.adCache.readAs(cacheKey,AdvertisementListResult.class);
        if(result != null){
            fragment.showBanners(result.getAdvertisementList());
        }
    }
}
