/*
 * Binds the views of an OrderConfirmActivity by finding each required id in the source and casting
 * it into the matching field of the target, and sets those fields back to null on unbind. bind
 * also gives the confirm button a debouncing click listener that calls the target's
 * onConfirmClick. The twelve fields assigned in bind are exactly the twelve cleared in unbind, so
 * adding a bound view means editing both methods. unbind only drops the references; it does not
 * remove the click listener.
 */
package com.welratec.subscriber.subscriberup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.subscriber.R;

public class OrderConfirmActivity$$ViewBinder<T extends OrderConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the inflated layout, and the quoted
    // description names the field in that error, so every id used here must exist in
    // activity_order_confirm2.
    view = finder.findRequiredView(source, R.id.scroll_list, "field 'scrollList'");
    // castView casts to the field's declared type, so a layout element of another class fails here
    // rather than later at first use.
    target.scrollList = finder.castView(view, R.id.scroll_list, "field 'scrollList'");
    view = finder.findRequiredView(source, R.id.loadStateView, "field 'loadStateView'");
    target.loadStateView = finder.castView(view, R.id.loadStateView, "field 'loadStateView'");
    view = finder.findRequiredView(source, R.id.navi_back_click, "field 'naviBackClick'");
    target.naviBackClick = finder.castView(view, R.id.navi_back_click, "field 'naviBackClick'");
    view = finder.findRequiredView(source, R.id.naviback_click, "field 'navibackClick'");
    target.navibackClick = finder.castView(view, R.id.naviback_click, "field 'navibackClick'");
    view = finder.findRequiredView(source, R.id.navi_title, "field 'naviTitle'");
    target.naviTitle = finder.castView(view, R.id.navi_title, "field 'naviTitle'");
    view = finder.findRequiredView(source, R.id.title_Img, "field 'titleImg'");
    target.titleImg = finder.castView(view, R.id.title_Img, "field 'titleImg'");
    view = finder.findRequiredView(source, R.id.navi_right_click, "field 'naviRightClick'");
    target.naviRightClick = finder.castView(view, R.id.navi_right_click, "field 'naviRightClick'");
    view = finder.findRequiredView(source, R.id.navi_right_img, "field 'naviRightImg'");
    target.naviRightImg = finder.castView(view, R.id.navi_right_img, "field 'naviRightImg'");
    view = finder.findRequiredView(source, R.id.navi_container, "field 'naviContainer'");
    target.naviContainer = finder.castView(view, R.id.navi_container, "field 'naviContainer'");
    view = finder.findRequiredView(source, R.id.order_detail_total, "field 'orderDetailTotal'");
    target.orderDetailTotal = finder.castView(view, R.id.order_detail_total, "field 'orderDetailTotal'");
    // The description names both the field and the click method because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.order_detail_right, "field 'orderDetailRight' and method 'onConfirmClick'");
    target.orderDetailRight = finder.castView(view, R.id.order_detail_right, "field 'orderDetailRight'");
    // The debouncing listener filters out rapid repeated taps, so one quick double tap does not
    // reach presenter.confirmOrder twice through onConfirmClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onConfirmClick(view);
      }
    });
    // bottomBar is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.scroll_bottom, "field 'bottomBar'");
    target.bottomBar = view;
  }

  /**
   * Clears each reference set in bind so the target no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.scrollList = null;
    target.loadStateView = null;
    target.naviBackClick = null;
    target.navibackClick = null;
    target.naviTitle = null;
    target.titleImg = null;
    target.naviRightClick = null;
    target.naviRightImg = null;
    target.naviContainer = null;
    target.orderDetailTotal = null;
    target.orderDetailRight = null;
    target.bottomBar = null;
  }
}
