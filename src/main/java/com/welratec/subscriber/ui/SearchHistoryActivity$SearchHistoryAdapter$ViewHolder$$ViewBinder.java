/*
 * Binds the single search_txt text view of one history row into its ViewHolder when bind is called
 * on the row's view. unbind clears it again so the holder no longer keeps the view.
 */
package com.welratec.subscriber.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

public class SearchHistoryActivity$SearchHistoryAdapter$ViewHolder$$ViewBinder<T extends SearchHistoryActivity.SearchHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.search_txt, "field 'searchTxt'");
        target.searchTxt = finder.castView(view, R.id.search_txt, "field 'searchTxt'");
    }

    @Override public void unbind(T target) {
        target.searchTxt = null;
    }
}
