/*
 * Shows a best-seller list of PaperInfo entries, each with a shadowed cover image loaded through
 * Glide, the name, and a price line made of the money mark, the formatted price and "起". Clicking
 * a row passes the paper's id to a PaperSelectListener if one is set. Each holder gets a cover
 * size scaled from the screen width, and the first holder created is measured to fix the parent's
 * height. The application context sits in a static field that the ViewHolder constructor also
 * reads for its shadow radius, so an adapter must exist before any holder is built.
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
import com.welratec.lib.common.ScreenHelper;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.lib.common.TextViewUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.PaperInfo;
import com.welratec.subscriber.ui.util.ShadowHelper;
import com.welratec.subscriber.ui.util.ShadowProperty;

import java.util.List;

/**
 * 畅销榜
 */
public class HotSellAdapter extends RecyclerView.Adapter<HotSellAdapter.ViewHolder> {

    private List<PaperInfo> papers;
    /**
     * Static and shared by all instances, so each constructor overwrites it with the application
     * context.
     */
    public static Context context;
    /**
     * Kept per instance, so each adapter sets its parent's height once, from its first holder.
     */
    private boolean sizeMeasured;

    private PaperSelectListener listener;

    public HotSellAdapter(Context context) {
        HotSellAdapter.context = context.getApplicationContext();
    }

    @Override
    public HotSellAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    /**
     * Scales the design width 160 to the screen and makes the height 1.35 times that width. For
     * example, a width of 200 px gives a height of 270 px, with the int cast truncating any
     * fraction.
     */
    public ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_seller_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        int imageWidth = ScreenHelper.scale(ScreenHelper.screenWidth, ScreenHelper.getScreenRect(parent.getContext()).width(), 160);
        viewHolder.hotImg.getLayoutParams().width = imageWidth;
        viewHolder.hotImg.getLayoutParams().height = (int) (imageWidth * 1.35);

        // The row is measured after the cover size is set, so its natural height includes the
        // scaled image, and the parent's layout height is set to that value.
        if (!sizeMeasured) {
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

            view.measure(widthMeasureSpec, heightMeasureSpec);
            parent.getLayoutParams().height = view.getMeasuredHeight();

            sizeMeasured = true;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(HotSellAdapter.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(ViewHolder holder, int position) {

        // There is no null check: papers must be set, and its entry at this position must be
        // non-null.
        final PaperInfo paper = papers.get(position);
        // Glide gets the row view's context rather than the stored application context, so the
        // load is tied to that view's context.
        Glide.with(holder.itemView.getContext()).load(paper.getImg()).placeholder(R.color.divider).crossFade().into(holder.hotImg);

        TextViewUtils.setTextOrEmpty(holder.hotTxt, paper.getName());

        // If formatAmount returns "12.00", the price line reads the money mark followed by
        // "12.00起".
        TextViewUtils.setTextOrEmpty(holder.hot_price, context.getString(R.string.money_mark) + AmountFormatter.formatAmount(paper.getPrice()) + "起");


        // paper is final, so the handler reports the entry bound at this moment. listener is read
        // at click time, so a listener set after binding still receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPaperSelected(paper.getIid());
                }
            }
        });
    }

    public void setListener(PaperSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return papers != null ? papers.size() : 0;
    }

    public List<PaperInfo>  getPapers() {
        return papers;
    }

    /**
     * Does not notify the adapter; the caller must call notifyDataSetChanged after replacing the
     * list.
     */
    public void setPapers(List<PaperInfo> papers) {
        this.papers = papers;
    }

    /**
     * The shadow is created once per holder in the constructor, so recycled rows keep it without
     * redoing it on bind. Its radius is 4 dp converted through the adapter's static context.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.hot_img)
        ImageView hotImg;

        @Bind(R.id.hot_txt)
        TextView hotTxt;

        @Bind(R.id.hot_price)
        TextView hot_price;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // 生成图片阴影
            ShadowHelper.create(
                    new ShadowProperty()
                            .setShadowColor(0x77000000) //阴影颜色
                            .setShadowRadius(ScreenHelper.dpToPx(context, 4.0F)), //阴影大小
                    hotImg);
        }
    }

    /**
     * Receives getIid of the clicked paper.
     */
    public interface PaperSelectListener {
        void onPaperSelected(String paperId);
    }


}
