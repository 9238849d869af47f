/*
 * Fills the classify screen's header pager with hot papers from a parsed HotListResult. Each
 * page's click goes to ClassifyHotItemListener, which reads the same list.
 */
package com.welratec.subscriber;

import android.view.View;

import com.welratec.subscriber.adapter.RecommendAdapter;
import com.welratec.subscriber.javabean.HotListResult;
import com.welratec.subscriber.javabean.PaperInfo;
import com.welratec.subscriber.util.JsonResponseHandler;

import java.lang.reflect.Type;
import java.util.List;

class ClassifyHotListCallback extends JsonResponseHandler {
    final ClassifyListActivity activity;

    ClassifyHotListCallback(final ClassifyListActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void handleParsed(final int code, Object result) {
        HotListResult payload = (HotListResult) result;

        handleHotResult(code, payload);
    }

    public void handleHotResult(final int code, final HotListResult payload) {
        List<PaperInfo> hotPapers = payload.getPaperArr();

        // The adapter and the listener share one list object, so each position the adapter reports
        // maps to the same PaperInfo entry.
        RecommendAdapter recommendAdapter = new RecommendAdapter(activity, hotPapers);
        recommendAdapter.setClickListener(new ClassifyHotItemListener(this, hotPapers));
        activity.headerViewPager.setAdapter(recommendAdapter);

        // The indicator dots are shown only for more than three papers, so four papers show them
        // and three do not. This method never hides them.
        if (hotPapers != null && hotPapers.size() > 3) {
            activity.pointContainer.setVisibility(View.VISIBLE);
        }
    }
}
