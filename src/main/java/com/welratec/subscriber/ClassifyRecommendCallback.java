/*
 * Fills the classify screen's header pager with recommended papers when the recommend request
 * succeeds. Taps go to ClassifyRecommendItemListener, and the ad view is made visible. A failed
 * result leaves the header untouched, and a parse error is only logged after the base handling.
 */
package com.welratec.subscriber;

import android.view.View;

import com.welratec.subscriber.adapter.RecommendAdapter;
import com.welratec.subscriber.javabean.PaperInfo;
import com.welratec.subscriber.javabean.RecommendListResult;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;
import java.util.List;

class ClassifyRecommendCallback extends JsonResponseHandler {
    final ClassifyListActivity activity;

    ClassifyRecommendCallback(final ClassifyListActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void handleParsed(final int code, Object result) {
        RecommendListResult payload = (RecommendListResult) result;

        handleRecommendResult(code, payload);
    }

    public void handleRecommendResult(final int code, final RecommendListResult payload) {
        if (ResultHelper.isSuccess(payload)) {
            List<PaperInfo> recommendPapers = payload.getPaperArr();

            RecommendAdapter recommendAdapter =
                    new RecommendAdapter(this.activity, recommendPapers);

            recommendAdapter.setClickListener(
                    new ClassifyRecommendItemListener(this, recommendPapers));
            activity.headerViewPager.setAdapter(recommendAdapter);
            // The ad view is set visible only here, so a failed recommendation request leaves it
            // in whatever state it already had.
            activity.adView.setVisibility(View.VISIBLE);

            // More than three papers shows the indicator dots; with three or fewer, the dots keep
            // their current visibility.
            if (recommendPapers != null && recommendPapers.size() > 3) {
              activity.pointContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void handleParseError(int code, Throwable error) {
        super.handleParseError(code, error);
        LogManager.getInstance().error(
                "classifyListActivity", "getRecommendList failure");

    }
}
