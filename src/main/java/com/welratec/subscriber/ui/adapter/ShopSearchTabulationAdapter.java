/*
 * Lists the store papers found by a shop search in a RecyclerView, one shop_search_item row per
 * StorePaperInfo. ButterKnife wires each row's views in the holder's constructor. Each bind
 * attaches a click handler to the row layout that reports the position, then fills in the image,
 * the texts and two prices. setItems stores the list without notifying the RecyclerView, so
 * callers must trigger the refresh themselves. Clicks are ignored while no listener is set.
 */
package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.lib.common.TextViewUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.StorePaperInfo;

import java.util.List;

public class ShopSearchTabulationAdapter extends RecyclerView.Adapter<ShopSearchTabulationAdapter.ShopSearchTabulationVH>{

    private Context context;

    private List<StorePaperInfo> items;

    private LayoutInflater inflater;

    private OnItemClickListener listener;

    public ShopSearchTabulationAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ShopSearchTabulationVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = inflater.inflate(R.layout.shop_search_item, parent, false);
        return new ShopSearchTabulationVH(rootView);
    }

    @Override
    public void onBindViewHolder(ShopSearchTabulationVH viewHolder, final int position) {
        final ShopSearchTabulationVH vh = viewHolder;

        // The position must fall inside items; getItemCount returns 0 for a null list, so no bind
        // runs then.
        StorePaperInfo info = items.get(position);

        // The handler captures this bind's position and replaces the one left from the row's
        // previous use.
        vh.shop_search_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (listener != null) {
                    listener.onItemClick(position);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        bindData(vh,info,position);
    }

    /**
     * A null info leaves the row's views as they were, although the click handler has already been
     * set.
     */
    private void bindData(ShopSearchTabulationVH vh,StorePaperInfo info,int position){
        if (info != null){

            // Glide loads the picture from a fixed base URL joined to the picture name and shows
            // bg_pic_3 until it arrives.
            com.bumptech.glide.Glide.with(context).load("http://pic.shop.example/pic/" + info.getPicture())
                    .placeholder(R.drawable.bg_pic_3)
                    .crossFade()
                    .into(vh.shop_search_img);
            TextViewUtils.setTextOrEmpty(vh.shop_search_title, info.getTitle());//名字
            TextViewUtils.setTextOrEmpty(vh.shop_search_introduce, info.getDescription());//杂志介绍
            // The type view shows the paper id.
            TextViewUtils.setTextOrEmpty(vh.shop_search_type,info.getPaperId());
            TextViewUtils.setTextOrEmpty(vh.shop_search_date,info.getPeriod());
            // The store price goes in the price view and the list price in the marprice view, each
            // after the money_mark string. Concatenation always yields a non-null string, so a
            // null price shows as the mark followed by "null".
            TextViewUtils.setTextOrEmpty(vh.shop_search_price,context.getString(R.string.money_mark)+info.getStorePrice());
            TextViewUtils.setTextOrEmpty(vh.shop_search_marprice,context.getString(R.string.money_mark)+info.getPrice());

        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The fields are package-visible and non-final so that the generated ViewBinder can assign
     * them.
     */
    class ShopSearchTabulationVH extends RecyclerView.ViewHolder {
        @Bind(R.id.shop_search_img)
        ImageView shop_search_img;
        @Bind(R.id.shop_search_title)
        TextView shop_search_title;
        @Bind(R.id.shop_search_introduce)
        TextView shop_search_introduce;
        @Bind(R.id.shop_search_type)
        TextView shop_search_type;
        @Bind(R.id.shop_search_date)
        TextView shop_search_date;
        @Bind(R.id.shop_search_price)
        TextView shop_search_price;
        @Bind(R.id.shop_search_marprice)
        TextView shop_search_marprice;
        @Bind(R.id.shop_search_item)
        LinearLayout shop_search_item;


        public ShopSearchTabulationVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public List<StorePaperInfo> getItems() {
        return items;
    }

    public void setItems(List<StorePaperInfo> items) {
        this.items = items;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
