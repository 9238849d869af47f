/*
 * Shows a list of GiftsInfo entries, each as a picture loaded by Glide from a fixed image host
 * plus a name. The item width and image size are scaled once in the constructor from the current
 * screen width. The first row created is measured to set the parent's height. setGifts supplies
 * the list and redraws it, and every row click opens the subscribe-gift screen through
 * ActivityNavigator, which needs the adapter's context to be a PaperDetailActivity.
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
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.GiftsInfo;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.subscriberup.ui.activity.PaperDetailActivity;

import java.util.List;

/**
 * 赠刊类
 */
public class GiftRecyclerAdapter extends RecyclerView.Adapter<GiftRecyclerAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<GiftsInfo> gifts;
    /**
     * Set after the first row is measured, so each adapter fixes the parent height only once.
     */
    private boolean sizeMeasured;
    private GiftRecyclerAdapter.GiftListener listener;
    /**
     * Pixel sizes computed by initSizes before any row is created; imageSize serves as both width
     * and height of the picture.
     */
    private int itemWidth;
    private int imageSize;

    public GiftRecyclerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        initSizes();
    }

    /**
     * Passes ScreenHelper.screenWidth, the real screen width and a design value to
     * ScreenHelper.scale: 96 for the square image and 232 for the item width.
     */
    private void initSizes() {
        int screenWidth = ScreenHelper.getScreenRect(context).width();
        imageSize = ScreenHelper.scale(ScreenHelper.screenWidth, screenWidth, 96);
        itemWidth = ScreenHelper.scale(ScreenHelper.screenWidth, screenWidth, 232);
    }

    @Override
    public GiftRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.gift_recycler_item, parent, false);
        // Inflating with the parent but without attaching gives the view LayoutParams, so the
        // width can be overridden here before it is laid out.
        view.getLayoutParams().width = itemWidth;
        GiftRecyclerAdapter.ViewHolder viewHolder = new GiftRecyclerAdapter.ViewHolder(view);
        viewHolder.img.getLayoutParams().width = imageSize;
        viewHolder.img.getLayoutParams().height = imageSize;
        // With unspecified specs the row reports its natural height, which includes the image size
        // set above; that height becomes the parent's layout height, making the list one row tall.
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
    public void onBindViewHolder(GiftRecyclerAdapter.ViewHolder holder, int position) {

        // gifts is non-null here, because getItemCount returns 0 for a null list and no row is
        // bound.
        GiftsInfo gift = gifts.get(position);

        // A null entry leaves the recycled holder's previous text and image in place, but the
        // click handler is still set.
        if (gift != null) {
            holder.txt.setText(gift.getName());

            String pic = gift.getPicture();
            String url = "http://pic.example/pic/" + pic;

            Glide.with(context).load(url).placeholder(R.color.divider).crossFade().into(holder.img);
        }

        // Every row opens the same screen, whatever its position. The cast throws
        // ClassCastException on click if the constructor's context was not a PaperDetailActivity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击赠刊页面
                ActivityNavigator.openSubscribeGift((PaperDetailActivity) context, null, null, -1);
            }
        });
    }

    public void setListener(GiftListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return gifts == null ? 0 : gifts.size();
    }

    /**
     * Stores the caller's list reference itself and redraws all rows.
     */
    public void setGifts(List<GiftsInfo> gifts) {
        this.gifts = gifts;
        this.notifyDataSetChanged();
    }

    /**
     * The fields are public so the binder can assign them, and ButterKnife.bind fills them when
     * the holder is built.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img)
        public ImageView img;

        @Bind(R.id.txt)
        public TextView txt;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Callback type accepted by setListener.
     */
    public interface GiftListener {
        void onGiftAction();
    }

}
