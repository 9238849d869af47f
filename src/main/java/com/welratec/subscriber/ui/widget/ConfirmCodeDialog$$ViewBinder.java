/*
 * Binds a ConfirmCodeDialog to its layout: it looks up the code text view, stores it in the
 * dialog's field, and routes clicks on both the cancel and OK buttons to the dialog's codeDialog
 * method. unbind clears only the stored field and leaves the click listeners in place.
 */
package com.welratec.subscriber.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.subscriber.R;

public class ConfirmCodeDialog$$ViewBinder<T extends ConfirmCodeDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails if its id is missing from the source; the description string names
   * the field or method in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.confirm_code, "field 'confirm_code'");
    target.confirm_code = finder.castView(view, R.id.confirm_code, "field 'confirm_code'");
    view = finder.findRequiredView(source, R.id.confirm_code_cancel, "method 'codeDialog'");
    // The debouncing listener collapses rapid repeated taps into a single codeDialog call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.codeDialog(v);
        }
      });
    view = finder.findRequiredView(source, R.id.confirm_code_ok, "method 'codeDialog'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.codeDialog(v);
        }
      });
  }

  @Override public void unbind(T target) {
    target.confirm_code = null;
  }
}
