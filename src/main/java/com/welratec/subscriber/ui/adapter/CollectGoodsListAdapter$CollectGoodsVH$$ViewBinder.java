/*
 * Connects each view field of a CollectGoodsVH to the view with the matching id inside a row, and
 * later releases those references. bind looks up the nine ids in turn and casts each found view to
 * its field's type. unbind sets the same nine fields back to null, so it only makes sense on a
 * target that bind has filled.
 */
package com.welratec.subscriber.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

/**
 * Typed to CollectGoodsVH or a subclass, so every field written here must be reachable from this
 * package.
 */
public class CollectGoodsListAdapter$CollectGoodsVH$$ViewBinder<T extends CollectGoodsListAdapter.CollectGoodsVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // so each of these ids must exist in the row layout handed in as source.
    view = finder.findRequiredView(source, R.id.shop_search_img, "field 'shop_search_img'");
    target.shop_search_img = finder.castView(view, R.id.shop_search_img, "field 'shop_search_img'");
    view = finder.findRequiredView(source, R.id.shop_search_title, "field 'shop_search_title'");
    target.shop_search_title = finder.castView(view, R.id.shop_search_title, "field 'shop_search_title'");
    view = finder.findRequiredView(source, R.id.shop_search_introduce, "field 'shop_search_introduce'");
    target.shop_search_introduce = finder.castView(view, R.id.shop_search_introduce, "field 'shop_search_introduce'");
    view = finder.findRequiredView(source, R.id.shop_search_type, "field 'shop_search_type'");
    target.shop_search_type = finder.castView(view, R.id.shop_search_type, "field 'shop_search_type'");
    view = finder.findRequiredView(source, R.id.shop_search_date, "field 'shop_search_date'");
    target.shop_search_date = finder.castView(view, R.id.shop_search_date, "field 'shop_search_date'");
    view = finder.findRequiredView(source, R.id.shop_search_price, "field 'shop_search_price'");
    target.shop_search_price = finder.castView(view, R.id.shop_search_price, "field 'shop_search_price'");
    view = finder.findRequiredView(source, R.id.shop_search_marprice, "field 'shop_search_marprice'");
    target.shop_search_marprice = finder.castView(view, R.id.shop_search_marprice, "field 'shop_search_marprice'");
    view = finder.findRequiredView(source, R.id.shop_search_item, "field 'shop_search_item'");
    target.shop_search_item = finder.castView(view, R.id.shop_search_item, "field 'shop_search_item'");
    // The delivery_desc id feeds a field named deliveryTxt, so the layout id and the field name
    // differ here; renaming either side means editing this pair of lines together.
    view = finder.findRequiredView(source, R.id.delivery_desc, "field 'deliveryTxt'");
    target.deliveryTxt = finder.castView(view, R.id.delivery_desc, "field 'deliveryTxt'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row views; any later access through
    // target gets null until bind runs again.
    target.shop_search_img = null;
    target.shop_search_title = null;
    target.shop_search_introduce = null;
    target.shop_search_type = null;
    target.shop_search_date = null;
    target.shop_search_price = null;
    target.shop_search_marprice = null;
    target.shop_search_item = null;
    target.deliveryTxt = null;
  }
}
