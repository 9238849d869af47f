/*
 * Connects the home fragment's fields and click handlers to the views of its inflated layout. bind
 * looks up each id in source through the finder, casts the view to the field's type and stores it
 * on target. It then attaches debounced click listeners that call back into the fragment's click
 * methods. unbind sets the same fields back to null, so bind must run before any fragment code
 * reads them.
 */
package com.welratec.subscriber.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import com.welratec.subscriber.R;
import com.welratec.subscriber.ui.widget.HomeRecommendView;

/**
 * Bounding T to HomeFragment lets the binder assign the fragment's package-private fields and call
 * its click methods directly, with no reflection.
 */
public class HomeFragment$$ViewBinder<T extends com.welratec.subscriber.ui.fragment.HomeFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is attached to whatever view it
    // holds at that moment, so a listener must be set right after its own lookup.
    View view;
    // findRequiredView fails at bind time when the id is missing from the layout, and the
    // description string names the field in the error. castView does the same when the view is of
    // the wrong type.
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.home_sv, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.home_sv, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.search_container, "field 'searchContainer'");
    // searchContainer and vXian are declared as plain View, so the found view is stored without a
    // cast.
    target.searchContainer = view;
    view = finder.findRequiredView(source, R.id.search_bar_txt, "field 'searchBar'");
    target.searchBar = finder.castView(view, R.id.search_bar_txt, "field 'searchBar'");
    view = finder.findRequiredView(source, R.id.change_location, "field 'change_location'");
    target.change_location = finder.castView(view, R.id.change_location, "field 'change_location'");
    view = finder.findRequiredView(source, R.id.home_search, "field 'home_search'");
    target.home_search = finder.castView(view, R.id.home_search, "field 'home_search'");
    view = finder.findRequiredView(source, R.id.top_banner, "field 'topBanner'");
    target.topBanner = finder.castView(view, R.id.top_banner, "field 'topBanner'");
    view = finder.findRequiredView(source, R.id.bottom_banner, "field 'bottomBanner'");
    target.bottomBanner = finder.castView(view, R.id.bottom_banner, "field 'bottomBanner'");
    view = finder.findRequiredView(source, R.id.recommend_store_rv, "field 'storeRecyclerView'");
    target.storeRecyclerView = finder.castView(view, R.id.recommend_store_rv, "field 'storeRecyclerView'");
    view = finder.findRequiredView(source, R.id.time_limit_label_tv, "field 'time_limit_label_tv'");
    target.time_limit_label_tv = finder.castView(view, R.id.time_limit_label_tv, "field 'time_limit_label_tv'");
    view = finder.findRequiredView(source, R.id.countdownTime, "field 'countDownView'");
    target.countDownView = finder.castView(view, R.id.countdownTime, "field 'countDownView'");
    view = finder.findRequiredView(source, R.id.hot_topic_label_tv, "field 'hot_topic_label_tv'");
    target.hot_topic_label_tv = finder.castView(view, R.id.hot_topic_label_tv, "field 'hot_topic_label_tv'");
    view = finder.findRequiredView(source, R.id.magazine_rank_label_tv, "field 'magazine_rank_label_tv'");
    target.magazine_rank_label_tv = finder.castView(view, R.id.magazine_rank_label_tv, "field 'magazine_rank_label_tv'");
    view = finder.findRequiredView(source, R.id.good_stores, "field 'lin_good_stores'");
    target.lin_good_stores = finder.castView(view, R.id.good_stores, "field 'lin_good_stores'");
    view = finder.findRequiredView(source, R.id.tv_red, "field 'tvRed'");
    target.tvRed = finder.castView(view, R.id.tv_red, "field 'tvRed'");
    // The description names both the field and the method because this one view serves both
    // bindings. The listener below goes onto this same view.
    view = finder.findRequiredView(source, R.id.tv_long, "field 'tvLong' and method 'onRedClick'");
    target.tvLong = finder.castView(view, R.id.tv_long, "field 'tvLong'");
    // DebouncingOnClickListener drops taps that arrive before it re-enables itself, so a quick
    // double tap calls onRedClick once. doClick receives the tapped view, and the fragment
    // switches on its id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onRedClick(v);
        }
      });
    // img_red and tv_long both route to onRedClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.img_red, "field 'imgRed' and method 'onRedClick'");
    target.imgRed = finder.castView(view, R.id.img_red, "field 'imgRed'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onRedClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.lay_red, "field 'layRed'");
    target.layRed = finder.castView(view, R.id.lay_red, "field 'layRed'");
    view = finder.findRequiredView(source, R.id.img_tu, "field 'imgTu'");
    target.imgTu = finder.castView(view, R.id.img_tu, "field 'imgTu'");
    view = finder.findRequiredView(source, R.id.v_xian, "field 'vXian'");
    target.vXian = view;
    view = finder.findRequiredView(source, R.id.lay_liblls, "field 'layLibills'");
    target.layLibills = finder.castView(view, R.id.lay_liblls, "field 'layLibills'");
    view = finder.findRequiredView(source, R.id.tv_hour, "field 'tvHour'");
    target.tvHour = finder.castView(view, R.id.tv_hour, "field 'tvHour'");
    view = finder.findRequiredView(source, R.id.tv_bonus, "field 'tvBonus'");
    target.tvBonus = finder.castView(view, R.id.tv_bonus, "field 'tvBonus'");
    view = finder.findRequiredView(source, R.id.home_framLay, "field 'HomeFramLay'");
    target.HomeFramLay = finder.castView(view, R.id.home_framLay, "field 'HomeFramLay'");
    // Ids that have only a method binding get no field; the found view just receives the listener.
    view = finder.findRequiredView(source, R.id.nearby_bookstore, "method 'onTabClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onTabClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.retail_section, "method 'onTabClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onTabClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.sub_has_gift, "method 'onTabClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onTabClick(v);
        }
      });
    // All three activity entries share onActClick, which branches on the view id.
    view = finder.findRequiredView(source, R.id.limit_buy_layout, "method 'onActClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onActClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.hot_topic_layout, "method 'onActClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onActClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.magazine_rank_layout, "method 'onActClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onActClick(v);
        }
      });
    // The rank rows get click listeners here and are looked up again below for rank_lin. Both
    // lookups return the same view objects.
    view = finder.findRequiredView(source, R.id.rank_item1, "method 'onBookRankClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onBookRankClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rank_item2, "method 'onBookRankClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onBookRankClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rank_item3, "method 'onBookRankClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onBookRankClick(v);
        }
      });
    // arrayOf keeps the listed order, so recommendViews[0] is recommend_1 and so on. The fragment
    // relies on that order for category positions and analytics suffixes. These use a plain cast
    // rather than castView, so a wrong view type fails without the field description.
    target.recommendViews = butterknife.ButterKnife.Finder.arrayOf(
        (HomeRecommendView) finder.findRequiredView(source, R.id.recommend_1, "field 'recommendViews'"), 
        (HomeRecommendView) finder.findRequiredView(source, R.id.recommend_2, "field 'recommendViews'"), 
        (HomeRecommendView) finder.findRequiredView(source, R.id.recommend_3, "field 'recommendViews'"), 
        (HomeRecommendView) finder.findRequiredView(source, R.id.recommend_4, "field 'recommendViews'"));
    // The order of rank_lin matches the indices 0 to 2 that showRanks and onBookRankClick use on
    // the ranks list.
    target.rank_lin = butterknife.ButterKnife.Finder.arrayOf(
        (LinearLayout) finder.findRequiredView(source, R.id.rank_item1, "field 'rank_lin'"), 
        (LinearLayout) finder.findRequiredView(source, R.id.rank_item2, "field 'rank_lin'"), 
        (LinearLayout) finder.findRequiredView(source, R.id.rank_item3, "field 'rank_lin'"));
  }

  /**
   * unbind clears every field assigned in bind but leaves the click listeners attached to the
   * views. Fragment code that runs afterwards sees null fields.
   */
  @Override
  public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.scrollView = null;
    target.searchContainer = null;
    target.searchBar = null;
    target.change_location = null;
    target.home_search = null;
    target.topBanner = null;
    target.bottomBanner = null;
    target.storeRecyclerView = null;
    target.time_limit_label_tv = null;
    target.countDownView = null;
    target.hot_topic_label_tv = null;
    target.magazine_rank_label_tv = null;
    target.lin_good_stores = null;
    target.tvRed = null;
    target.tvLong = null;
    target.imgRed = null;
    target.layRed = null;
    target.imgTu = null;
    target.vXian = null;
    target.layLibills = null;
    target.tvHour = null;
    target.tvBonus = null;
    target.HomeFramLay = null;
    target.recommendViews = null;
    target.rank_lin = null;
  }
}
