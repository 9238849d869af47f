/*
 * Finds the required view with id public_info, casts it to LinearLayout and stores it on the
 * fragment; unbind sets the field back to null.
 */
package com.welratec.subscriber.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

public class PublicInfoFragment$$ViewBinder<T extends PublicInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.public_info, "field 'public_info'");
    target.public_info = (LinearLayout) finder.castView(view, R.id.public_info, "field 'public_info'");
  }

  @Override public void unbind(T target) {
    target.public_info = null;
  }
}
