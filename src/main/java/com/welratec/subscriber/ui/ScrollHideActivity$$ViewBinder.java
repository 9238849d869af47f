/*
 * Binds the list and the two bars of the scroll-hiding screen; unbind clears all three fields.
 */
package com.welratec.subscriber.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

public class ScrollHideActivity$$ViewBinder<T extends ScrollHideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scroll_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.scroll_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.navi_container, "field 'topBar'");
    // The bars are declared as plain View, so the found view is stored directly with no castView
    // type check.
    target.topBar = view;
    view = finder.findRequiredView(source, R.id.scroll_bottom, "field 'bottomBar'");
    target.bottomBar = view;
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.topBar = null;
    target.bottomBar = null;
  }
}
