/*
 * Binds MengchengActivity's im_ok image to its imOK field and routes clicks on rlay_onclick to
 * onHomeOkil through a debouncing listener.
 */
package com.welratec.subscriber.ui.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.subscriber.R;

public class MengchengActivity$$ViewBinder<T extends MengchengActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.im_ok, "field 'imOK'");
    // castView checks that the found view is an ImageView and fails with the field description
    // otherwise.
    target.imOK = (ImageView) finder.castView(view, R.id.im_ok, "field 'imOK'");
    view = finder.findRequiredView(source, R.id.rlay_onclick, "method 'onHomeOkil'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onHomeOkil(v);
      }
    });
  }

  @Override public void unbind(T target) {
    // Clearing the field drops the activity's reference to the view.
    target.imOK = null;
  }
}
