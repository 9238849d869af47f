/*
 * Fills the empty-trolley recommendation list from the response, backed by the fragment's adsCache
 * under cartKey. A success result is cached and shown. A special-success result shows the cached
 * list instead. Any other result, or a parse error, reports ERROR with no papers.
 */
package com.welratec.subscriber.fragment;

import com.welratec.subscriber.javabean.PaperInfo;
import com.welratec.subscriber.javabean.RecommendListResult;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 购物车为空时为用户提示推荐列表
 */

class RecommendListCallback extends JsonResponseHandler {
    final EmptyTrolleyFragment fragment;

    RecommendListCallback(final EmptyTrolleyFragment fragment,Type type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void handleParsed(int statusCode, Object resultObject) {
        onRecommendListLoaded(statusCode, (RecommendListResult) resultObject);
    }

    public void onRecommendListLoaded(int statusCode, RecommendListResult result) {
        // The defaults describe the failure case, and the branches below overwrite them.
        List<PaperInfo> papers = null;
        String msg = "getRecommendList failure";
        RefreshResult state = RefreshResult.ERROR;
        if (ResultHelper.isSuccess(result)) {
            papers = result.getPaperArr();
            state = RefreshResult.SUCCESS;
            msg = "getRecommendList success";
            fragment.adsCache.writeObject(fragment.cartKey, result);
        } else if (ResultHelper.isSpecialSuccess(result)) {
            RecommendListResult cache = fragment.adsCache.readAs(fragment.cartKey, RecommendListResult.class);
            if(cache != null){
                papers = cache.getPaperArr();
            }
            state = RefreshResult.SUCCESS;
            msg = "getRecommendList cache";
        }
        // Called once for every parsed result, with the state chosen above.
        fragment.updateRecommend(papers, state);
        LogManager.getInstance().debug("EmptyTrolleyFragment", msg);
    }

    @Override
    public void handleParseError(int statusCode, Throwable error) {
        super.handleParseError(statusCode, error);
        LogManager.getInstance().debug("EmptyTrolleyFragment", "getRecommendList failure");
        fragment.updateRecommend(null, RefreshResult.ERROR);
    }
}
