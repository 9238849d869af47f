/*
 * Receives the parsed reply to ActivityFragment's advertisement request, clears the fragment's
 * loading flag and chooses what list to show. A successful reply with items is stored in the
 * fragment's cache under its key. A "special success" reply reuses the cached result instead, and
 * any other reply shows an empty list. On a parse error, cached items are shown if there are any,
 * otherwise the state view switches to error, and a load-error toast appears in both cases.
 */
package com.welratec.subscriber.fragment;

import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.AdvertisementInfo;
import com.welratec.subscriber.javabean.AdvertisementListResult;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 获取活动 （异步回调）
 */
class ActivityFragmentCallback extends JsonResponseHandler<AdvertisementListResult> {
    final ActivityFragment fragment;

    ActivityFragmentCallback(ActivityFragment fragment, Type type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void handleParsed(int statusCode, AdvertisementListResult response) {
        super.handleParsed(statusCode, response);
        fragment.loading = false;
        // The success state is set for every parsed reply, including those that end with an empty
        // list.
        fragment.loadStateView.setLoadState(RefreshResult.SUCCESS);

        List<AdvertisementInfo> advertisements = null;
        if (ResultHelper.isSuccess(response)) {
            advertisements = response.getAdvertisementList();
            if (advertisements != null && advertisements.size() > 0) {
                // Only non-empty lists are written, so an empty reply never overwrites earlier
                // cached items.
                fragment.adCache.writeObject(fragment.cacheKey, response);
            }
        } else if (ResultHelper.isSpecialSuccess(response)) {
            AdvertisementListResult result = fragment.adCache.readAs(fragment.cacheKey, AdvertisementListResult.class);
  
            // A missing cache entry yields null, which showAdvertisements treats as an empty list.
            advertisements = result == null ? null : result.getAdvertisementList();
        }
        fragment.showAdvertisements(advertisements);
    }

    @Override
    public void handleParseError(int statusCode, Throwable error) {
        super.handleParseError(statusCode, error);

        fragment.loading = false;
        AdvertisementListResult result = fragment.adCache.readAs(fragment.cacheKey, AdvertisementListResult.class);
        List<AdvertisementInfo> advertisements = result == null ?
                null : result.getAdvertisementList();
        // An empty cached list counts as no cache and leads to the error state.
        if (advertisements != null && advertisements.size() != 0) {
            fragment.loadStateView.setLoadState(RefreshResult.SUCCESS);
            fragment.showAdvertisements(advertisements);
        } else {
            fragment.loadStateView.setLoadState(RefreshResult.ERROR);
        }

        NotificationUtils.showToastResId(fragment.getActivity(), R.string.load_error);
    }
}
