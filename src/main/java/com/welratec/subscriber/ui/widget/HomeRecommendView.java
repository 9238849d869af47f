/*
 * Shows one category as a title, a "more" link and a horizontal RecyclerView of the category's
 * content items. setCategory stores the category, sets the title and notifies the adapter. The
 * adapter reads the stored category directly, so the items always follow the latest category. The
 * "more" link opens search results by category name, and item taps pass the item's paper and shop
 * ids to OnRecItemClickListener.
 */
package com.welratec.subscriber.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.CategoryContentInfo;
import com.welratec.subscriber.entity.CategoryInfo;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.ui.util.ShadowHelper;
import com.welratec.subscriber.ui.util.ShadowProperty;

public class HomeRecommendView extends FrameLayout {
    private RecyclerView recyclerView;
    private TextView titleView;
    private TextView moreButton;
    private CategoryInfo category;
    private RecommendAdapter recommendAdapter;
    private OnRecItemClickListener recItemClickListener;
    private String categoryId;

    private Context context;
    /**
     * Set from the type passed to setCategory; types other than 0 to 3 leave the previous values.
     */
    private int sourceType = 0;
    private String pageCode;

    public HomeRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }


    private void initView(final Context context) {
        // Because attachToRoot is true, the layout becomes a child of this frame and the returned
        // view is this frame, so the lookups below search inside it.
        View inflate = LayoutInflater.from(context).inflate(R.layout.home_recommend_layout, this, true);
        titleView = (TextView) inflate.findViewById(R.id.recommend_title);
        moreButton = (TextView) inflate.findViewById(R.id.recommend_more_btn);
        recyclerView = (RecyclerView) inflate.findViewById(R.id.recommend_recyclerview);
        recommendAdapter = new RecommendAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(recommendAdapter);

        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // With no category, an empty name is passed to the search.
                String categoryName = category != null ? category.getCategoryName() : "";
                ActivityNavigator.openSearchResult(context, categoryName);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Types 0, 1 and 2 each pick their own page code with sourceType 0, and type 3 picks another
     * page code with sourceType 5. The adapter is notified even for a null category, and it then
     * reports 0 items.
     */
    public void setCategory(CategoryInfo category, int type) {
        this.category = category;
        bindTitle(category);
        if (type == 0) {
            pageCode = "500010";
            sourceType = 0;
        } else if (type == 1) {
            pageCode = "500008";
            sourceType = 0;
        } else if (type == 2) {
            pageCode = "500133";
            sourceType = 0;
        } else if (type == 3) {
            pageCode =  "500006";
            sourceType = 5;
        }
        recommendAdapter.notifyDataSetChanged();
    }

    /**
     * A null category leaves the previous title and categoryId as they were.
     */
    private void bindTitle(CategoryInfo category) {
        if (category != null) {
            categoryId = category.getCategoryId();
            titleView.setText(category.getCategoryName());
        }
    }

    /**
     * 推荐位内容item点击事件
     */
    public interface OnRecItemClickListener {
        public void onItemClick(String paperId, String storeId);
    }

    public void setOnRecItemClickListener(OnRecItemClickListener itemClickListener) {
        this.recItemClickListener = itemClickListener;
    }

    public class RecommendAdapter extends RecyclerView.Adapter {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemViewHolder((RecommendViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        public RecommendViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_recommend_item, parent, false);
            return new RecommendViewHolder(view);
        }


        @Override
        public int getItemCount() {
            // Returns 0 when the category or its content list is null, so bindItemViewHolder is
            // only reached with a non-null list.
            return category != null && category.getCategoryContent() != null ?
                    category.getCategoryContent().size() : 0;
        }

        public void bindItemViewHolder(RecommendViewHolder holder, int position) {
            final CategoryContentInfo item = category.getCategoryContent().get(position);
            holder.nameTv.setText(item.getPaperName());
            // The price line is the money mark, then the price, then the "start" string.
            holder.priceTv.setText(getContext().getString(R.string.money_mark) + item.getPrice()
                    + context.getString(R.string.start));
            // The image path is the item's pic value appended to a fixed host prefix, with the
            // divider color shown until the load finishes.
            com.bumptech.glide.Glide.with(context).load("http://pic.media-host.example/pic/" + item.getPic())
                    .placeholder(R.color.divider)
                    .crossFade().into(holder.img);
            // Holders are reused, so the listener is set again on each bind to capture the item at
            // the current position.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (recItemClickListener != null) {
                        // The item's shop id is passed as the storeId argument.
                        recItemClickListener.onItemClick(item.getPaperId(), item.getShopId());
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    class RecommendViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.recommend_img)
        ImageView img;
        @Bind(R.id.recommend_name)
        TextView nameTv;
        @Bind(R.id.recommend_price)
        TextView priceTv;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            // The shadow is applied after binding because img is only set by ButterKnife.bind.
            ButterKnife.bind(this, itemView);
            ShadowHelper.create(new ShadowProperty()
                    .setShadowColor(0x77000000)
                    .setShadowDy(2)
                    .setShadowRadius(4), img);
        }
    }
}
