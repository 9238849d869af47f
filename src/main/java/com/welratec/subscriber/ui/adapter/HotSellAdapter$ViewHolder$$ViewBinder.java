/*
 * Binds the hot-seller row's image, title and price views to HotSellAdapter.ViewHolder fields by
 * id. findRequiredView throws if one of them is absent, and unbind nulls all three fields again.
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
public class HotSellAdapter$ViewHolder$$ViewBinder<T extends HotSellAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.hot_img, "field 'hotImg'");
    target.hotImg = (ImageView) finder.castView(view, R.id.hot_img, "field 'hotImg'");
    view = (View) finder.findRequiredView(source, R.id.hot_txt, "field 'hotTxt'");
    target.hotTxt = (TextView) finder.castView(view, R.id.hot_txt, "field 'hotTxt'");
    view = (View) finder.findRequiredView(source, R.id.hot_price, "field 'hot_price'");
    target.hot_price = (TextView) finder.castView(view, R.id.hot_price, "field 'hot_price'");
  }

  /**
   * Must clear exactly the three fields that bind assigns, so that the holder releases every bound
   * view.
   */
  @Override public void unbind(T target) {
    target.hotImg = null;
    target.hotTxt = null;
    target.hot_price = null;
  }
}
