/*
 * Binds flash-sale rows from a list of Snapup items. getView reuses or inflates a row, loads the
 * cover, and sets the title and remaining stock. It then builds a styled price string, computes a
 * discount label from the two price strings, and sets the buy button from the sale state. The
 * state field applies to every row and changes only through setState, which rebinds the list when
 * the value differs. For each bind, one click listener built from the adapter and the row position
 * serves both the row and its buy button.
 */
package com.welratec.subscriber.adapter;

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

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.PaperPeriodFormatter;
import com.welratec.subscriber.javabean.Snapup;
import com.welratec.subscriber.javabean.SnapupListResult;
import com.welratec.subscriber.util.ImageOptions;
import com.welratec.lib.common.TextViewUtils;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

/**
 * 限时购
 * 
 */
public class LimitTimeBuyAdapter extends BaseAdapter {
    private static final String TAG = "LimitTimeBuyAdapter";
    
    Context context;
    
    List<Snapup> items;
    
    private LayoutInflater inflater;
    
    private Date startTime;
    
    private Date endTime;
    
    /**
     * The sale state that updateButton applies to every row. 0 disables the button as not started,
     * 1 enables it, and 2 disables it as ended; any other value leaves the button as it was.
     */
    int state;// 活动状体
    
    private SnapupListResult listResult;
    
    public LimitTimeBuyAdapter(Context context, List<Snapup> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }
    
    public void setTimeRange(Date start, Date end) {
        this.startTime = start;
        this.endTime = end;
    }
    
    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        TimeLimitViewHolder holder = null;
        // On reuse the holder is recovered from the tag, so every row must come from
        // time_limit_item.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.time_limit_item, null);
            holder = new TimeLimitViewHolder(convertView);
        } else {
            holder = (TimeLimitViewHolder)convertView.getTag();
        }
        Snapup snapup = items.get(position);
        if (snapup != null) {
            // 图片
            String url = "http://pic.magazine-store.example/pic/" + snapup.getPicture();
            ImageLoader.getInstance().displayImage(url, holder.picture,
                ImageOptions.createOptionsWithScale(ImageScaleType.EXACTLY_STRETCHED));
            // 标题
            holder.panicTitleView.setText(snapup.getTitle());
            // 剩余
            if (snapup.getLeftstock() < 0) {
                // Reached for a negative stock, which hides the remaining-count text. Zero or more
                // is shown as 仅剩N本, and zero also disables the button in updateButton.
                holder.retainTextView.setVisibility(View.GONE);
            } else {
                holder.retainTextView.setVisibility(View.VISIBLE);
                holder.retainTextView.setText("仅剩" + snapup.getLeftstock() + "本");
            }
            // 价格
            bindPrice(holder, snapup);
            // 折扣
            String discount = null;
            // The discount is the ratio of the spider price to the price, both parsed from
            // strings, and a non-numeric string throws NumberFormatException out of getView.
            // Example: "8.50" and "10.00" give 0.85, which is shown as 8.5折.
            String spPrice = snapup.getSpiderPrice();
            String price = snapup.getPrice();
            if (!TextUtils.isEmpty(spPrice) && !TextUtils.isEmpty(price)) {
                discount =
                    formatDiscount(Float.parseFloat(spPrice) / Float.parseFloat(price));
            }
            // The label is hidden when the discount is null, which happens for an empty price
            // string or a ratio outside (0,1). Hiding it here also clears what a recycled row
            // showed before.
            if (discount != null) {
                holder.discountView.setText(discount);
                holder.discountView.setVisibility(View.VISIBLE);
            } else {
                holder.discountView.setVisibility(View.GONE);
            }
        }
        // 按钮状态
        updateButton(holder, snapup);
        // A new listener is built on every bind because the position changes when a row is
        // recycled. The same instance handles taps on the row and on the buy button.
        LimitTimeBuyClickListener listener = new LimitTimeBuyClickListener(this, position);
        convertView.setOnClickListener(listener);
        holder.buyButton.setOnClickListener(listener);
        return convertView;
    }
    
    /**
     * Runs even when snapup is null. The sold-out check comes after the state switch, so it wins:
     * a sale in progress with zero stock shows 已抢完 with the button disabled.
     */
    private void updateButton(TimeLimitViewHolder holder, Snapup snapup) {
        switch (state) {
            case 0:
                holder.discountView.setEnabled(true);
                holder.buyButton.setEnabled(false);
                holder.buyButton.setText("尚未开始");
                
                break;
            case 1:
                holder.discountView.setEnabled(true);
                holder.buyButton.setEnabled(true);
                holder.buyButton.setText("立即抢购");
                
                break;
            case 2:
                // The discount label is disabled only in the ended state.
                holder.discountView.setEnabled(false);
                holder.buyButton.setEnabled(false);
                holder.buyButton.setText("抢购结束");
                break;
            default:
                break;
        }
        if (snapup != null && snapup.getLeftstock() == 0) {
            holder.buyButton.setEnabled(false);
            holder.buyButton.setText("已抢完");
        }
        
    }
    
    /**
     * Builds ¥spider+period, four spaces, ¥market+period, using the strings exactly as the Snapup
     * holds them. The suffix comes from getPricePeriod and is never hidden, and the spider digits
     * use the 16 size. Example: spider "9.9", price "19.9" and an empty suffix give ¥9.9    ¥19.9,
     * with the large font on [1,4) and the strikethrough on [8,13).
     */
    private void bindPrice(TimeLimitViewHolder holder, Snapup snapup) {
        if (snapup == null) {
            holder.spiderPriceView.setText("");
            return;
        }
        
        String period = PaperPeriodFormatter.getSuffix(snapup.getPricePeriod());
        String spiderPriceStr = snapup.getSpiderPrice();
        String marketPriceStr = snapup.getPrice();
        
        // An empty or null spider price clears the view and skips styling, so no string is built
        // around a missing amount.
        if (TextUtils.isEmpty(spiderPriceStr)) {
            holder.spiderPriceView.setText("");
            return;
        }
        
        String priceText = "¥" + spiderPriceStr + period + "    " + "¥" + marketPriceStr + period;
        
        SpannableStringBuilder builder = new SpannableStringBuilder(priceText);
        
        int spiderPriceFontSize =
            context.getResources().getDimensionPixelSize(R.dimen.font_size_16);
        int marketPriceFontSize =
            context.getResources().getDimensionPixelSize(R.dimen.font_size_12);
        builder.setSpan(new AbsoluteSizeSpan(marketPriceFontSize), 0, 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(spiderPriceFontSize), 1, spiderPriceStr.length() + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(marketPriceFontSize), spiderPriceStr.length() + 1,
            priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        ForegroundColorSpan spiderPriceSpan =
            new ForegroundColorSpan(context.getResources().getColor(R.color.spider_price_color));
        ForegroundColorSpan marketPriceSpan =
            new ForegroundColorSpan(context.getResources().getColor(R.color.market_price_color));
        builder.setSpan(spiderPriceSpan, 0, 1 + spiderPriceStr.length() + period.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(marketPriceSpan, 1 + spiderPriceStr.length() + period.length()
            + "    ".length(), priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        builder.setSpan(strikethroughSpan, 1 + spiderPriceStr.length() + period.length()
            + "    ".length(), priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        holder.spiderPriceView.setText(builder);
    }
    
    /**
     * Holds the row's views, found once at inflation; it is stored as the row's tag.
     */
    private class TimeLimitViewHolder {
        
        public TextView timeTitleView;
        
        public TextView panicTitleView;
        
        public TextView itemTitleView;
        
        public ImageView picture;
        
        public LinearLayout topBar;
        
        public TextView topBarTitleView;
        
        public TextView previewView;
        
        public TextView discountView;
        
        public TextView spiderPriceView;
        
        public Button buyButton;
        
        public TextView retainTextView;
        
        public TextView unusedLabel;
        
        public TimeLimitViewHolder(View view) {
            view.setTag(this);
            picture = (ImageView)view.findViewById(R.id.time_limit_imageviwew);
            
            topBar =
                (LinearLayout)inflater.inflate(R.layout.timelimit_topbar,
                    null);
            
            previewView = (TextView)view.findViewById(R.id.preview_textview);
            
            timeTitleView = (TextView)topBar.findViewById(R.id.time_title);
            panicTitleView =
                (TextView)view.findViewById(R.id.panicBuyTitle_TextView);
            itemTitleView =
                (TextView)view.findViewById(R.id.panicBuyItemTitle_TextView);
            
            spiderPriceView =
                (TextView)view.findViewById(R.id.spiderprice_textview);
            discountView = (TextView)view.findViewById(R.id.discount_textView);
            buyButton = (Button)view.findViewById(R.id.buy_btn);
            
            retainTextView = (TextView)view.findViewById(R.id.retain_txt);
            
            TextViewUtils.strikeThrough(topBarTitleView);
            
        }
        
    }
    
    /**
     * 格式化商品折扣
     * 
     * @param ratio
     *            售价与原价之比
     * @return 折扣文字描述.如果没有折扣,返回null
     */
    private String formatDiscount(float ratio) {
        // Only ratios strictly between 0 and 1 produce text; 1 or more, 0, negatives, NaN and
        // infinities return null. The ratio is scaled by ten and formatted to one decimal, and a
        // trailing .0 is cut off. So 0.8 gives "8.0" and then 8折, 0.75 gives 7.5折, and 0.999
        // rounds to "10.0" and shows 10折.
        String discount = null;
        if (ratio < 1 && ratio > 0) {
            DecimalFormat format = new DecimalFormat("0.0");
            ratio = ratio * 10;
            String tem = format.format(ratio);
            if (tem.endsWith("0")) {
                discount = tem.substring(0, tem.length() - 2) + "折";
            } else {
                discount = tem + "折";
            }
        }
        return discount;
    }
    
    /**
     * Rebinds only when the value actually changes, so repeated calls with the same state do not
     * refresh the list.
     */
    public void setState(int state) {
        if (this.state != state) {
            this.state = state;
            notifyDataSetChanged();
        }
    }
}
