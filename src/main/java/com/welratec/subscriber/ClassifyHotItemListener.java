/*
 * Opens the press-detail screen for a tapped hot-list paper. The list it holds is the same one
 * handed to the adapter, so the reported position indexes it directly. A null list or a null entry
 * is ignored, and the activity is taken from the owning ClassifyHotListCallback.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.adapter.RecommendAdapter;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.javabean.PaperInfo;

import java.util.List;

class ClassifyHotItemListener implements RecommendAdapter.OnRecommendClickListener {
    final ClassifyHotListCallback owner;
    final List papers;

    ClassifyHotItemListener(final ClassifyHotListCallback owner, List papers) {
        this.owner = owner;
        this.papers = papers;
    }

    @Override
    public void onItemClick(int position){
        if(papers!=null){
            PaperInfo paperInfo = (PaperInfo) papers.get(position);
            if(paperInfo!=null){
                ActivityNavigator.openPressDetail(this.owner.activity, paperInfo.getPaperId(), null, 0);
            }
        }

    }
}
