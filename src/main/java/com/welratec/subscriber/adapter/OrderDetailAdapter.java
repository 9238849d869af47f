/*
 * Shows the lines of an order as list rows, one row per SubscriptionInfo. getView reuses or
 * inflates the order detail layout, reads its ViewHolder from the tag, and fills the name, period
 * label, delivery, count, start date and picture. bindPrice then writes a single styled price
 * line: the per-copy offer price, then the per-copy market price in its own colour and struck
 * through. Both are derived by dividing the order's totals by its count.
 */
package com.welratec.subscriber.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.PaperPeriodFormatter;
import com.welratec.subscriber.javabean.SubscriptionInfo;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.subscriber.util.ImageOptions;
import com.welratec.lib.common.TextViewUtils;

import java.util.List;

/**
 * 订单详情adapter
 */
public class OrderDetailAdapter extends BaseAdapter {
    private static final String TAG = "OrderDetailAdapter";

    private List<SubscriptionInfo> items;

    private Context context;

    private LayoutInflater inflater;

    public OrderDetailAdapter(Context context, List<SubscriptionInfo> items) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the list entry itself. Unlike getCount, it does not guard against a null list.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The ViewHolder constructor attaches itself as the tag, so the getTag call below works
        // for both new and recycled rows.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.order_detail_item, null);
            new ViewHolder(convertView);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        SubscriptionInfo item = items.get(position);
        // A null entry binds none of these fields, and bindPrice skips it too.
        if (item != null) {
            TextViewUtils.setTextOrEmpty(holder.nameView, item.getName());
            TextViewUtils.setTextOrEmpty(holder.infoView, PaperPeriodFormatter.getLabel(item.getPeriod()));
            TextViewUtils.setTextOrEmpty(holder.deliveryView, item.getDistrib());
            // The int count is turned into text by concatenating it with an empty string.
            TextViewUtils.setTextOrEmpty(holder.countView, item.getCount() + "");
            TextViewUtils.setTextOrEmpty(holder.timeView, item.getStartDate());
            ImageLoader.getInstance().displayImage("http://pic.shop.example/pic/" + item.getPic(), holder.picView, ImageOptions.createDefaultOptions());
        }

        bindPrice(holder, item);

        return convertView;
    }

    /**
     * 价格显示
     *
     * @param holder
     * @param item
     */
    private void bindPrice(ViewHolder holder, SubscriptionInfo item) {
        // Builds "¥", average offer price, unit, two spaces, "¥", average market price, unit.
        // Size, colour and strike-through spans are then laid over that string by character
        // offsets.
        if (item != null) {
            final int count = item.getCount();
            String unit = PaperPeriodFormatter.getSuffix(item.getPeriod());
            String avgSpiderPrice = "0.00";
            String avgMarketPrice = "0.00";
            // With a count of zero or less the division is skipped and both averages stay "0.00".
            // For count 4 and an offer total of 40, the offer value passed to formatAmount is 10.
            if (count > 0) {
                avgSpiderPrice = AmountFormatter.formatAmount((float) (item.getSpiderPrice() / count));
                avgMarketPrice = AmountFormatter.formatAmount((float) (item.getPrice() / count));
            }
            String currencySign = "¥";
            String division = "  ";
            // Example: with average offer "12.50", a two-character unit and average market
            // "15.00", the market part begins at 1 + 5 + 2 + 2 = 10, the index of the second "¥".
            String wholePrice = currencySign + avgSpiderPrice + unit + division + currencySign + avgMarketPrice + unit;
            SpannableStringBuilder builder = new SpannableStringBuilder(wholePrice);
            int bigFontSize = context.getResources().getDimensionPixelSize(R.dimen.font_size_18);
            int smallFontSize = context.getResources().getDimensionPixelSize(R.dimen.font_size_12);

            //单位
            builder.setSpan(new AbsoluteSizeSpan(smallFontSize), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The big size covers only the digits of the average offer price, from index 1 to 1 +
            // its length.
            builder.setSpan(new AbsoluteSizeSpan(bigFontSize), currencySign.length(), currencySign.length() + avgSpiderPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Everything from the offer unit to the end is small, including the market price.
            builder.setSpan(new AbsoluteSizeSpan(smallFontSize), currencySign.length() + avgSpiderPrice.length(), wholePrice.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan spiderPriceColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.spider_price_color));
            ForegroundColorSpan marketPriceColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.market_price_color));

            // The offer colour runs from index 0 to the start of the second "¥". The market colour
            // and the strike-through below start at that same offset, so only the market price is
            // struck through.
            builder.setSpan(spiderPriceColorSpan, 0, currencySign.length() + avgSpiderPrice.length() + unit.length() + division.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(marketPriceColorSpan, currencySign.length() + avgSpiderPrice.length() + unit.length() + division.length(), wholePrice.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.setSpan(new StrikethroughSpan(), currencySign.length() + avgSpiderPrice.length() + unit.length() + division.length(), wholePrice.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Written in one setText, so all spans for a row are applied together.
            holder.priceView.setText(builder);
        }
    }

    class ViewHolder {
        public TextView nameView;
        public TextView deliveryView;
        public TextView countView;
        public ImageView picView;
        public TextView timeView;
        public TextView priceView;
        public TextView infoView;

        public ViewHolder(View v) {
            this.nameView = ((TextView) v.findViewById(R.id.item_name));
            this.deliveryView = ((TextView) v.findViewById(R.id.delivery_method_txt));
            this.countView = ((TextView) v.findViewById(R.id.subscribe_count_txt));
            this.picView = ((ImageView) v.findViewById(R.id.item_pic));
            this.timeView = ((TextView) v.findViewById(R.id.subscribe_time_txt));
            this.priceView = ((TextView) v.findViewById(R.id.price));
            this.infoView = ((TextView) v.findViewById(R.id.subscribe_info_txt));
            // The tag is set last, after all view lookups are done.
            v.setTag(this);
        }
    }
}
