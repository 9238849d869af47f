/*
 * Fills the store_img and store_name fields of a RecommendStoreAdapter.VH from the item view that
 * the holder's constructor passes to ButterKnife.bind, so onBindViewHolder can use them directly;
 * unbind clears both again.
 */
package com.welratec.subscriber.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

// Generated code from Butter Knife. Do not modify!
public class RecommendStoreAdapter$VH$$ViewBinder<T extends com.welratec.subscriber.ui.adapter.RecommendStoreAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the layout lacks this
    // id.
    view = finder.findRequiredView(source, R.id.store_img, "field 'store_img'");
    target.store_img = finder.castView(view, R.id.store_img, "field 'store_img'");
    view = finder.findRequiredView(source, R.id.store_name, "field 'store_name'");
    target.store_name = finder.castView(view, R.id.store_name, "field 'store_name'");
  }

  @Override public void unbind(T target) {
    target.store_img = null;
    target.store_name = null;
  }
}
