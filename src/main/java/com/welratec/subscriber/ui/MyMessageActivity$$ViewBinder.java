/*
 * Binds the message_tab_layout and message_viewpager views into fields of the same names, finding
 * each as a required view and casting it to its field's type; unbind sets both to null. Nothing
 * here links the tab layout to the pager.
 */
package com.welratec.subscriber.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

public class MyMessageActivity$$ViewBinder<T extends MyMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_tab_layout, "field 'message_tab_layout'");
    target.message_tab_layout = finder.castView(view, R.id.message_tab_layout, "field 'message_tab_layout'");
    view = finder.findRequiredView(source, R.id.message_viewpager, "field 'message_viewpager'");
    target.message_viewpager = finder.castView(view, R.id.message_viewpager, "field 'message_viewpager'");
  }

  @Override public void unbind(T target) {
    target.message_tab_layout = null;
    target.message_viewpager = null;
  }
}
