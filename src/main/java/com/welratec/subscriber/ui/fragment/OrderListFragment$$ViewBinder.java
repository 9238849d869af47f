/*
 * Binds OrderListFragment's recycler and empty-state text to the layout views with ids
 * wrv_coupAndCard and tv_empty. ButterKnife uses the quoted field text in its error if either view
 * is missing or has the wrong type.
 */
package com.welratec.subscriber.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;
import com.welratec.subscriber.ui.widget.WrapRecyclerView;

public class OrderListFragment$$ViewBinder<T extends OrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wrv_coupAndCard, "field 'order_recycler'");
    target.order_recycler = (WrapRecyclerView) finder.castView(view, R.id.wrv_coupAndCard, "field 'order_recycler'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'empty_order'");
    target.empty_order = (TextView) finder.castView(view, R.id.tv_empty, "field 'empty_order'");
  }

  /**
   * Reached through ButterKnife.unbind, which the fragment calls from onDestroy.
   */
  @Override public void unbind(T target) {
    target.order_recycler = null;
    target.empty_order = null;
  }
}
