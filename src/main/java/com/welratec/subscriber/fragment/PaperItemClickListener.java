/*
 * Opens the press detail screen for a tapped paper in the empty-trolley recommendations. It looks
 * the paper up by position in the fragment's papers list and passes its paper id.
 */
package com.welratec.subscriber.fragment;

import android.view.View;

import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.javabean.PaperInfo;
import com.welratec.subscriber.view.PagerImageView;

class PaperItemClickListener implements PagerImageView.OnItemClickListener {
    final EmptyTrolleyFragment fragment;

    PaperItemClickListener(final EmptyTrolleyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position must be a valid index into papers.
        PaperInfo paperInfo = fragment.papers.get(position);
        String paperId = paperInfo.getPaperId();
        ActivityNavigator.openPressDetail(fragment.getActivity(),paperId,null,0);
    }
}
