/*
 * Binds the search classify screen: a nested scroll layout, the banner in its first page, the
 * search bar and the product list are stored on the activity. The cancel button gets a debounced
 * click listener that calls onCancelClick. unbind nulls the four fields, and the cancel listener
 * stays on its view.
 */
package com.welratec.subscriber.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.subscriber.R;

public class SearchClassifyActivity$$ViewBinder<T extends SearchClassifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks any of these ids, findRequiredView throws with the quoted description,
    // and castView throws when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.nested_scroll_layout, "field 'nestedScrollLayout'");
    target.nestedScrollLayout = finder.castView(view, R.id.nested_scroll_layout, "field 'nestedScrollLayout'");
    // The field named bannerView is bound to the view with id nested_first_page, so the two names
    // differ.
    view = finder.findRequiredView(source, R.id.nested_first_page, "field 'bannerView'");
    target.bannerView = finder.castView(view, R.id.nested_first_page, "field 'bannerView'");
    view = finder.findRequiredView(source, R.id.searchBar, "field 'searchBar'");
    target.searchBar = finder.castView(view, R.id.searchBar, "field 'searchBar'");
    view = finder.findRequiredView(source, R.id.lv_commodity, "field 'lvCommodity'");
    target.lvCommodity = finder.castView(view, R.id.lv_commodity, "field 'lvCommodity'");
    // The cancel button is wired for clicks only and never stored, so unbind has no field to clear
    // for it.
    view = finder.findRequiredView(source, R.id.cancel_btn, "method 'onCancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onCancelClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.nestedScrollLayout = null;
    target.bannerView = null;
    target.searchBar = null;
    target.lvCommodity = null;
  }
}
