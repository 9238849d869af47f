/*
 * Handles the home cover response that fills the magazine and paper recommendation views. Both the
 * parsed path and the error path end the pull-to-refresh. During a foreground load they also set
 * the load state to SUCCESS and clear the loading flag, which unblocks pull refresh and the
 * refresh on becoming visible. A successful result is cached under the request key, and a parse
 * error falls back to that cache.
 */
package com.welratec.subscriber.fragment;

import com.welratec.subscriber.javabean.CoverInfoResult;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.lang.reflect.Type;

class CoverInfoCallback extends JsonResponseHandler {
    final HomeFragment fragment;
    final String cacheKey;
    CoverInfoCallback(HomeFragment fragment,Type type,String cacheKey){
        super(type);
        this.fragment = fragment;
        this.cacheKey = cacheKey;
    }

    @Override
    public void handleParsed(int statusCode, Object resultObject) {
        onCoverLoaded(statusCode, (CoverInfoResult) resultObject);
    }

    public void onCoverLoaded(int statusCode, CoverInfoResult result) {
        fragment.refreshLayout.onRefreshComplete();
        // The result is stored even when unsuccessful, but the views are redrawn only on success,
        // so a failed reply leaves the lists already on screen unchanged.
        fragment.coverInfo = result;
        if(ResultHelper.isSuccess(fragment.coverInfo)){
            fragment.homeCache.writeObject(cacheKey,fragment.coverInfo);
            fragment.updateRecommendViews();
        }
        if(fragment.loading){
            // SUCCESS is reported even for a failed result, so the foreground loading overlay is
            // lifted whatever the outcome.
            fragment.loadStateView.setLoadState(RefreshResult.SUCCESS);
            fragment.loading = false;
        }

    }

    @Override
    public void handleParseError(int statusCode, Throwable error) {
        super.handleParseError(statusCode, error);

        fragment.refreshLayout.onRefreshComplete();
        // The cached copy is null when nothing was cached, and in that case the views are not
        // redrawn.
        fragment.coverInfo = fragment.homeCache.readAs(cacheKey,CoverInfoResult.class);
        if(fragment.coverInfo != null){
            LogManager.getInstance().debug("HomeFragment", "[getCoverInfo] use cache");
            fragment.updateRecommendViews();
        }
        if(fragment.loading){
            fragment.loadStateView.setLoadState(RefreshResult.SUCCESS);
            fragment.loading = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
