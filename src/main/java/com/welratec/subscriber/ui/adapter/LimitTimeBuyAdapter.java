/*
 * Binds a list of limited-time sale items to list rows. Each row shows a remote cover image, a
 * title, the remaining stock, a two-part price line, a discount label and a buy button whose state
 * follows the adapter-wide status. getView reuses rows through ItemHolder, which tags itself on
 * the row view, and then hands off to bindPrices, formatDiscount and updateButtonState. The status
 * field is shared by every row and by the click handler; setStatus changes it and redraws only
 * when the value differs. Tapping the row or its button opens the paper detail screen with the
 * item's paper id and the current status.
 */
package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.lib.common.TextViewUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.PaperPeriodHelper;
import com.welratec.subscriber.entity.Snapup;
import com.welratec.subscriber.entity.SnapupListResult;
import com.welratec.subscriber.subscriberup.ui.activity.PaperDetailActivity;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

public class LimitTimeBuyAdapter extends BaseAdapter {
    private static final String TAG = LimitTimeBuyAdapter.class.getSimpleName();
    private List<Snapup> snapups;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Sale phase shared by every row. The values 0, 1 and 2 select the button labels in
     * updateButtonState, and the value is also passed on click; it is 0 until setStatus changes
     * it.
     */
    private int status;
    private SnapupListResult listResult;
    private Date startTime;
    private Date endTime;

    /**
     * Keeps the caller's list reference, so changes to that list show up in getCount and getView
     * once the list is redrawn.
     */
    public LimitTimeBuyAdapter(Context c, List<Snapup> snapups) {
        this.context = c;
        this.snapups = snapups;
        inflater = LayoutInflater.from(c);
    }

    public void setTimeRange(Date startTime, Date endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        return snapups == null ? 0 : snapups.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        // A row is inflated only when there is no view to reuse; the ItemHolder constructor sets
        // itself as the view's tag, which the else branch reads back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.time_limit_item, null);
            holder = new ItemHolder(convertView);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        final Snapup snapup = snapups.get(position);
        if (snapup != null) {
            // The picture field is appended to a fixed base URL; the divider color shows until the
            // image loads, and then the image cross-fades in.
            com.bumptech.glide.Glide.with(context).load("http://pic.images.example/pic/" + snapup
                    .getPicture()).placeholder(R.color.divider).crossFade().into(holder.image);

            holder.title.setText(snapup.getTitle());

            // A negative stock hides the remaining-stock text and zero or more shows the count; a
            // stock of exactly zero also makes updateButtonState mark the item sold out.
            if (snapup.getLeftstock() < 0) {
                holder.retain.setVisibility(View.GONE);
            } else {
                holder.retain.setVisibility(View.VISIBLE);
                holder.retain.setText("仅剩" + snapup.getLeftstock() + "本");
            }
            bindPrices(holder, snapup);

            // The discount is the sale price divided by the market price: "6.8" over "10" gives
            // 0.68, which formatDiscount shows as 6.8. A missing or unparsable price hides the
            // label, and so does a ratio outside (0, 1), including the infinity from a market
            // price of "0".
            String sPrice = snapup.getSpiderPrice();
            String marketPrice = snapup.getPrice();
            String sDiscount = null;
            if (!TextUtils.isEmpty(sPrice) && !TextUtils.isEmpty(marketPrice)) {
                try {
                    float discount = Float.parseFloat(sPrice) / Float.parseFloat(marketPrice);
                    sDiscount = formatDiscount(discount);
                } catch (NumberFormatException e) {
                    sDiscount = null;
                }
            }
            if (sDiscount != null) {
                holder.discount.setText(sDiscount);
                holder.discount.setVisibility(View.VISIBLE);
            } else {
                holder.discount.setVisibility(View.GONE);
            }
        }
        // Called even for a null item, so the button still follows status; the sold-out check
        // inside skips null items.
        updateButtonState(holder, snapup);

        // The listener looks the item up again and reads status at click time. The same listener
        // serves the row and the button, so the row stays clickable when the button is disabled.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Snapup item = snapups.get(position);
                PaperDetailActivity.startWithLimit(context, item.getPaperId(),
                        status);
                NBSEventTraceEngine.onClickEventExit();
            }
        };
        convertView.setOnClickListener(clickListener);
        holder.buyButton.setOnClickListener(clickListener);

        return convertView;
    }

    /**
     * Caches the row's child views so reused rows skip the lookups; it registers itself as the
     * row's tag, which getView relies on when it casts getTag.
     */
    private class ItemHolder {
        public ImageView image;
        public LinearLayout topBar;
        public TextView preview;
        public TextView label;
        public TextView timeTitle;
        public TextView title;
        public TextView itemTitle;
        public TextView spiderPrice;
        public TextView discount;
        public Button buyButton;
        public TextView subtitle;
        public TextView retain;

        public ItemHolder(View convertView) {
            convertView.setTag(this);
            image = (ImageView) convertView.findViewById(R.id.time_limit_imageviwew);
            topBar = (LinearLayout) inflater.inflate(R.layout.timelimit_topbar, null);
            preview = (TextView) convertView.findViewById(R.id.preview_textview);
            timeTitle = (TextView) topBar.findViewById(R.id.time_title);
            title = (TextView) convertView.findViewById(R.id.panicBuyTitle_TextView);
            itemTitle = (TextView) convertView.findViewById(R.id.panicBuyItemTitle_TextView);
            spiderPrice = (TextView) convertView.findViewById(R.id.spiderprice_textview);
            discount = (TextView) convertView.findViewById(R.id.discount_textView);
            buyButton = (Button) convertView.findViewById(R.id.buy_btn);
            retain = (TextView) convertView.findViewById(R.id.retain_txt);
            TextViewUtils.strikeThrough(label);
        }
    }

    /**
     * Maps status to the button's enabled state and label: 0 is disabled and not started, 1 is
     * enabled buy-now, and 2 is disabled and ended, with the discount label disabled only at 2.
     * Any other value leaves the button as the reused row had it. A stock of exactly 0 then
     * overrides status with a disabled sold-out label, so status 1 with stock 0 ends up disabled.
     */
    private void updateButtonState(ItemHolder holder, Snapup gbInfo) {
        switch (status) {
            case 0:
                holder.discount.setEnabled(true);
                holder.buyButton.setEnabled(false);
                holder.buyButton.setText("尚未开始");
                break;
            case 1:
                holder.discount.setEnabled(true);
                holder.buyButton.setEnabled(true);
                holder.buyButton.setText("立即抢购");
                break;
            case 2:
                holder.discount.setEnabled(false);
                holder.buyButton.setEnabled(false);
                holder.buyButton.setText("抢购结束");
                break;
        }
        if (gbInfo != null && gbInfo.getLeftstock() == 0) {
            holder.buyButton.setEnabled(false);
            holder.buyButton.setText("已抢完");
        }
    }

    /**
     * Builds one styled line: yen sign, sale price, period suffix, four spaces, yen sign, market
     * price, suffix. A null item or an empty sale price clears the text instead.
     */
    private void bindPrices(ItemHolder holder, Snapup gbInfo) {
        if (gbInfo == null) {
            holder.spiderPrice.setText("");
            return;
        }
        String suffix = PaperPeriodHelper.getSuffixFromText(gbInfo.getPricePeriod());
        String sPrice = gbInfo.getSpiderPrice();
        String marketPrice = gbInfo.getPrice();
        if (TextUtils.isEmpty(sPrice)) {
            holder.spiderPrice.setText("");
            return;
        }
        String text = "¥" + sPrice + suffix + "    ¥" + marketPrice + suffix;

        // Span offsets index into that text. With sale price "9.9" (length 3) and a suffix of
        // length s, [0,1) is the small yen sign, [1,4) the large price and [4,end) small text.
        // [0,4+s) gets the sale color, and [8+s,end), past the four spaces, gets the market color
        // and the strikethrough.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int textSize = context.getResources().getDimensionPixelSize(R.dimen.font_size_16);
        int smSize = context.getResources().getDimensionPixelSize(R.dimen.font_size_12);

        builder.setSpan(new AbsoluteSizeSpan(smSize), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(textSize), 1, sPrice.length() + 1, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(
                new AbsoluteSizeSpan(smSize), sPrice.length() + 1, text.length(), Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan orangeSpan = new ForegroundColorSpan(context.getResources().getColor
                (R.color.spider_price_color));
        ForegroundColorSpan grraySpan = new ForegroundColorSpan(context.getResources().getColor
                (R.color.market_price_color));

        builder.setSpan(orangeSpan, 0, (1 + sPrice.length() + suffix.length()), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(grraySpan, 1 + sPrice.length() + suffix.length() + "    ".length(), text
                .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        builder.setSpan(strikethroughSpan, 1 + sPrice.length() + suffix.length() + "    ".length(), text
                .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.spiderPrice.setText(builder);
    }

    /**
     * Turns a ratio between 0 and 1 into tenths with one decimal and drops a trailing zero
     * decimal: 0.68 gives "6.8", and 0.5 gives "5.0" and then "5". Ratios of 0, 1 or more,
     * negatives and NaN return null, so the caller hides the label.
     */
    private String formatDiscount(float ratio) {
        if (ratio < 1 && ratio > 0) {
            DecimalFormat df = new DecimalFormat("0.0");
            String format = df.format(ratio * 10);
            if (format.endsWith("0")) {
                format = format.substring(0, format.length() - 2);
            }
            return format + "折";
        }
        return null;
    }

    /**
     * Redraws only on an actual change, so repeated calls with the same phase do nothing. A change
     * refreshes every visible row's button and the value passed on click.
     */
    public void setStatus(int status) {
        if (this.status != status) {
            this.status = status;
            this.notifyDataSetChanged();
        }
    }
}
