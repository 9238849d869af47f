/*
 * Draws NearyStoreInfo records as rows with name, price, address, delivery fee, rating, comment
 * count, distance or ship city, and a delivery label. getView inflates delivery_store_item, binds
 * a ButterKnife ViewHolder that is kept in the row's tag, then fills every view from the record at
 * that position. The record list starts null and is set or extended only through updateStores,
 * which also redraws the list.
 */
package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welratec.lib.common.StringUtils;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.lib.common.TextViewUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.NearyStoreInfo;
import com.welratec.subscriber.ui.util.FileUtils;
import com.welratec.subscriber.ui.widget.RankBar;

import java.util.ArrayList;
import java.util.List;

public class DeliveryStoreListAdpater extends BaseAdapter {
    private Context context;
    /**
     * Null until updateStores is called; getCount treats that as zero rows.
     */
    private List<NearyStoreInfo> stores;

    public DeliveryStoreListAdpater(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return stores != null ? stores.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View convertView = view;
        ViewHolder vh = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.delivery_store_item, viewGroup, false);
            vh = new ViewHolder(convertView);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        /**
         * 去除商店活动显示
         */
        NearyStoreInfo storeInfo = stores.get(position);
        TextViewUtils.setTextOrEmpty(vh.storeName, storeInfo.getStoreName());
        // The price and the delivery fee get the money_mark prefix and are appended exactly as the
        // record gives them, with no number formatting.
        TextViewUtils.setTextOrEmpty(vh.priceTxt, context.getString(R.string.money_mark)
                + storeInfo.getPrice());
        TextViewUtils.setTextOrEmpty(vh.addressTxt, storeInfo.getAddress());
        TextViewUtils.setTextOrEmpty(vh.deliveryPriceTxt, "配送费：" + context.getString(R.string.money_mark)
                + storeInfo.getShipFee());
        // The activity block is hidden on every bind, so actIcon and actTxt are never filled here.
        vh.delivery_activity.setVisibility(View.GONE);
        // An empty level gives rank 0; otherwise the text is parsed as a float, so "4.5" sets rank
        // 4.5 and non-numeric text throws NumberFormatException.
        if (StringUtils.isEmpty(storeInfo.getLevel())) {
            vh.rankBar.setRank(0);
        } else {
            vh.rankBar.setRank(Float.parseFloat(storeInfo.getLevel()));
        }
        // An empty evaluation count shows as zero; otherwise the count text is placed between the
        // same two fixed fragments.
        if (StringUtils.isEmpty(storeInfo.getEvaluateNum())) {
            vh.commentCount.setText("共0次评级");
        } else {
            vh.commentCount.setText("共" + storeInfo.getEvaluateNum() + "次评级");
        }
        /**
         * 显示配送区域
         */
        if (!StringUtils.isEmpty(storeInfo.getDistance())) {
            // When a ship city is present it replaces the distance and is shown after passing
            // through FileUtils.removeLastChar.
            if (StringUtils.isEmpty(storeInfo.getShipCity())) {
                // The distance is taken as metres: "0" shows 0.00km, "2500" parses to 2500 and
                // shows formatAmount(2.5) followed by km, and "850" keeps its own text followed by
                // m.
                if ("0".equals(storeInfo.getDistance())) {
                    vh.distanceTv.setText("0.00km");
                } else {
                    double num = Double.parseDouble(storeInfo.getDistance());
                    if (num >= 1000) {
                        vh.distanceTv.setText(AmountFormatter.formatAmount(num / 1000) + "km");
                    } else {
                        vh.distanceTv.setText(storeInfo.getDistance() + "m");
                    }
                }
            } else {
                vh.distanceTv.setText(FileUtils.removeLastChar(storeInfo.getShipCity()));
            }
        } else {
            // An empty distance clears the text, so a reused row does not show the previous
            // store's value.
            vh.distanceTv.setText("");
        }
        /**
         * delivery tag标记
         */
        if (!StringUtils.isEmpty(storeInfo.getDelivery())) {
            // The label is cleared when the record has no delivery value, for the same reason of
            // row reuse.
            vh.labelTxt.setText(storeInfo.getDelivery());
        } else {
            vh.labelTxt.setText("");
        }
        return convertView;
    }


    /**
     * true appends the originals after the current stores, creating the list if needed and adding
     * nothing for null; false adopts the caller's list object, null included. Either way the list
     * redraws.
     */
    public void updateStores(List<NearyStoreInfo> originals, boolean insertBefore) {
        if (insertBefore) {
            if (originals != null) {
                if (stores == null) {
                    stores = new ArrayList<NearyStoreInfo>();
                }
                stores.addAll(originals);
            }
        } else {
            stores = originals;
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        /**
         * 送报到户标签
         */
        @Bind(R.id.store_dtype_label)
        public TextView labelTxt;
        @Bind(R.id.store_name)
        public TextView storeName;
        @Bind(R.id.store_price_txt)
        public TextView priceTxt;
        @Bind(R.id.store_address_txt)
        public TextView addressTxt;
        @Bind(R.id.store_d_price_txt)
        public TextView deliveryPriceTxt;
        @Bind(R.id.store_act_icon)
        public ImageView actIcon;
        @Bind(R.id.store_act_txt)
        public TextView actTxt;
        @Bind(R.id.store_comment_count)
        public TextView commentCount;
        @Bind(R.id.store_distance)
        public TextView distanceTv;
        @Bind(R.id.store_rank_bar)
        public RankBar rankBar;
        @Bind(R.id.delivery_activity)
        public LinearLayout delivery_activity;

        /**
         * Stores itself as the row tag, which getView reads back for reused rows, then binds the
         * annotated fields from the row.
         */
        public ViewHolder(View view) {
            view.setTag(this);
            ButterKnife.bind(this, view);
        }
    }


}
