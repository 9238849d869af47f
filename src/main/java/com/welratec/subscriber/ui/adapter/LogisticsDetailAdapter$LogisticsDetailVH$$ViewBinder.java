/*
 * Fills the four annotated views of LogisticsDetailAdapter.LogisticsDetailVH from a detail row
 * layout when ButterKnife.bind runs, and clears them on unbind.
 */
package com.welratec.subscriber.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

public class LogisticsDetailAdapter$LogisticsDetailVH$$ViewBinder<T extends com.welratec.subscriber.ui.adapter.LogisticsDetailAdapter.LogisticsDetailVH> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name if an id is missing, and castView casts to
   * the field type, so detail_img must be an ImageView and the other three must be TextViews.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.logistic_detail_site, "field 'logistic_detail_site'");
    target.logistic_detail_site = finder.castView(view, R.id.logistic_detail_site, "field 'logistic_detail_site'");
    view = finder.findRequiredView(source, R.id.logistic_detail_state, "field 'logistic_detail_state'");
    target.logistic_detail_state = finder.castView(view, R.id.logistic_detail_state, "field 'logistic_detail_state'");
    view = finder.findRequiredView(source, R.id.logistic_detail_time, "field 'logistic_detail_time'");
    target.logistic_detail_time = finder.castView(view, R.id.logistic_detail_time, "field 'logistic_detail_time'");
    view = finder.findRequiredView(source, R.id.detail_img, "field 'detail_img'");
    target.detail_img = finder.castView(view, R.id.detail_img, "field 'detail_img'");
  }

  /**
   * Nulls each bound field so the holder drops its view references.
   */
  @Override public void unbind(T target) {
    target.logistic_detail_site = null;
    target.logistic_detail_state = null;
    target.logistic_detail_time = null;
    target.detail_img = null;
  }
}
