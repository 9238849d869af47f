/*
 * Wires a ShopHomePageActivity to its layout. bind looks up each view by id in source, casts it
 * into the matching target field, and attaches DebouncingOnClickListener instances to the
 * clickable views. unbind clears the fields again. Every click listener here forwards to
 * target.shopHotClick with the tapped view, so that one method must tell the views apart, for
 * example by id. bind has to run before any bound field is read, and after unbind those fields are
 * null.
 */
package com.welratec.subscriber.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.subscriber.R;
import com.welratec.subscriber.ui.widget.RankBar;

public class ShopHomePageActivity$$ViewBinder<T extends ShopHomePageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder and target are final because the anonymous click listeners capture them and call target
   * later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that failure. navi_container is both stored as topBar and made clickable.
    view = finder.findRequiredView(source, R.id.navi_container, "field 'topBar' and method 'shopHotClick'");
    target.topBar = finder.castView(view, R.id.navi_container, "field 'topBar'");
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a double tap
    // reaches shopHotClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shopHotClick(p0);
      }
    });
    // Views that only need a field are looked up and cast in one expression, with no listener.
    target.shop_tabs = finder.castView(finder.findRequiredView(source, R.id.shop_tabs, "field 'shop_tabs'"), R.id.shop_tabs, "field 'shop_tabs'");
    target.shop_home_viewpager = finder.castView(finder.findRequiredView(source, R.id.shop_home_viewpager, "field 'shop_home_viewpager'"), R.id.shop_home_viewpager, "field 'shop_home_viewpager'");
    // shop_attention, shop_home_search and navi_container each get both a field and a click
    // listener.
    view = finder.findRequiredView(source, R.id.shop_attention, "field 'shop_attention' and method 'shopHotClick'");
    target.shop_attention = finder.castView(view, R.id.shop_attention, "field 'shop_attention'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shopHotClick(p0);
      }
    });
    target.shop_sale_volume = finder.castView(finder.findRequiredView(source, R.id.shop_sale_volume, "field 'shop_sale_volume'"), R.id.shop_sale_volume, "field 'shop_sale_volume'");
    target.shop_goods_sort = finder.castView(finder.findRequiredView(source, R.id.shop_goods_sort, "field 'shop_goods_sort'"), R.id.shop_goods_sort, "field 'shop_goods_sort'");
    target.shop_followers_count = finder.castView(finder.findRequiredView(source, R.id.shop_followers_count, "field 'shop_followers_count'"), R.id.shop_followers_count, "field 'shop_followers_count'");
    target.shop_name = finder.castView(finder.findRequiredView(source, R.id.shop_name, "field 'shop_name'"), R.id.shop_name, "field 'shop_name'");
    target.shop_background_img = finder.castView(finder.findRequiredView(source, R.id.shop_background_img, "field 'shop_background_img'"), R.id.shop_background_img, "field 'shop_background_img'");
    target.store_img = finder.castView(finder.findRequiredView(source, R.id.store_img, "field 'store_img'"), R.id.store_img, "field 'store_img'");
    target.shop_grade = finder.castView(finder.findRequiredView(source, R.id.shop_grade, "field 'shop_grade'"), R.id.shop_grade, "field 'shop_grade'");
    target.cart_count = finder.castView(finder.findRequiredView(source, R.id.cart_count, "field 'cart_count'"), R.id.cart_count, "field 'cart_count'");
    view = finder.findRequiredView(source, R.id.shop_home_search, "field 'shop_home_search' and method 'shopHotClick'");
    target.shop_home_search = finder.castView(view, R.id.shop_home_search, "field 'shop_home_search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shopHotClick(p0);
      }
    });
    target.layShopHome = finder.castView(finder.findRequiredView(source, R.id.lay_shop_home, "field 'layShopHome'"), R.id.lay_shop_home, "field 'layShopHome'");
    // cart_btn, lay_fication, lay_contact_seller and lay_onclick are bound only for clicks. They
    // have no field, so unbind does not touch them.
    view = finder.findRequiredView(source, R.id.cart_btn, "method 'shopHotClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shopHotClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_fication, "method 'shopHotClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shopHotClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_contact_seller, "method 'shopHotClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shopHotClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_onclick, "method 'shopHotClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shopHotClick(p0);
      }
    });
  }

  /**
   * Only the fourteen fields are nulled. The click listeners set in bind stay on their views and
   * still refer to target.
   */
  @Override public void unbind(T target) {
    target.topBar = null;
    target.shop_tabs = null;
    target.shop_home_viewpager = null;
    target.shop_attention = null;
    target.shop_sale_volume = null;
    target.shop_goods_sort = null;
    target.shop_followers_count = null;
    target.shop_name = null;
    target.shop_background_img = null;
    target.store_img = null;
    target.shop_grade = null;
    target.cart_count = null;
    target.shop_home_search = null;
    target.layShopHome = null;
  }
}
