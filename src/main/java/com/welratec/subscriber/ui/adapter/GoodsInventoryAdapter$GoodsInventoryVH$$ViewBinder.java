/*
 * Binds the six views of a goods inventory row (image, title, period, dates, price and quantity)
 * to the matching GoodsInventoryVH fields. Each view is looked up as required by id and cast to
 * ImageView or TextView. unbind sets the same six fields back to null.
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
public class GoodsInventoryAdapter$GoodsInventoryVH$$ViewBinder<T extends GoodsInventoryAdapter.GoodsInventoryVH> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view passed to ButterKnife.bind in the holder's constructor, and finder
   * performs the id lookups inside it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws if the id is missing from the row layout, naming the quoted
    // field in the message. castView converts the view to the field's declared type. The pairs are
    // independent, so their order does not matter.
    view = (View) finder.findRequiredView(source, R.id.goods_inventory_img, "field 'goods_inventory_img'");
    target.goods_inventory_img = (ImageView) finder.castView(view, R.id.goods_inventory_img, "field 'goods_inventory_img'");
    view = (View) finder.findRequiredView(source, R.id.goods_inventory_title, "field 'goods_inventory_title'");
    target.goods_inventory_title = (TextView) finder.castView(view, R.id.goods_inventory_title, "field 'goods_inventory_title'");
    view = (View) finder.findRequiredView(source, R.id.goods_inventory_periodical, "field 'goods_inventory_periodical'");
    target.goods_inventory_periodical = (TextView) finder.castView(view, R.id.goods_inventory_periodical, "field 'goods_inventory_periodical'");
    view = (View) finder.findRequiredView(source, R.id.goods_inventory_data, "field 'goods_inventory_data'");
    target.goods_inventory_data = (TextView) finder.castView(view, R.id.goods_inventory_data, "field 'goods_inventory_data'");
    view = (View) finder.findRequiredView(source, R.id.goods_inventory_price, "field 'goods_inventory_price'");
    target.goods_inventory_price = (TextView) finder.castView(view, R.id.goods_inventory_price, "field 'goods_inventory_price'");
    view = (View) finder.findRequiredView(source, R.id.goods_inventory_num, "field 'goods_inventory_num'");
    target.goods_inventory_num = (TextView) finder.castView(view, R.id.goods_inventory_num, "field 'goods_inventory_num'");
  }

  /**
   * The set of fields cleared must match the set assigned in bind; a field added to one needs
   * adding to the other.
   */
  @Override public void unbind(T target) {
    target.goods_inventory_img = null;
    target.goods_inventory_title = null;
    target.goods_inventory_periodical = null;
    target.goods_inventory_data = null;
    target.goods_inventory_price = null;
    target.goods_inventory_num = null;
  }
}
