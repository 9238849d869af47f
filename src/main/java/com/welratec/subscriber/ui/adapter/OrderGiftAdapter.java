/*
 * Shows the gifts of an order as rows of image and title in a RecyclerView, using the list given
 * to the constructor. Each bind loads the gift picture through Glide from a fixed base URL joined
 * to the picture name, with the divider color shown until the picture arrives.
 */
package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.OrderGiftInfo;

import java.util.List;

public class OrderGiftAdapter extends RecyclerView.Adapter<OrderGiftAdapter.OrderGiftViewHolder>{

    private Context context;

    private List<OrderGiftInfo> gifts;

    public OrderGiftAdapter(Context context,List<OrderGiftInfo> gifts){
        this.context = context;
        this.gifts = gifts;
    }

    @Override
    public OrderGiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The inflater is taken from the stored context each time a holder is created.
        LayoutInflater inflater = LayoutInflater.from(context);
        View giftView = inflater.inflate(R.layout.sub_gift_item, parent, false);
        return new OrderGiftViewHolder(giftView);
    }

    @Override
    public void onBindViewHolder(OrderGiftViewHolder holder, int position) {

        // The picture name is appended as it is, so a null name gives a URL ending in "null". The
        // position must fall inside the list.
        com.bumptech.glide.Glide.with(context).load("http://pic.shop.example/pic/" + gifts.get(position).getGiftpicture())
                .placeholder(R.color.divider)
                .crossFade()
                .into(holder.giftImage);

        holder.giftTitle.setText(gifts.get(position).getGifttitle());

    }

    @Override
    public int getItemCount() {
        return gifts != null ? gifts.size() : 0;
    }


    class OrderGiftViewHolder extends RecyclerView.ViewHolder{

        View itemRoot;
        ImageView giftImage;
        TextView giftTitle;

        /**
         * The image and title views are looked up once, when the holder is created.
         */
        public OrderGiftViewHolder(View itemView) {
            super(itemView);
            giftImage = (ImageView) itemView.findViewById(R.id.sub_gift_image);
            giftTitle = (TextView) itemView.findViewById(R.id.sub_gift_txt);
        }
    }
}
