/*
 * Binds the gift row's image and text views onto a GiftRecyclerAdapter.ViewHolder by resource id,
 * and clears those references again on unbind.
 */
package com.welratec.subscriber.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

/**
 * View Binder helper.
 */
public class GiftRecyclerAdapter$ViewHolder$$ViewBinder<T extends GiftRecyclerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source and names the quoted field in
    // its message; castView then narrows the view to the field's type.
    view = (View) finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = (ImageView) finder.castView(view, R.id.img, "field 'img'");
    view = (View) finder.findRequiredView(source, R.id.txt, "field 'txt'");
    target.txt = (TextView) finder.castView(view, R.id.txt, "field 'txt'");
  }

  /**
   * Nulling both fields lets the holder drop its view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.img = null;
    target.txt = null;
  }
}
