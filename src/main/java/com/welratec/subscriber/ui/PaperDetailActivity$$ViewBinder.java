/*
 * Connects the product detail screen's layout to its activity. bind looks up each required view by
 * resource id, casts it to the field's declared type and stores it on the target, and it wires
 * click listeners that forward to the activity's handler methods. unbind later clears those
 * fields. A missing id makes findRequiredView throw, with the quoted text naming the expected
 * field or method, so the layout and the activity must stay in step. Several buttons share a
 * handler, and the single local view is reused for each lookup, so each listener belongs to the
 * view found just before it.
 */
package com.welratec.subscriber.ui;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.subscriber.R;
import com.welratec.subscriber.ui.widget.ChangeLocLabel;
import com.welratec.subscriber.ui.widget.DragZoomFrameLayout;
import com.welratec.subscriber.ui.widget.NestedScrollLayout;
import com.welratec.subscriber.ui.widget.RankBar;

public class PaperDetailActivity$$ViewBinder<T extends PaperDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are filled in source order. If a lookup throws part way through, the fields assigned
   * before it stay set and the ones after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the found view to the field's type. A layout element of another class
    // therefore fails here, with the description, rather than at first use.
    view = finder.findRequiredView(source, R.id.rank_bar, "field 'rankBar'");
    target.rankBar = finder.castView(view, R.id.rank_bar, "field 'rankBar'");
    view = finder.findRequiredView(source, R.id.set_sub_info, "field 'setSubInfoTxt'");
    target.setSubInfoTxt = finder.castView(view, R.id.set_sub_info, "field 'setSubInfoTxt'");
    view = finder.findRequiredView(source, R.id.add_favorites_img, "field 'favor_img'");
    target.favor_img = finder.castView(view, R.id.add_favorites_img, "field 'favor_img'");
    view = finder.findRequiredView(source, R.id.cart_count, "field 'cartCountTv'");
    target.cartCountTv = finder.castView(view, R.id.cart_count, "field 'cartCountTv'");
    view = finder.findRequiredView(source, R.id.nested_tablayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.nested_tablayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.dot_linearlayout, "field 'pagerIndicators_LinearLayout'");
    target.pagerIndicators_LinearLayout = finder.castView(view, R.id.dot_linearlayout, "field 'pagerIndicators_LinearLayout'");
    view = finder.findRequiredView(source, R.id.detail_title, "field 'detail_title'");
    target.detail_title = finder.castView(view, R.id.detail_title, "field 'detail_title'");
    view = finder.findRequiredView(source, R.id.detail_description, "field 'detail_description'");
    target.detail_description = finder.castView(view, R.id.detail_description, "field 'detail_description'");
    view = finder.findRequiredView(source, R.id.detail_author, "field 'detail_author'");
    target.detail_author = finder.castView(view, R.id.detail_author, "field 'detail_author'");
    view = finder.findRequiredView(source, R.id.detail_spider_price, "field 'spider_price'");
    target.spider_price = finder.castView(view, R.id.detail_spider_price, "field 'spider_price'");
    view = finder.findRequiredView(source, R.id.detail_price, "field 'price'");
    target.price = finder.castView(view, R.id.detail_price, "field 'price'");
    view = finder.findRequiredView(source, R.id.detail_discount, "field 'detail_discount'");
    target.detail_discount = finder.castView(view, R.id.detail_discount, "field 'detail_discount'");
    // delivery_store (id detail_delivery_store) and deliveryStore (id delivery_store, bound
    // further down) are separate fields on different ids. Both must exist in the layout.
    view = finder.findRequiredView(source, R.id.detail_delivery_store, "field 'delivery_store'");
    target.delivery_store = finder.castView(view, R.id.detail_delivery_store, "field 'delivery_store'");
    view = finder.findRequiredView(source, R.id.detail_delivery_des, "field 'delivery_des'");
    target.delivery_des = finder.castView(view, R.id.detail_delivery_des, "field 'delivery_des'");
    view = finder.findRequiredView(source, R.id.detail_delivery_dis, "field 'delivery_dis'");
    target.delivery_dis = finder.castView(view, R.id.detail_delivery_dis, "field 'delivery_dis'");
    view = finder.findRequiredView(source, R.id.detail_store_name, "field 'store_name'");
    target.store_name = finder.castView(view, R.id.detail_store_name, "field 'store_name'");
    view = finder.findRequiredView(source, R.id.detail_store_flower, "field 'store_flower'");
    target.store_flower = finder.castView(view, R.id.detail_store_flower, "field 'store_flower'");
    view = finder.findRequiredView(source, R.id.detail_store_goods, "field 'store_goods'");
    target.store_goods = finder.castView(view, R.id.detail_store_goods, "field 'store_goods'");
    view = finder.findRequiredView(source, R.id.gift_and_act_layout, "field 'gift_and_act_layout'");
    target.gift_and_act_layout = finder.castView(view, R.id.gift_and_act_layout, "field 'gift_and_act_layout'");
    view = finder.findRequiredView(source, R.id.actlayout, "field 'actlayout'");
    target.actlayout = finder.castView(view, R.id.actlayout, "field 'actlayout'");
    view = finder.findRequiredView(source, R.id.gift_recyclerview, "field 'gift_recyclerview'");
    target.gift_recyclerview = finder.castView(view, R.id.gift_recyclerview, "field 'gift_recyclerview'");
    // The description names both a field and a method because this one view is stored in
    // addCart_Button and also receives the click listener below.
    view = finder.findRequiredView(source, R.id.add_cart_btn, "field 'addCart_Button' and method 'bottomClick'");
    target.addCart_Button = finder.castView(view, R.id.add_cart_btn, "field 'addCart_Button'");
    // DebouncingOnClickListener drops rapid repeat clicks. The anonymous class captures the final
    // target, so clicks reach the activity that was bound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.bottomClick(p0);
      }
    });
    // This view shares bottomClick with the add-to-cart button, so bottomClick has to tell the two
    // apart by the view passed in as p0.
    view = finder.findRequiredView(source, R.id.buy_btn, "field 'buy_btn' and method 'bottomClick'");
    target.buy_btn = finder.castView(view, R.id.buy_btn, "field 'buy_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.bottomClick(p0);
      }
    });
    // select_sub_info and detail_shop both call onSubClick, which receives the clicked view to
    // distinguish them.
    view = finder.findRequiredView(source, R.id.select_sub_info, "field 'select_sub_info' and method 'onSubClick'");
    target.select_sub_info = finder.castView(view, R.id.select_sub_info, "field 'select_sub_info'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.drag_zoom_layout, "field 'dragZoomFrameLayout'");
    target.dragZoomFrameLayout = finder.castView(view, R.id.drag_zoom_layout, "field 'dragZoomFrameLayout'");
    view = finder.findRequiredView(source, R.id.nested_scroll_layout, "field 'nestedScrollLayout'");
    target.nestedScrollLayout = finder.castView(view, R.id.nested_scroll_layout, "field 'nestedScrollLayout'");
    view = finder.findRequiredView(source, R.id.sub_result, "field 'subResultLayout'");
    target.subResultLayout = finder.castView(view, R.id.sub_result, "field 'subResultLayout'");
    // deliveryStore is stored as a plain View with no cast, so an element of any type with this id
    // is accepted. The same holds for detail_shop and buy_layout.
    view = finder.findRequiredView(source, R.id.delivery_store, "field 'deliveryStore'");
    target.deliveryStore = view;
    view = finder.findRequiredView(source, R.id.paper_detail_shop, "field 'detail_shop' and method 'onSubClick'");
    target.detail_shop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubClick(p0);
      }
    });
    // onChangeLocation is the only handler in this binder attached to a single view. bottomClick
    // and onSubClick each serve two views, and onNaviBtnClick serves three.
    view = finder.findRequiredView(source, R.id.change_location_label, "field 'locLabel' and method 'onChangeLocation'");
    target.locLabel = finder.castView(view, R.id.change_location_label, "field 'locLabel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onChangeLocation(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_detail_dType, "field 'order_detail_dType'");
    target.order_detail_dType = finder.castView(view, R.id.order_detail_dType, "field 'order_detail_dType'");
    view = finder.findRequiredView(source, R.id.tv_Offtheshelf, "field 'tvOfftheshelf'");
    target.tvOfftheshelf = finder.castView(view, R.id.tv_Offtheshelf, "field 'tvOfftheshelf'");
    view = finder.findRequiredView(source, R.id.buy_layout, "field 'buy_layout'");
    target.buy_layout = view;
    view = finder.findRequiredView(source, R.id.lay_selling, "field 'LaySelling'");
    target.LaySelling = finder.castView(view, R.id.lay_selling, "field 'LaySelling'");
    // The back, cart and share views are looked up only to attach listeners. No field keeps them,
    // so unbind has nothing of theirs to clear, and onNaviBtnClick must branch on p0.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onNaviBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNaviBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cart_btn, "method 'onNaviBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNaviBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_btn, "method 'onNaviBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNaviBtnClick(p0);
      }
    });
  }

  /**
   * Nulls each of the 34 fields set in bind, in the same order, so the activity no longer holds
   * the views. The click listeners attached in bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.rankBar = null;
    target.setSubInfoTxt = null;
    target.favor_img = null;
    target.cartCountTv = null;
    target.tabLayout = null;
    target.pagerIndicators_LinearLayout = null;
    target.detail_title = null;
    target.detail_description = null;
    target.detail_author = null;
    target.spider_price = null;
    target.price = null;
    target.detail_discount = null;
    target.delivery_store = null;
    target.delivery_des = null;
    target.delivery_dis = null;
    target.store_name = null;
    target.store_flower = null;
    target.store_goods = null;
    target.gift_and_act_layout = null;
    target.actlayout = null;
    target.gift_recyclerview = null;
    target.addCart_Button = null;
    target.buy_btn = null;
    target.select_sub_info = null;
    target.dragZoomFrameLayout = null;
    target.nestedScrollLayout = null;
    target.subResultLayout = null;
    target.deliveryStore = null;
    target.detail_shop = null;
    target.locLabel = null;
    target.order_detail_dType = null;
    target.tvOfftheshelf = null;
    target.buy_layout = null;
    target.LaySelling = null;
  }
}
