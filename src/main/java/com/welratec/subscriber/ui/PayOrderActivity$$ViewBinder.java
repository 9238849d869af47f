/*
 * Binds the pay order screen's views to the activity's fields. Taps on the spider block pay view
 * and on the back navigation view both go to finishClick, each through a debouncing listener. Each
 * lookup throws if its id is absent from the layout, and unbind nulls the six fields bound here.
 */
package com.welratec.subscriber.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.subscriber.R;

public class PayOrderActivity$$ViewBinder<T extends PayOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.paymethod_listview, "field 'payMethod_listView'");
    target.payMethod_listView = finder.castView(view, R.id.paymethod_listview, "field 'payMethod_listView'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    // titleLayout is kept as a plain View without a cast, so any element type with this id fits.
    target.titleLayout = view;
    view = finder.findRequiredView(source, R.id.voucher_layout, "field 'voucher_layout'");
    target.voucher_layout = finder.castView(view, R.id.voucher_layout, "field 'voucher_layout'");
    view = finder.findRequiredView(source, R.id.spiderYuan_layout, "field 'spiderYuan_layout'");
    target.spiderYuan_layout = finder.castView(view, R.id.spiderYuan_layout, "field 'spiderYuan_layout'");
    // This view is both stored in a field and clickable. finishClick has to tell it apart from
    // naviback_click by the view passed in.
    view = finder.findRequiredView(source, R.id.spider_block_pay, "field 'spider_block_pay' and method 'finishClick'");
    target.spider_block_pay = finder.castView(view, R.id.spider_block_pay, "field 'spider_block_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.finishClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_yanz, "field 'lay_yanz'");
    target.lay_yanz = finder.castView(view, R.id.lay_yanz, "field 'lay_yanz'");
    // The back view has no field; it is found only so it can receive the listener.
    view = finder.findRequiredView(source, R.id.naviback_click, "method 'finishClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.finishClick(p0);
      }
    });
  }

  /**
   * Clears the six fields in bind order. The two click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.payMethod_listView = null;
    target.titleLayout = null;
    target.voucher_layout = null;
    target.spiderYuan_layout = null;
    target.spider_block_pay = null;
    target.lay_yanz = null;
  }
}
