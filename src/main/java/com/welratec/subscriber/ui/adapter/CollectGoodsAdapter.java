/*
 * Feeds a RecyclerView with collected goods. Each row is inflated from the search-item layout and
 * wrapped in a SlideDeleteLayout. The row's holder binds its views through ButterKnife and adds a
 * shadow to the cover image. On bind, a row gets a click handler that reports its position, and
 * its title, description, price and cover are filled from a PaperInfo. Data arrives through
 * updatePapers, which appends or replaces and then refreshes, or through setPapers, which replaces
 * without refreshing.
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
import com.welratec.lib.common.ScreenHelper;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.lib.common.TextViewUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.PaperInfo;
import com.welratec.subscriber.ui.util.ShadowHelper;
import com.welratec.subscriber.ui.util.ShadowProperty;
import com.welratec.subscriber.ui.widget.SlideDeleteLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏商品列表适配器
 */
public class CollectGoodsAdapter extends RecyclerView.Adapter {

    /**
     * Stays null until data is supplied. getItemCount then reports 0 rows.
     */
    private List<PaperInfo> papers; // 数据列表
    private OnItemClickListener listener;
    private Context context;
    private LayoutInflater inflater;

    public CollectGoodsAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed along, but every row uses the same layout.
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders only come from createItemHolder, so the cast to CollectGoodsVH holds.
        bindItem((CollectGoodsVH) holder, position);
    }

    public CollectGoodsVH createItemHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.shop_search_item, parent, false);
        // The holder's itemView is the swipe layout, with the inflated row as its content.
        view = wrapWithSwipe(view);
        return new CollectGoodsVH(view);
    }

    public void bindItem(CollectGoodsVH holder, final int position) {
        // A null entry still gets the click handler, but its views keep whatever the recycled
        // holder last displayed.
        final PaperInfo paper = papers.get(position);
        // 点击时回调列表项位置
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                if (listener != null) {
                    // Reports the position captured when the row was bound, not a position looked
                    // up at click time.
                    listener.onItemClick(position);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        if (paper != null) {
            bindPaper(holder, paper);
        }
    }

    private View wrapWithSwipe(View view) {
        SlideDeleteLayout swipe = new SlideDeleteLayout(context);
        swipe.setContentView(view);
        return swipe;
    }

    private void bindRemoveButton(int position, View view) {
        if (view instanceof SlideDeleteLayout) {
            ((SlideDeleteLayout) view).setOnRemoveBtnClickListener(
                    new SlideDeleteLayout.OnRemoveListener() {
                        @Override
                        public void onRemove() {

                        }
                    });
        }
    }

    private void bindPaper(CollectGoodsVH holder, PaperInfo paper) {
// 标题
        TextViewUtils.setTextOrEmpty(holder.shop_search_title, paper.getTitle());
// 简介
        TextViewUtils.setTextOrEmpty(holder.shop_search_introduce, paper.getDescription());

        // Shows the getSpiderPrice value as text produced by AmountFormatter.
        holder.shop_search_price.setText(AmountFormatter.formatAmount(paper.getSpiderPrice()));
        // 封面
        com.bumptech.glide.Glide.with(context)
                .load("http://pic.cdn.example/pic/" + paper.getPicture())
                .placeholder(R.color.divider)
                .crossFade()
                .into(holder.shop_search_img);
    }

    @Override
    public int getItemCount() {
        return papers != null ? papers.size() : 0;
    }

    /**
     * 更新杂志数据
     *
     * @param papers 杂志列表
     * @param append 是否为追加
     */
    public void updatePapers(List<PaperInfo> papers, boolean append) {
        // Appending creates the list on first use and ignores a null batch, so 10 items plus a
        // batch of 5 gives 15 rows. Replacing stores the caller's list itself, and later appends
        // add to that same list. Passing null when replacing empties the adapter.
        if (append) {
            if (papers != null) {
                if (this.papers == null) {
                    this.papers = new ArrayList<>();
                }
                this.papers.addAll(papers);
            }
        } else {
            this.papers = papers;
        }
        notifyDataSetChanged();
    }

    /**
     * 设置列表项点击回调接口
     *
     * @param listener 点击回调
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public List<PaperInfo> getPapers() {
        return papers;
    }

    /**
     * Does not call notifyDataSetChanged, so the RecyclerView shows the new list only after the
     * caller refreshes it.
     */
    public void setPapers(List<PaperInfo> papers) {
        this.papers = papers;
    }

    /**
     * 列表项点击接口
     */
    public interface OnItemClickListener {
        /**
         * 列表项被点击回调方法
         *
         * @param position 位置下标
         */
        void onItemClick(int position);
    }

    /**
     * 收藏商品列表ViewHolder
     */
    class CollectGoodsVH extends RecyclerView.ViewHolder {
        /**
         * 商品封面
         */
        @Bind(R.id.shop_search_img)
        ImageView shop_search_img;
        /**
         * 商品标题
         */
        @Bind(R.id.shop_search_title)
        TextView shop_search_title;
        /**
         * 商品简介
         */
        @Bind(R.id.shop_search_introduce)
        TextView shop_search_introduce;
        /**
         * 商品类型
         */
        @Bind(R.id.shop_search_type)
        TextView shop_search_type;
        /**
         * 商品日期
         */
        @Bind(R.id.shop_search_date)
        TextView shop_search_date;
        /**
         * 现价
         */
        @Bind(R.id.shop_search_price)
        TextView shop_search_price;
        /**
         * 原价
         */
        @Bind(R.id.shop_search_marprice)
        TextView shop_search_marprice;
        /**
         * 列表项布局
         */
        @Bind(R.id.shop_search_item)
        LinearLayout shop_search_item;

        /**
         * 配送说明
         */
        @Bind(R.id.delivery_desc)
        TextView deliveryTxt;



        /**
         * ButterKnife must run first because shop_search_img stays null until it is bound. The
         * shadow is semi-transparent black with a 4dp radius converted to pixels. Because this is
         * an inner class, it uses the adapter's context.
         */
        public CollectGoodsVH(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            ShadowHelper.create(
                    new ShadowProperty()
                            .setShadowColor(0x77000000)
                            .setShadowRadius(ScreenHelper.dpToPx(context, 4.0F)),
                    shop_search_img);

        }

    }
}
