/*
 * Lists EveryOrderGiftItem records, each row pairing a title, price period, current price and
 * struck-through market price with a horizontal RecyclerView of that record's gifts, fed by
 * OrderGiftAdapter. getView inflates subscription_gift_item or reuses a row through
 * GiftViewHolder's tag. It then rebuilds the row's recycler, fills the texts in bindGift, and
 * hooks the row container to report its position to an OnItemClickListener. The fields
 * giftRecycler and giftAdapter are overwritten on each call, so they always refer to the row bound
 * last.
 */
package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.EveryOrderGiftItem;
import com.welratec.subscriber.entity.PaperPeriodHelper;

import java.util.List;

public class EveryOrderGiftListAdapter extends BaseAdapter {
    private static final String TAG = "EveryOrderGiftListAdapter";

    private LayoutInflater inflater;
    private Context context;
    private List<EveryOrderGiftItem> gifts;
    private RecyclerView giftRecycler;
    private OrderGiftAdapter giftAdapter;
    private OnItemClickListener itemClickListener;


    public EveryOrderGiftListAdapter(Context context, List<EveryOrderGiftItem> gifts) {
        this.context = context;
        this.gifts = gifts;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return gifts != null ? gifts.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        View convertView = view;
        GiftViewHolder vh = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.subscription_gift_item, null);
            vh = new GiftViewHolder(convertView);
        } else {
            vh = (GiftViewHolder) convertView.getTag();
        }
        // Runs on recycled rows too. Each call gives the row a new layout manager and a new
        // OrderGiftAdapter with that row's gifts.
        bindRecycler(convertView, position);
        // bindRecycler has already read gifts.get(position), so getView needs a non-null list with
        // an entry at position; this check only gates the text binding.
        if (gifts != null && position < gifts.size()) {
            bindGift(vh, position);
        }
        // A new click listener replaces the old one on each bind, so a reused row reports its
        // current position.
        vh.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener call sits between NBSEventTraceEngine's enter and exit calls, which
                // receive the clicked view and this click listener.
                NBSEventTraceEngine.onClickEventEnter(view, this);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    private void bindRecycler(View convertView, int position) {
        // The recycler is looked up from the row on each call, and both its layout manager and its
        // adapter are replaced; a null record hands null gifts to OrderGiftAdapter.
        giftRecycler = (RecyclerView) convertView.findViewById(R.id.gift_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        giftRecycler.setLayoutManager(layoutManager);
        giftAdapter = new OrderGiftAdapter(context, gifts.get(position) != null ? gifts.get(position).getGifts() : null);
        giftRecycler.setAdapter(giftAdapter);
    }


    private class GiftViewHolder {

        public ImageView imageView;
        public LinearLayout container;
        public TextView priceTxt;
        public TextView titleTxt;
        public TextView pricePeriodTxt;

        public TextView marketPriceTxt;

        /**
         * Finds the six views by id once per inflated row and stores itself as the tag that
         * getView casts back on reuse.
         */
        public GiftViewHolder(View root) {

            imageView = (ImageView) root.findViewById(R.id.sub_image);
            titleTxt = (TextView) root.findViewById(R.id.sub_title_txt);
            priceTxt = (TextView) root.findViewById(R.id.sub_price);
            pricePeriodTxt = (TextView) root.findViewById(R.id.pricePeriod);
            marketPriceTxt = (TextView) root.findViewById(R.id.sub_market_price);
            container = (LinearLayout) root.findViewById(R.id.subscription_gift_lin);

            root.setTag(this);
        }
    }

    private void bindGift(GiftViewHolder giftHolder, int position) {
        EveryOrderGiftItem giftItem = gifts.get(position);
        if (giftItem != null) {
            giftHolder.titleTxt.setText(giftItem.getTitle());
            PaperPeriodHelper.getLabel(giftItem.getPricePeriod());
            // The period suffix is shown with every "/" removed, while the slash instead ends
            // priceTxt, so a spiderPrice of "12" shows as "12/".
            String registUnitStr = PaperPeriodHelper.getSuffixFromText(giftItem.getPricePeriod());
            giftHolder.pricePeriodTxt.setText(registUnitStr.replace("/", ""));
            String spiderPrice = giftItem.getSpiderPrice();
            // Empty or null prices clear the text, so a reused row shows nothing from the earlier
            // record.
            if (TextUtils.isEmpty(spiderPrice)) {
                giftHolder.priceTxt.setText("");
            } else {
                giftHolder.priceTxt.setText(spiderPrice + "/");
            }
            if (TextUtils.isEmpty(giftItem.getPrice())) {
                giftHolder.marketPriceTxt.setText("");
            } else {
                // The market price gets the money_mark prefix and is shown as the record gives it.
                giftHolder.marketPriceTxt.setText(context.getString(R.string.money_mark)
                        + giftItem.getPrice());
                // Strikes through the market price, adding to the paint's existing flags.
                giftHolder.marketPriceTxt.setPaintFlags(
                        giftHolder.marketPriceTxt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }

    /**
     * Receives the adapter position captured when the clicked row was last bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Stored in the field named itemClickListener. A null listener makes clicks do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


}
