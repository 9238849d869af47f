/*
 * Lays out retail paper cards in a RecyclerView sized for two columns. Each bind gives the row
 * per-position layout params built from a scaled card rect, loads the picture with Glide, fills
 * the title and description, and builds a styled price string. Taps on a card's frame go to an
 * optional OnRetailClickListener with the item at that position. setData either replaces the list
 * or appends to it, then refreshes every row.
 */
package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.lib.common.ScreenHelper;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.RetailPaperInfo;

import java.util.ArrayList;
import java.util.List;

public class RetailPaperAdapter extends RecyclerView.Adapter<RetailPaperAdapter.RetailViewHolder>{

    private List<RetailPaperInfo> papers;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Filled lazily by getCardRect on first use and reused afterwards, so every card gets the size
     * computed on that first call.
     */
    private Rect cardRect;
    private OnRetailClickListener clickListener;

    public RetailPaperAdapter(Context context, List<RetailPaperInfo> papers) {
        this.context=context;
        this.papers=papers;
        this.inflater=LayoutInflater.from(context);
    }
    @Override
    public RetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(RetailViewHolder holder) {
        recycleHolder(holder);
    }

    @Override
    public void onBindViewHolder(RetailViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    class RetailViewHolder extends RecyclerView.ViewHolder{

        private ImageView pictureView;
        private TextView titleView;
        private TextView detailView;
        private TextView priceView;
        private View rootView;
        private FrameLayout itemFrame;

        public RetailViewHolder(View itemView) {
            super(itemView);
            pictureView=(ImageView) itemView.findViewById(R.id.retail_image);
            titleView=(TextView) itemView.findViewById(R.id.retail_title);
            detailView=(TextView) itemView.findViewById(R.id.retail_detail);
            priceView=(TextView) itemView.findViewById(R.id.retail_price);
            itemFrame=(FrameLayout)itemView.findViewById(R.id.retail_item_frame);
        }
    }

    public RetailViewHolder createHolder(ViewGroup parent, int viewType){
        View view =  inflater.inflate(R.layout.retail_item, parent, false);
        return new RetailViewHolder(view);
    }

    public void bindHolder(RetailViewHolder holder, final int position) {
        // Params are rebuilt on every bind because the margins depend on the position. The first
        // two positions get a top margin, and even and odd positions get mirrored side margins.
        RecyclerView.LayoutParams params=buildLayoutParams(position);
        holder.itemView.setLayoutParams(params);
        RetailPaperInfo info=papers.get(position);
        // The divider colour shows until the image loads, and crossFade fades the image in. Glide
        // loads into the holder's ImageView, so a recycled holder gets the new request for its new
        // position.
        Glide.with(context).load("http://pic.example/pic/" +info.getPicture())
                .placeholder(R.color.divider)
                .crossFade()
                .into(holder.pictureView);
        holder.titleView.setText(info.getTitle());
        holder.detailView.setText(info.getAdvDescription());
        setPriceText(info.getPricePerMonth(),holder.priceView);

        // The listener is replaced on each bind. It reads papers.get(position) at tap time with
        // the position captured at bind, so it returns whatever item is at that index when the tap
        // happens.
        holder.itemFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Enter and Exit calls bracket the handler body as a matching pair.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (clickListener != null) {
                    clickListener.onRetailClick(papers.get(position));
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
    public void recycleHolder(RetailViewHolder holder) {
        // Only forwards to the base implementation; no per-holder resources are released here.
        super.onViewRecycled(holder);
    }
    private void setPriceText(String price, TextView view) {
        if (TextUtils.isEmpty(price)) {
            view.setText("");
        } else {
            // The span indices below depend on this shape: one leading currency sign and a suffix
            // exactly three characters long.
            String priceText="\u00a5"+AmountFormatter.formatAmount(price)+"/单月起";
            // If formatPrice gives "12.5", priceText is "¥12.5/单月起" (length 9). Size 16 covers
            // indices 1–6 ("12.5/"). Size 14 covers the sign and the last three characters. Bold
            // covers indices 1–6. An empty price clears the view instead.
            SpannableStringBuilder ssb = new SpannableStringBuilder(priceText);
            ssb.setSpan(new AbsoluteSizeSpan(16, true), 1, priceText.length() - 3,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//AbsoluteSizeSpan 绝对大小（文本字体），第二个参数boolean dip，如果为true，表示前面的字体大小单位为dip，否则为像素
            ssb.setSpan(new AbsoluteSizeSpan(14, true), 0, 1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(14, true), priceText.length()-3, priceText.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new StyleSpan(Typeface.BOLD), 1, priceText.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(ssb);
        }
    }
    private Rect getCardRect() {
        if (cardRect == null) {
            cardRect = ScreenHelper.getScaledRect(context, 640, 286, 370);
        }
        return cardRect;
    }
    /**
     * True only for positions 0 and 1, the first row of two cards; negative positions return
     * false.
     */
    private boolean isTopRow(int position) {
        return position < 2 && position >= 0;
    }
    private RecyclerView.LayoutParams buildLayoutParams(int position) {
        // Both margins come from ScreenHelper.scale using the current screen width, and they are
        // recomputed on every bind.
        int commonMargin =  ScreenHelper.scale(640, ScreenHelper.getScreenRect(context).width(), 28);

        int largeVerticalMargin=ScreenHelper.scale(640, ScreenHelper.getScreenRect(context).width(), 20);
        Rect rect = this.getCardRect();
        // The card rect supplies the starting width and height; the margins are added on top.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                rect.width(), rect.height());
        //top
        params.topMargin = isTopRow(position) ? commonMargin : 0;

        //bottom
        params.bottomMargin = commonMargin;
        //left right
        if (position % 2 == 0) {
            // Even positions get largeVerticalMargin on the outer left and half of commonMargin on
            // the inner right. Odd positions are the mirror image, so two neighbouring cards are
            // separated by two halves. For example, a commonMargin of 28 gives 14 + 14 = 28
            // between them.
            params.rightMargin= commonMargin/2;
            params.leftMargin=largeVerticalMargin;
        } else {
            params.rightMargin=largeVerticalMargin;
            params.leftMargin=commonMargin/2;
        }
        // Height grows by both vertical margins. With a commonMargin of 28, position 0 becomes
        // rect.height() + 56, while position 2 becomes rect.height() + 28 because its top margin
        // is 0.
        params.height+=params.topMargin+params.bottomMargin;
        return params;
    }
    @Override
    public int getItemCount() {
        return papers == null ? 0 : papers.size();
    }

    public void setOnRetailClickListener(OnRetailClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Appending a null list adds nothing but still notifies. Appending to a null list first
     * creates an ArrayList. Appending with addAll writes into the list this adapter holds, which
     * may be the caller's own list. Replacing stores the given reference, and null gives zero
     * rows.
     */
    public void setData(List<RetailPaperInfo> papers, boolean append) {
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
        // A full refresh rebinds every visible row, which also recomputes its layout params.
        notifyDataSetChanged();
    }

    /**
     * Receives the RetailPaperInfo of the tapped card.
     */
    public interface OnRetailClickListener {
        void onRetailClick(RetailPaperInfo info);
    }
}
