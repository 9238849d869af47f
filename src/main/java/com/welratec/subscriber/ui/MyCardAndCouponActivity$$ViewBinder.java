/*
 * Binds the tab host container, the card and coupon ViewPager and the filter container to fields,
 * then wires the coupon and card tab areas to tabClick. Each lookup is required and throws if its
 * id is absent.
 */
package com.welratec.subscriber.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.subscriber.R;

public class MyCardAndCouponActivity$$ViewBinder<T extends MyCardAndCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabhost_linearlayout, "field 'tabhost_linearlayout'");
    target.tabhost_linearlayout = finder.castView(view, R.id.tabhost_linearlayout, "field 'tabhost_linearlayout'");
    // The card_coupon_viewPager id goes into a field named viewPager; the field name and the id do
    // not have to match.
    view = finder.findRequiredView(source, R.id.card_coupon_viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.card_coupon_viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.filter_linearLayout, "field 'filter_lay'");
    target.filter_lay = finder.castView(view, R.id.filter_linearLayout, "field 'filter_lay'");
    // The tab areas are looked up only to attach listeners and are not kept in fields. Both call
    // tabClick with the tapped view, which is the only argument the handler receives.
    view = finder.findRequiredView(source, R.id.coupon_relativeLayout, "method 'tabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.tabClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.card_relativeLayout, "method 'tabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.tabClick(v);
      }
    });
  }

  /**
   * Only the three stored fields are cleared; the tab listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tabhost_linearlayout = null;
    target.viewPager = null;
    target.filter_lay = null;
  }
}
