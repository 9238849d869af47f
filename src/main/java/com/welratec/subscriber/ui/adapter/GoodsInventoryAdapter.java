/*
 * Lists the papers of an order as goods rows: name, formatted price, quantity as "x" plus the
 * count, a period label, an optional start and end date text, and a picture. The list is given at
 * construction and held by reference. There is no setter or notify call, so later changes reach
 * the screen only when the caller refreshes the adapter. onBindViewHolder delegates to bindItem,
 * which is public and can fill any holder for a given position.
 */
package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welratec.lib.common.StringUtils;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.PaperInfo;
import com.welratec.subscriber.entity.PaperPeriodHelper;

import java.util.List;

/**
 * 商品清单适配器
 */
public class GoodsInventoryAdapter extends RecyclerView.Adapter<GoodsInventoryAdapter.GoodsInventoryVH> {

    private List<PaperInfo> papers;
    private LayoutInflater inflater;
    private Context context;

    public GoodsInventoryAdapter(Context context, List<PaperInfo> papers) {
        this.context = context;
        this.papers = papers;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public GoodsInventoryVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsInventoryVH(inflater.inflate(R.layout.goods_inventory_item, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsInventoryVH holder, int position) {
        bindItem(holder, position);
    }

    /**
     * position must be within papers. A null entry leaves the holder untouched, so a recycled row
     * keeps whatever it showed before.
     */
    public void bindItem(GoodsInventoryVH vh, int position) {
        PaperInfo info = papers.get(position);
        if (info != null) {
            vh.goods_inventory_title.setText(info.getName());
            vh.goods_inventory_price.setText(AmountFormatter.formatAmount(info.getPrice()));
            vh.goods_inventory_num.setText("x" + info.getQuantity());
            vh.goods_inventory_periodical.setText(PaperPeriodHelper.getLabel(info.getPeriod()));
            String startData = info.getStartDate();
            String endData = info.getEndDate();
            // The date text is cleared first, so a recycled row does not keep the previous item's
            // dates when the checks below skip setting it.
            vh.goods_inventory_data.setText("");
            // Dates show only when AmountFormatter.toInt of getDyqs, called with 0 as its second
            // argument, is greater than 1. With start "A" and end "B" the text is "A-B", while
            // equal start and end show "A" once. An empty start shows nothing.
            if (AmountFormatter.toInt(info.getDyqs(), 0) > 1) {
                if (!StringUtils.isEmpty(startData)) {
                    if (startData.equals(endData)) {
                        vh.goods_inventory_data.setText(startData);
                    } else {
                        vh.goods_inventory_data.setText(info.getStartDate() + "-" + info.getEndDate());
                    }
                }
            }
            // When getPicture is empty, the URL is built from getPictrue instead. Both branches
            // use the same host prefix and placeholder.
            if (StringUtils.isEmpty(info.getPicture())) {
                Glide.with(context).load("http://pic.example/pic/" + info.getPictrue()).placeholder(R.drawable.bg_pic_3).crossFade().into(vh.goods_inventory_img);
            } else {
                Glide.with(context).load("http://pic.example/pic/" + info.getPicture()).placeholder(R.drawable.bg_pic_3).crossFade().into(vh.goods_inventory_img);
            }
        }
    }

    @Override
    public int getItemCount() {
        return papers != null ? papers.size() : 0;
    }

    /**
     * Non-static inner holder whose fields are package-private, so the binder in this package can
     * assign them.
     */
    class GoodsInventoryVH extends RecyclerView.ViewHolder {

        @Bind(R.id.goods_inventory_img)
        ImageView goods_inventory_img;//商品图片

        @Bind(R.id.goods_inventory_title)
        TextView goods_inventory_title;//商品名称

        @Bind(R.id.goods_inventory_periodical)
        TextView goods_inventory_periodical;//期数 时间

        @Bind(R.id.goods_inventory_data)
        TextView goods_inventory_data;//起止时间

        @Bind(R.id.goods_inventory_price)
        TextView goods_inventory_price;//价格

        @Bind(R.id.goods_inventory_num)
        TextView goods_inventory_num;//数量

        public GoodsInventoryVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
