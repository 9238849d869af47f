/*
 * Shows nearby stores through a BaseAdapter over NearyStoreInfo items. The list comes from the
 * constructor or from updateStores, which replaces or extends it and then notifies the list view.
 * getView inflates nearby_store_item rows; the NearByStoreVH constructor binds the row's fields
 * and stores itself as the row's tag. getView then reads the holder back from that tag and fills
 * in the name, sales, item count, rank and distance.
 */
package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welratec.lib.common.StringUtils;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.NearyStoreInfo;
import com.welratec.subscriber.ui.widget.RankBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近门店列表适配器
 */
public class NearByStoreListAdapter extends BaseAdapter {

    private Context context;
    private List<NearyStoreInfo> stores;

    public NearByStoreListAdapter(Context context, List<NearyStoreInfo> stores) {
        this.context = context;
        this.stores = stores;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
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
    public View getView(int position, View convertView, ViewGroup parent) {

        NearByStoreVH nearByStoreVH;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nearby_store_item, parent, false);
            nearByStoreVH = new NearByStoreVH(convertView);
        }

        NearyStoreInfo item = stores.get(position);

        // The holder is read from the tag for new rows too, which relies on the NearByStoreVH
        // constructor having set it.
        nearByStoreVH = (NearByStoreVH) convertView.getTag();
        // Distance is cleared first, so a recycled row keeps no old distance when this item has
        // none.
        nearByStoreVH.store_distance.setText("");
        if (item != null) {
            nearByStoreVH.store_name.setText(item.getStoreName());

            nearByStoreVH.store_sold_count.setText("月售" + item.getSalePerMonth() + "单");
            // Only the count sits inside the font tag, so Html.fromHtml colors the number and not
            // the text after it.
            nearByStoreVH.store_item_count.setText(Html.fromHtml("<font color='#f8942c'>" + item.getPaperCount() + "</font>种商品"));

            //等级评分
            nearByStoreVH.store_rank_bar.setRank(AmountFormatter.parseAmount(item.getLevel()));

            //距离
            if (!StringUtils.isEmpty(item.getDistance())) {
                // A distance of "0" is shown without parsing. Other values are parsed, and values
                // of 1000 or more are divided by 1000 and shown in km: "2500" passes 2.5 to
                // formatAmount, while "850" is shown as 850m.
                if ("0".equals(item.getDistance())) {
                    nearByStoreVH.store_distance.setText("0m");
                } else {
                    // Text that is not a number makes parseDouble throw NumberFormatException.
                    double distance = Double.parseDouble(item.getDistance());
                    if (distance >= 1000) {
                        nearByStoreVH.store_distance.setText(AmountFormatter.formatAmount(distance / 1000) + "km");
                    } else {
                        nearByStoreVH.store_distance.setText(item.getDistance() + "m");
                    }
                }
            }
        }

        return convertView;
    }


    /**
     * nearby store list view holder
     */
    class NearByStoreVH {
        @Bind(R.id.store_name)
        TextView store_name;// 店名
        @Bind(R.id.store_item_count)
        TextView store_item_count;// 商品数量
        @Bind(R.id.store_sold_count)
        TextView store_sold_count;// 月售单数
        @Bind(R.id.store_distance)
        TextView store_distance;// 距离
        @Bind(R.id.store_rank_bar)
        RankBar store_rank_bar;// 等级评分

        public NearByStoreVH(View convertView) {
            ButterKnife.bind(this, convertView);
            // getView depends on this tag being set as soon as the holder exists.
            convertView.setTag(this);
        }
    }

    public List<NearyStoreInfo> getStores() {
        return stores;
    }

    /**
     * 更新列表数据
     *
     * @param stores
     * @param isLoadMore true 追加到列表, false 替换列表
     */
    public void updateStores(List<NearyStoreInfo> stores, boolean isLoadMore) {
        // Replace mode keeps the caller's list object. Append mode creates a list on first use and
        // ignores a null argument, and both modes notify.
        if (!isLoadMore) {
            this.stores = stores;
        } else {
            if (stores != null) {
                if (this.stores == null) {
                    this.stores = new ArrayList<NearyStoreInfo>();
                }
                this.stores.addAll(stores);
            }
        }

        notifyDataSetChanged();
    }
}
