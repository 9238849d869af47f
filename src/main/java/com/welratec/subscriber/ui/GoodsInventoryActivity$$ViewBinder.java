/*
 * Looks up the required goods_inventory_recycler view in the given source, casts it to the target
 * field's type and stores it on the activity; unbind clears the field so the activity no longer
 * holds the view.
 */
package com.welratec.subscriber.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

public class GoodsInventoryActivity$$ViewBinder<T extends GoodsInventoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_inventory_recycler, "field 'goods_inventory_recycler'");
    target.goods_inventory_recycler = finder.castView(view, R.id.goods_inventory_recycler, "field 'goods_inventory_recycler'");
  }

  @Override public void unbind(T target) {
    target.goods_inventory_recycler = null;
  }
}
