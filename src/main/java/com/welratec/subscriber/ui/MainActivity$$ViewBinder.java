/*
 * Binds the bottomTabLayout view to the tabLayout field and the bottom_bar view to bottomBar, each
 * through a required lookup and a cast to the field's type; unbind drops both references. The
 * quoted field names only label errors.
 */
package com.welratec.subscriber.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.welratec.lib.widget.BottomTabLayout;
import com.welratec.subscriber.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bottomTabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.bottomTabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
    target.bottomBar = finder.castView(view, R.id.bottom_bar, "field 'bottomBar'");
  }

  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.bottomBar = null;
  }
}
