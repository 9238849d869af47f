/*
 * Connects HomeFragment's annotated fields and click handlers to the views in a laid-out
 * hierarchy. bind looks up each view by resource id in source through the Finder, casts it to the
 * field's type and stores it on the target. It then attaches click listeners that forward to the
 * fragment's onTabClick, onActClick and onBookRankClick. Last, it builds the recommendViews and
 * rank_lin arrays. unbind sets the same fields back to null, so the fragment stops referring to
 * the views.
 */
package com.welratec.subscriber.subscriberup.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.subscriber.R;

/**
 * T may be HomeFragment or a subclass of it, and the same lookups fill the inherited fields of
 * either.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  /**
   * source is the object the Finder searches, usually the fragment's root view. Every lookup uses
   * findRequiredView, so a missing id stops binding with an error that quotes the field or method
   * description. The field is never left silently null.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: find the view by id, then castView it to the field's declared
    // type. The quoted string only labels error messages. A view of the wrong type fails here
    // during binding instead of at its first use in the fragment.
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.home_sv, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.home_sv, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.search_container, "field 'searchContainer'");
    // searchContainer is declared as a plain View, so the found view is stored without a cast.
    // vXian below is stored the same way.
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
    view = finder.findRequiredView(source, R.id.tv_long, "field 'tvLong'");
    target.tvLong = finder.castView(view, R.id.tv_long, "field 'tvLong'");
    view = finder.findRequiredView(source, R.id.img_red, "field 'imgRed'");
    target.imgRed = finder.castView(view, R.id.img_red, "field 'imgRed'");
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
    // The three tab ids share onTabClick, which tells them apart with v.getId().
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a double tap does not open two screens.
    view = finder.findRequiredView(source, R.id.nearby_bookstore, "method 'onTabClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onTabClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.retail_section, "method 'onTabClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onTabClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.sub_has_gift, "method 'onTabClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onTabClick(v);
        }
      });
    // The three section ids route to onActClick in the same way, again split by view id inside the
    // fragment.
    view = finder.findRequiredView(source, R.id.limit_buy_layout, "method 'onActClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onActClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.hot_topic_layout, "method 'onActClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onActClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.magazine_rank_layout, "method 'onActClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onActClick(v);
        }
      });
    // The rank items get their click listeners here and are looked up again below for rank_lin.
    // Both lookups return the same view objects.
    view = finder.findRequiredView(source, R.id.rank_item1, "method 'onBookRankClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onBookRankClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rank_item2, "method 'onBookRankClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onBookRankClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rank_item3, "method 'onBookRankClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onBookRankClick(v);
        }
      });
    // Array order follows the id order recommend_1 to recommend_4. The fragment fills
    // recommendViews[i] from the i-th category and labels analytics events by that index, so this
    // order decides which slot shows which category.
    target.recommendViews = Finder.arrayOf(
        finder.<com.welratec.subscriber.ui.widget.HomeRecommendView>findRequiredView(source, R.id.recommend_1, "field 'recommendViews'"), 
        finder.<com.welratec.subscriber.ui.widget.HomeRecommendView>findRequiredView(source, R.id.recommend_2, "field 'recommendViews'"), 
        finder.<com.welratec.subscriber.ui.widget.HomeRecommendView>findRequiredView(source, R.id.recommend_3, "field 'recommendViews'"), 
        finder.<com.welratec.subscriber.ui.widget.HomeRecommendView>findRequiredView(source, R.id.recommend_4, "field 'recommendViews'")
        );
    // rank_lin[0], [1] and [2] map to rank_item1, rank_item2 and rank_item3 in that order.
    // showRankItems fills slot i from the i-th rank entry, and the rank click handler maps those
    // same ids to first, second and third rank.
    target.rank_lin = Finder.arrayOf(
        finder.<android.widget.LinearLayout>findRequiredView(source, R.id.rank_item1, "field 'rank_lin'"), 
        finder.<android.widget.LinearLayout>findRequiredView(source, R.id.rank_item2, "field 'rank_lin'"), 
        finder.<android.widget.LinearLayout>findRequiredView(source, R.id.rank_item3, "field 'rank_lin'")
        );
  }

  /**
   * Clears every bound field, both arrays included, so the fragment no longer holds the view tree.
   * The click listeners attached in bind stay set on the views themselves.
   */
  @Override public void unbind(T target) {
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
