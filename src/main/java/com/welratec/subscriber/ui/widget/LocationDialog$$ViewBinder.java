/*
 * Wires the set_gps and cancel_set views of a LocationDialog to its locationClick method, each
 * through a debouncing listener that ignores clicks arriving right after another.
 */
package com.welratec.subscriber.ui.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.subscriber.R;

public class LocationDialog$$ViewBinder<T extends LocationDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description if the view is absent from the layout.
    view = finder.findRequiredView(source, R.id.set_gps, "method 'locationClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.locationClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_set, "method 'locationClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.locationClick(v);
      }
    });
  }

  /**
   * Nothing to release, since no view fields are assigned.
   */
  @Override public void unbind(T target) {
  }
}
