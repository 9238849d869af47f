/*
 * Fills the seven annotated views of LogisticsAdapter.LogisticsVH from a row layout when
 * ButterKnife.bind runs on the holder, and clears them again on unbind.
 */
package com.welratec.subscriber.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

public class LogisticsAdapter$LogisticsVH$$ViewBinder<T extends com.welratec.subscriber.ui.adapter.LogisticsAdapter.LogisticsVH> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView looks up each id and fails with the quoted field name if the layout lacks it.
   * castView then casts to the field's declared type, so the layout and field types must match;
   * for example, fix_height must be a FixHeightListView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.paper_period, "field 'paper_period'");
    target.paper_period = finder.castView(view, R.id.paper_period, "field 'paper_period'");
    view = finder.findRequiredView(source, R.id.logistics_info, "field 'logistics_info'");
    target.logistics_info = finder.castView(view, R.id.logistics_info, "field 'logistics_info'");
    view = finder.findRequiredView(source, R.id.bill_freight, "field 'bill_freight'");
    target.bill_freight = finder.castView(view, R.id.bill_freight, "field 'bill_freight'");
    view = finder.findRequiredView(source, R.id.info_resource, "field 'info_resource'");
    target.info_resource = finder.castView(view, R.id.info_resource, "field 'info_resource'");
    view = finder.findRequiredView(source, R.id.no_logistics, "field 'no_logistics'");
    target.no_logistics = finder.castView(view, R.id.no_logistics, "field 'no_logistics'");
    view = finder.findRequiredView(source, R.id.logistic_detail, "field 'logistic_detail'");
    target.logistic_detail = finder.castView(view, R.id.logistic_detail, "field 'logistic_detail'");
    view = finder.findRequiredView(source, R.id.fix_height, "field 'fix_height'");
    target.fix_height = finder.castView(view, R.id.fix_height, "field 'fix_height'");
  }

  /**
   * Sets every bound field back to null so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.paper_period = null;
    target.logistics_info = null;
    target.bill_freight = null;
    target.info_resource = null;
    target.no_logistics = null;
    target.logistic_detail = null;
    target.fix_height = null;
  }
}
