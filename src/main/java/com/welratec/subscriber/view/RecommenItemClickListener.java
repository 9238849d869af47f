/*
 * Opens PressDetailActivity for a tapped recommendation. The adapter's index selects a PaperInfo
 * from the captured list, and that paper's id plus the captured page type go into the intent
 * extras.
 */
package com.welratec.subscriber.view;

import android.content.Intent;

import com.welratec.subscriber.PressDetailActivity;
import com.welratec.subscriber.adapter.RecommendAdapter;
import com.welratec.subscriber.javabean.PaperInfo;

import java.util.List;

class RecommenItemClickListener implements RecommendAdapter.OnRecommendClickListener {
    final RecommenView recommenView;
    final List papers;
    final String pageType;

    RecommenItemClickListener(RecommenView recommenView, List papers,
                              String pageType) {
        this.recommenView = recommenView;
        this.papers = papers;
        this.pageType = pageType;
    }

    @Override
    public void onItemClick(int index) {
        Intent intent = new Intent(recommenView.context, PressDetailActivity.class);
        // The raw list element is cast to PaperInfo; an index outside the list makes get throw.
        intent.putExtra("paperId", ((PaperInfo) papers.get(index)).getPaperId());
        intent.putExtra("pagetype", pageType);
        recommenView.context.startActivity(intent);
    }
}
