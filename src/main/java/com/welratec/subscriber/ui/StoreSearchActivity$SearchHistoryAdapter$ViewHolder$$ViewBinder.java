/*
 * Binds the search_txt view into a search-history row holder's searchTxt field, and clears it on
 * unbind.
 */
package com.welratec.subscriber.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

public class StoreSearchActivity$SearchHistoryAdapter$ViewHolder$$ViewBinder<T extends StoreSearchActivity.SearchHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.searchTxt = finder.castView(finder.findRequiredView(source, R.id.search_txt, "field 'searchTxt'"), R.id.search_txt, "field 'searchTxt'");
  }

  @Override public void unbind(T target) {
    target.searchTxt = null;
  }
}
