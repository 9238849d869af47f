/*
 * Lists subscription offers that come with gifts. Each row loads a picture, shows the title,
 * getSpiderPrice with a trailing slash, and a struck-through market price with a period suffix. It
 * also shows or hides four term labels according to the "|"-separated tokens of pricePeriod, and
 * fills a nested horizontal RecyclerView with an OrderGiftAdapter for the item's gifts. Within one
 * bind, bindGiftItem must split pricePeriod into the shared periodKeys field before bindPriceInfo
 * and bindPeriodVisibility read it. Row taps report the position through OnGiftClickListener, and
 * setData replaces or appends the list.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.lib.common.TextViewUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.EveryOrderGiftItem;
import com.welratec.subscriber.entity.OrderGiftInfo;
import com.welratec.subscriber.entity.PaperPeriodHelper;
import com.welratec.subscriber.ui.util.ShadowHelper;
import com.welratec.subscriber.ui.util.ShadowProperty;
import com.welratec.subscriber.ui.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SubscriptionGiftAdapter extends RecyclerView.Adapter<SubscriptionGiftAdapter.SubscriptionViewHolder>{

    private Context context;
    private LayoutInflater inflater;
    private List<EveryOrderGiftItem> items;
    /**
     * Shared by all rows but valid only during a single bind: written by bindGiftItem and read by
     * bindPriceInfo and bindPeriodVisibility right after.
     */
    private  String[] periodKeys;
    /**
     * The four tokens are compared by exact equality with the pricePeriod parts, and each one
     * controls one term view.
     */
    private static final String KEY_WHOLE="f";
    private static final String KEY_HALF= "h";
    private static final String KEY_PERIOD="j";
    private static final String KEY_MONTH="s";
    private OnGiftClickListener clickListener;
    /**
     * Overwritten by every createHolder call with the newest holder.
     */
    private SubscriptionViewHolder currentHolder;
    /**
     * Overwritten on every bind with the gift adapter of the row just bound.
     */
    private OrderGiftAdapter giftAdapter;

    @Override
    public SubscriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SubscriptionViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    class SubscriptionViewHolder extends RecyclerView.ViewHolder{

        public TextView titleView;
        public TextView priceView;
        public TextView periodView;
        public TextView marketPriceView;
        public ImageView imageView;
        public RelativeLayout giftContainer;
        private FrameLayout giftItemFrame;
        public TextView wholeView;
        public TextView halfView;
        public TextView periodTermView;
        public TextView monthView;
        private RecyclerView giftRecycler;

        public SubscriptionViewHolder(View itemView) {
            super(itemView);
            imageView=(ImageView) itemView.findViewById(R.id.sub_image);
            titleView=(TextView) itemView.findViewById(R.id.sub_title_txt);
            priceView=(TextView) itemView.findViewById(R.id.sub_price);
            periodView=(TextView) itemView.findViewById(R.id.pricePeriod);
            marketPriceView=(TextView) itemView.findViewById(R.id.sub_market_price);

            giftContainer=(RelativeLayout) itemView.findViewById(R.id.subscription_gift_lin);
            giftRecycler=(RecyclerView) itemView.findViewById(R.id.gift_recycler);
            giftItemFrame=(FrameLayout)itemView.findViewById(R.id.gift_item_relative);

            wholeView = (TextView) itemView.findViewById(R.id.sub_ter_whole);
            halfView = (TextView) itemView.findViewById(R.id.sub_ter_half);
            periodTermView = (TextView) itemView.findViewById(R.id.sub_ter_period);
            monthView = (TextView) itemView.findViewById(R.id.sub_ter_month);
            // Applied once per holder at creation, because holders are reused across binds.
            ShadowHelper.create(new ShadowProperty()
                            .setShadowColor(0x77000000)
                            .setShadowDy(2)

                            .setShadowRadius(4)//Spread radius
                    , imageView);
            itemView.setTag(this);
            // Added in the constructor rather than at bind, because each addItemDecoration call
            // adds another decoration and repeated binds would stack the spacing.
            giftRecycler.addItemDecoration(new SpaceItemDecoration(15));
        }
    }
    public SubscriptionViewHolder createHolder(ViewGroup parent, int viewType){
        currentHolder=new SubscriptionViewHolder(inflater.inflate(R.layout.subscription_gift_items, parent, false));
        return currentHolder;
    }
    public void bindHolder(SubscriptionViewHolder holder, final int position) {
        // items is non-null here because position stays below getItemCount. A null entry skips all
        // content binding, but the click listener is still set.
        EveryOrderGiftItem item=items.get(position);
        if(item!=null){
            bindGiftItem(holder, item, position);
            bindGifts(holder, item, position);
        }
        // Reports the position captured at bind, not the item.
        holder.giftItemFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if(clickListener!=null){
                    clickListener.onGiftSelected(position);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    private void bindGiftItem(SubscriptionViewHolder holder, EveryOrderGiftItem item, final int position){
        Glide.with(context)
                .load("http://pic.example/pic/" +item.getPicture())
                .placeholder(R.color.divider)
                .crossFade()
                .into(holder.imageView);
        TextViewUtils.setTextOrEmpty(holder.titleView, item.getTitle());
        String pricePeriod=PaperPeriodHelper.getLabel(item.getPricePeriod());
        String period=AmountFormatter.formatAmount(item.getPeriod());
        String periodSuffix=PaperPeriodHelper.getSuffixFromText(item.getPricePeriod());
        // split takes a regex, so the pipe is escaped. Without the escape it would be alternation
        // and split between characters. For example, "h|j" becomes ["h", "j"], which later shows
        // halfView and periodTermView.
        periodKeys=item.getPricePeriod().split("\\|");
        //绑定价格价格周期包括周期后缀
        bindPriceInfo(holder, item);

        //隐藏价格周期包括周期后缀
        bindPeriodVisibility(holder);


    }
    private void bindPriceInfo(SubscriptionViewHolder holder, EveryOrderGiftItem item){
        // setTextSize with a bare float uses sp units.
        holder.periodView.setTextSize(17);

        // Only the first token supplies the suffix. periodView gets it without slashes, while the
        // market price keeps it intact. For example, a suffix "/x" shows "x" in periodView and
        // "...price/x" in marketPriceView.
        String suffix=PaperPeriodHelper.getSuffixFromText(periodKeys[0]);
        holder.periodView.setText(suffix.replace("/", ""));

        String spidePrice=item.getSpiderPrice();
        if (TextUtils.isEmpty(spidePrice)) {
            holder.priceView.setText("");
        } else {
            holder.priceView.setText(spidePrice + "/");
        }

        if (TextUtils.isEmpty(item.getPrice())) {
            holder.marketPriceView.setText("");
        } else {
            holder.marketPriceView.setText(
                    context.getString(R.string.money_mark) + item.getPrice()+suffix);
            // The strike flag is ORed into the existing paint flags. The empty-price branch does
            // not remove it.
            holder.marketPriceView.getPaint().setFlags(
                    holder.marketPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    private void bindPeriodVisibility(SubscriptionViewHolder holder){
        // All four keys start false so every bind sets the visibility of every label, overriding
        // what a recycled holder showed. Unknown tokens are ignored, and duplicate tokens just set
        // true again.
        Map<String, Boolean> termMap = new HashMap<>();
        termMap.put(KEY_WHOLE, false);
        termMap.put(KEY_HALF, false);
        termMap.put(KEY_PERIOD, false);
        termMap.put(KEY_MONTH, false);
        for (String key : periodKeys) {
            if (key.equals(KEY_WHOLE)) {
                termMap.put(KEY_WHOLE, true);
            } else if (key.equals(KEY_HALF)) {
                termMap.put(KEY_HALF, true);
            } else if (key.equals(KEY_PERIOD)) {
                termMap.put(KEY_PERIOD, true);
            } else if (key.equals(KEY_MONTH)) {
                termMap.put(KEY_MONTH, true);
            }
        }
        Iterator iter = termMap.entrySet().iterator();

        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            int visibility = (Boolean) entry.getValue() ? View.VISIBLE : View.GONE;
            // Each key drives a separate view, so the HashMap's iteration order does not affect
            // the result.
            switch ((String) entry.getKey()) {
                case KEY_WHOLE:
                    holder.wholeView.setVisibility(visibility);
                    break;
                case KEY_HALF:
                    holder.halfView.setVisibility(visibility);
                    break;
                case KEY_PERIOD:
                    holder.periodTermView.setVisibility(visibility);
                    break;
                case KEY_MONTH:
                    holder.monthView.setVisibility(visibility);
                    break;
            }

        }
    }
    private void bindGifts(final SubscriptionViewHolder holder, final EveryOrderGiftItem item, final int position){

        // A new layout manager and a new gift adapter are set on every bind.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.giftRecycler.setLayoutManager(linearLayoutManager);
        List<OrderGiftInfo> gifts = null;
        if(items!=null ){
            gifts=items.get(position).getGifts();
        }
        // Null or empty gifts hide the nested list, but an adapter is still created and attached,
        // even with a null list.
        if(gifts==null || gifts.size()==0) {
            holder.giftRecycler.setVisibility(View.GONE);

        }else{
            holder.giftRecycler.setVisibility(View.VISIBLE);
        }
        giftAdapter=new OrderGiftAdapter(context,gifts);
        holder.giftRecycler.setAdapter(giftAdapter);
    }

    /**
     * The list starts null, so there are zero rows until setData is called.
     */
    public SubscriptionGiftAdapter(Context context) {
        this.context=context;
        this.inflater=LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Same rules as the other setData: a null append only notifies, a null current list becomes a
     * new ArrayList, and a replace stores the given reference.
     */
    public void setData(List<EveryOrderGiftItem> items, boolean append) {
        if (append) {
            if (items != null) {
                if (this.items == null) {
                    this.items = new ArrayList<>();
                }
                this.items.addAll(items);
            }
        } else {
            this.items = items;
        }
        notifyDataSetChanged();
    }

    public void setOnGiftClickListener(OnGiftClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnGiftClickListener{
        void onGiftSelected(int position);
    }
}
