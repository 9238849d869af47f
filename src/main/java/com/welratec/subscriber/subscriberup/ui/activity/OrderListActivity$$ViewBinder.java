/*
 * Finds tab_layout and view_pager in the source, casts them into the target's tabLayout and
 * viewPager, and sets both to null on unbind. A missing view or a view of the wrong type makes
 * bind throw.
 */
package com.welratec.subscriber.subscriberup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
  }
}
