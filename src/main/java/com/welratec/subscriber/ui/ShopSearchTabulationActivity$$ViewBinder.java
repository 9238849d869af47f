/*
 * Wires a ShopSearchTabulationActivity to its layout. bind casts four views into fields and makes
 * naviback_click and clear_string clickable. Both clicks are forwarded to target.topBarClick,
 * which has to tell the two apart by the view it receives. unbind clears only the four fields.
 */
package com.welratec.subscriber.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.subscriber.R;
import com.welratec.subscriber.ui.widget.DropDownTabLayout;

public class ShopSearchTabulationActivity$$ViewBinder<T extends ShopSearchTabulationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.shop_search_recycler = finder.castView(finder.findRequiredView(source, R.id.shop_search_recycler, "field 'shop_search_recycler'"), R.id.shop_search_recycler, "field 'shop_search_recycler'");
    target.filter_tab = finder.castView(finder.findRequiredView(source, R.id.filter_tab, "field 'filter_tab'"), R.id.filter_tab, "field 'filter_tab'");
    target.navi_container = finder.castView(finder.findRequiredView(source, R.id.navi_container, "field 'navi_container'"), R.id.navi_container, "field 'navi_container'");
    target.shop_search = finder.castView(finder.findRequiredView(source, R.id.shop_search, "field 'shop_search'"), R.id.shop_search, "field 'shop_search'");
    // naviback_click and clear_string get no field; they are used only as click sources.
    view = finder.findRequiredView(source, R.id.naviback_click, "method 'topBarClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.topBarClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clear_string, "method 'topBarClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.topBarClick(p0);
      }
    });
  }

  /**
   * The listeners on naviback_click and clear_string are left in place; only the fields become
   * null.
   */
  @Override public void unbind(T target) {
    target.shop_search_recycler = null;
    target.filter_tab = null;
    target.navi_container = null;
    target.shop_search = null;
  }
}
