/*
 * Binds tv_test into TemplateActivity.tvTest and forwards its clicks through a debouncing listener
 * to onClick. unbind clears only the field.
 */
package com.welratec.subscriber.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.subscriber.R;

public class TemplateActivity$$ViewBinder<T extends TemplateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_test, "field 'tvTest' and method 'onClick'");
    target.tvTest = finder.castView(view, R.id.tv_test, "field 'tvTest'");
    // The listener stays on the view after unbind; only tvTest is set to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTest = null;
  }
}
