/*
 * Binds the five fields of NearByStoreListAdapter.NearByStoreVH, four TextViews and one RankBar,
 * to the views with the same ids inside a row, and unbind sets all five back to null. Each lookup
 * is a required one, so a row layout missing any of these ids fails to bind.
 */
package com.welratec.subscriber.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

public class NearByStoreListAdapter$NearByStoreVH$$ViewBinder<T extends com.welratec.subscriber.ui.adapter.NearByStoreListAdapter.NearByStoreVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.store_name, "field 'store_name'");
    target.store_name = finder.castView(view, R.id.store_name, "field 'store_name'");
    view = finder.findRequiredView(source, R.id.store_item_count, "field 'store_item_count'");
    target.store_item_count = finder.castView(view, R.id.store_item_count, "field 'store_item_count'");
    view = finder.findRequiredView(source, R.id.store_sold_count, "field 'store_sold_count'");
    target.store_sold_count = finder.castView(view, R.id.store_sold_count, "field 'store_sold_count'");
    view = finder.findRequiredView(source, R.id.store_distance, "field 'store_distance'");
    target.store_distance = finder.castView(view, R.id.store_distance, "field 'store_distance'");
    // The cast target comes from the field type, so the view under store_rank_bar has to be a
    // RankBar.
    view = finder.findRequiredView(source, R.id.store_rank_bar, "field 'store_rank_bar'");
    target.store_rank_bar = finder.castView(view, R.id.store_rank_bar, "field 'store_rank_bar'");
  }

  @Override public void unbind(T target) {
    target.store_name = null;
    target.store_item_count = null;
    target.store_sold_count = null;
    target.store_distance = null;
    target.store_rank_bar = null;
  }
}
