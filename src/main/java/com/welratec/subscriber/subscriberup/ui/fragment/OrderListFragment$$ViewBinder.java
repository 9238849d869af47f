/*
 * Binds the order list fragment's recycler view and empty-state text by resource id into the
 * fragment's fields, throwing if either id is missing from the layout, and nulls both fields on
 * unbind so the fragment stops holding views that are gone.
 */
package com.welratec.subscriber.subscriberup.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

public class OrderListFragment$$ViewBinder<T extends OrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.en_recyclerview, "field 'enRecyclerview'");
    target.enRecyclerview = finder.castView(view, R.id.en_recyclerview, "field 'enRecyclerview'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  @Override public void unbind(T target) {
    target.enRecyclerview = null;
    target.tvEmpty = null;
  }
}
