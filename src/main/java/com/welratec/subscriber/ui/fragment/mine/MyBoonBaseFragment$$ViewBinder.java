/*
 * Binds the four views of MyBoonBaseFragment's layout onto its fields by id: bind looks each one
 * up as a required view and casts it to the field's type, and unbind sets all four back to null.
 * The base onCreateView triggers this through ButterKnife.bind, before initViews uses the fields.
 */
package com.welratec.subscriber.ui.fragment.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

public class MyBoonBaseFragment$$ViewBinder<T extends MyBoonBaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_frameLayout, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, R.id.ptr_frameLayout, "field 'ptrFrameLayout'");
    view = finder.findRequiredView(source, R.id.wrv_coupAndCard, "field 'wrvCoupAndCard'");
    target.wrvCoupAndCard = finder.castView(view, R.id.wrv_coupAndCard, "field 'wrvCoupAndCard'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  @Override public void unbind(T target) {
    target.ptrFrameLayout = null;
    target.wrvCoupAndCard = null;
    target.rlEmpty = null;
    target.tvEmpty = null;
  }
}
