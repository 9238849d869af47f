/*
 * Binds the three TextView fields of MyMessageAdapter.MyMessageVH to the views with the same ids
 * inside a row, and unbind sets them back to null. Each field is looked up as a required view and
 * then cast to the field's type.
 */
package com.welratec.subscriber.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

public class MyMessageAdapter$MyMessageVH$$ViewBinder<T extends com.welratec.subscriber.ui.adapter.MyMessageAdapter.MyMessageVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes the lookup fail, and the failure names the quoted field.
    view = finder.findRequiredView(source, R.id.message_type, "field 'message_type'");
    target.message_type = finder.castView(view, R.id.message_type, "field 'message_type'");
    view = finder.findRequiredView(source, R.id.message_date, "field 'message_date'");
    target.message_date = finder.castView(view, R.id.message_date, "field 'message_date'");
    view = finder.findRequiredView(source, R.id.message_txt, "field 'message_txt'");
    target.message_txt = finder.castView(view, R.id.message_txt, "field 'message_txt'");
  }

  @Override public void unbind(T target) {
    target.message_type = null;
    target.message_date = null;
    target.message_txt = null;
  }
}
