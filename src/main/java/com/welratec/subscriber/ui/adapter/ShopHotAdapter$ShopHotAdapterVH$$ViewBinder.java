/*
 * Looks up the image and four text views of a ShopHotAdapter.ShopHotAdapterVH by id and stores
 * them in the holder's fields; the holder's constructor calls ButterKnife.bind, so these fields
 * are set before it attaches the shadow to shop_hot_img.
 */
package com.welratec.subscriber.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

// Generated code from Butter Knife. Do not modify!
public class ShopHotAdapter$ShopHotAdapterVH$$ViewBinder<T extends com.welratec.subscriber.ui.adapter.ShopHotAdapter.ShopHotAdapterVH> implements ButterKnife.ViewBinder<T> {
  /**
   * A view that is absent from the item layout, or does not match the field type, ends binding
   * with an error quoting the field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_hot_img, "field 'shop_hot_img'");
    target.shop_hot_img = finder.castView(view, R.id.shop_hot_img, "field 'shop_hot_img'");
    view = finder.findRequiredView(source, R.id.shop_hot_title, "field 'shop_hot_title'");
    target.shop_hot_title = finder.castView(view, R.id.shop_hot_title, "field 'shop_hot_title'");
    view = finder.findRequiredView(source, R.id.shop_hot_info, "field 'shop_hot_info'");
    target.shop_hot_info = finder.castView(view, R.id.shop_hot_info, "field 'shop_hot_info'");
    view = finder.findRequiredView(source, R.id.shop_hot_price, "field 'shop_hot_price'");
    target.shop_hot_price = finder.castView(view, R.id.shop_hot_price, "field 'shop_hot_price'");
    // shop_hot_marprice gets the struck-through list price in bindItem, while shop_hot_price above
    // shows the formatted store price.
    view = finder.findRequiredView(source, R.id.shop_hot_marprice, "field 'shop_hot_marprice'");
    target.shop_hot_marprice = finder.castView(view, R.id.shop_hot_marprice, "field 'shop_hot_marprice'");
  }

  /**
   * Clears every field set in bind.
   */
  @Override public void unbind(T target) {
    target.shop_hot_img = null;
    target.shop_hot_title = null;
    target.shop_hot_info = null;
    target.shop_hot_price = null;
    target.shop_hot_marprice = null;
  }
}
