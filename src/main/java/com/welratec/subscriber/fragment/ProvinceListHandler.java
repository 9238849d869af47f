/*
 * Handles the reply that lists delivery provinces for the cart. A successful reply with at least
 * one province is shown through fragment.showProvinceList and then written to the given HttpCache
 * under cacheKey. An unsuccessful reply, a null or empty list, or a parse error shows a
 * load-failure toast and caches nothing. onStart shows the fragment's waiting message, and
 * onFinish hides the activity's loading indicator.
 */
package com.welratec.subscriber.fragment;

import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.ProvinceInfo;
import com.welratec.subscriber.javabean.ProvinceListResult;
import com.welratec.subscriber.util.HttpCache;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;
import java.util.List;

class ProvinceListHandler extends JsonResponseHandler {

    ProvinceListHandler(ShoppingCartFragment fragment, Type type, HttpCache cache, String cacheKey) {
        super(type);
        this.fragment = fragment;
        this.cache = cache;
        this.cacheKey = cacheKey;
    }

    @Override
    public void handleParsed(int statusCode, Object data) {
        ProvinceListResult result = (ProvinceListResult) data;
        handleProvinceList(statusCode, result);
    }

    final ShoppingCartFragment fragment;
    final String cacheKey;
    final HttpCache cache;
    public void handleProvinceList(int statusCode, ProvinceListResult result) {
        super.handleParsed(statusCode, result);

        if (ResultHelper.isSuccess(result)) {
            List<ProvinceInfo> provinceList = result.getAddressInfo();
            // Only a non-empty list is cached, so an empty reply never replaces what the cache
            // holds.
            if (provinceList != null && provinceList.size() > 0) {
                fragment.showProvinceList(result.getAddressInfo());

                // The whole result object is cached, not just the province list, after the list
                // has been shown.
                cache.writeObject(cacheKey, result);
            } else {
                NotificationUtils.showToastResId(fragment.getActivity(),
                        R.string.load_data_failure);
            }
        } else {
            NotificationUtils.showToastResId(fragment.getActivity(),
                    R.string.load_data_failure);
        }
    }

    @Override
    public void handleParseError(int statusCode, Throwable error) {
        super.handleParseError(statusCode, error);
        NotificationUtils.showToastResId(fragment.getActivity(),
                R.string.load_data_failure);
    }

    @Override
    public void onStart() {
        super.onStart();
        fragment.showLoading(fragment.getString(R.string.waiting));
    }

    @Override
    public void onFinish() {
        super.onFinish();
        fragment.activity.hideLoading();
    }
}
