/*
 * Wires the eleven view fields of DeliveryStoreListAdpater.ViewHolder to the ids in a store row
 * and clears them again. bind looks each id up in source, fails with the quoted field name if the
 * id is missing, and casts the view to the field's type, including the RankBar widget. unbind
 * nulls the same eleven fields.
 */
package com.welratec.subscriber.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;
import com.welratec.subscriber.ui.widget.RankBar;

public class DeliveryStoreListAdpater$ViewHolder$$ViewBinder<T extends DeliveryStoreListAdpater.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.store_name, "field 'storeName'");
    target.storeName = finder.castView(view, R.id.store_name, "field 'storeName'");
    // Several ids differ from their field names, for example store_dtype_label feeds labelTxt and
    // store_d_price_txt feeds deliveryPriceTxt. The quoted text names the field, which is what an
    // error message reports.
    view = finder.findRequiredView(source, R.id.store_dtype_label, "field 'labelTxt'");
    target.labelTxt = finder.castView(view, R.id.store_dtype_label, "field 'labelTxt'");
    view = finder.findRequiredView(source, R.id.store_price_txt, "field 'priceTxt'");
    target.priceTxt = finder.castView(view, R.id.store_price_txt, "field 'priceTxt'");
    view = finder.findRequiredView(source, R.id.store_address_txt, "field 'addressTxt'");
    target.addressTxt = finder.castView(view, R.id.store_address_txt, "field 'addressTxt'");
    view = finder.findRequiredView(source, R.id.store_d_price_txt, "field 'deliveryPriceTxt'");
    target.deliveryPriceTxt = finder.castView(view, R.id.store_d_price_txt, "field 'deliveryPriceTxt'");
    view = finder.findRequiredView(source, R.id.store_act_icon, "field 'actIcon'");
    target.actIcon = finder.castView(view, R.id.store_act_icon, "field 'actIcon'");
    view = finder.findRequiredView(source, R.id.store_act_txt, "field 'actTxt'");
    target.actTxt = finder.castView(view, R.id.store_act_txt, "field 'actTxt'");
    view = finder.findRequiredView(source, R.id.store_comment_count, "field 'commentCount'");
    target.commentCount = finder.castView(view, R.id.store_comment_count, "field 'commentCount'");
    view = finder.findRequiredView(source, R.id.store_distance, "field 'distanceTv'");
    target.distanceTv = finder.castView(view, R.id.store_distance, "field 'distanceTv'");
    // castView must yield a RankBar here, so the store_rank_bar id has to be that widget in the
    // row layout.
    view = finder.findRequiredView(source, R.id.store_rank_bar, "field 'rankBar'");
    target.rankBar = finder.castView(view, R.id.store_rank_bar, "field 'rankBar'");
    // delivery_activity must be present even though the adapter hides it on every bind; taking it
    // out of the layout would make binding fail.
    view = finder.findRequiredView(source, R.id.delivery_activity, "field 'delivery_activity'");
    target.delivery_activity = finder.castView(view, R.id.delivery_activity, "field 'delivery_activity'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the holder keeps no row views, and any use of its fields meets null.
    target.storeName = null;
    target.labelTxt = null;
    target.priceTxt = null;
    target.addressTxt = null;
    target.deliveryPriceTxt = null;
    target.actIcon = null;
    target.actTxt = null;
    target.commentCount = null;
    target.distanceTv = null;
    target.rankBar = null;
    target.delivery_activity = null;
  }
}
