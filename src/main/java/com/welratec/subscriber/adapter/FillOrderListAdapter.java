/*
 * Binds order-confirmation rows from a list of cart items. getView inflates or reuses a row, keeps
 * its views in a holder stored as the view tag, and fills the title, shipping method, period
 * label, quantity, start date and cover image. bindPrice then builds one styled string that shows
 * the spider price and the struck-through market price, each divided by the quantity. The
 * paperType field, set through setPaperType, is shared by the holder and bindPrice: it decides
 * whether the start-date block is shown and whether prices carry a period suffix. removeItem and
 * findItemById work directly on the list passed to the constructor.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.MyCartItemInfo;
import com.welratec.subscriber.javabean.PaperType;
import com.welratec.subscriber.javabean.PaperPeriodFormatter;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.subscriber.util.ImageOptions;
import com.welratec.lib.common.TextViewUtils;

import java.util.List;

/**
 * 商品详情列表Adapter
 * 
 */
public class FillOrderListAdapter extends BaseAdapter {
    
    private static final String TAG = "FillOrderListAdapter";
    
    private Context context;
    
    private LayoutInflater inflater;
    
    private List<MyCartItemInfo> items;
    
    /**
     * Defaults to 0. bindPrice reads it on every bind, but the holder reads it only when a row is
     * first inflated.
     */
    private int paperType;
    
    public FillOrderListAdapter(Context context, List<MyCartItemInfo> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.paperType = 0;
    }
    
    public void setPaperType(int paperType) {
        this.paperType = paperType;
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
        FillOrderViewHolder holder = null;
        
        // A null convertView means there is no row to recycle, so a fresh layout and holder are
        // made. Otherwise the holder saved as the tag is reused, which only works because every
        // row comes from this same layout.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.fill_order_main_info_layout, null);
            holder = new FillOrderViewHolder(convertView);
        } else {
            holder = (FillOrderViewHolder)convertView.getTag();
        }
        
        MyCartItemInfo item = items.get(position);
        int quantity = item.getQuantity();
        // The cover address is a fixed base URL followed by the item's picture name. ImageLoader
        // loads it asynchronously into the reused ImageView, stretched to fill its bounds.
        String url = "http://pic.magazine-store.example/pic/" + item.getPicture();
        ImageLoader.getInstance().displayImage(url, holder.picture,
            ImageOptions.createOptionsWithScale(ImageScaleType.EXACTLY_STRETCHED));
        
        TextViewUtils.setTextOrEmpty(holder.titleView, item.getTitle());
        TextViewUtils.setTextOrEmpty(holder.shipTypeView, item.getShipmethodName());
        TextViewUtils.setTextOrEmpty(holder.periodView, PaperPeriodFormatter.getLabel(item.getPeriod()));
        TextViewUtils.setTextOrEmpty(holder.quantityView, item.getQuantity() + "");
        TextViewUtils.setTextOrEmpty(holder.dateView, item.getStartDate());
        bindPrice(holder, item);
        
        return convertView;
    }
    
    /**
     * Builds the text ¥spider+period, four spaces, ¥market+period, then styles it by character
     * offset. Example with spider "9.50", market "12.00" and a two-character period: the length is
     * 19. The size spans are [0,1) small, [1,5) large and [5,19) small. The spider color covers
     * [0,7), and the market color and strikethrough cover [11,19).
     */
    private void bindPrice(FillOrderViewHolder holder, MyCartItemInfo item) {
        if (item == null) {
            return;
        }
        
        int quantity = item.getQuantity();
        String period = PaperPeriodFormatter.getSuffix(item.getPeriod());
        // When PaperType.hidePricePeroid returns true for the current paperType, the suffix is
        // dropped from both prices. Every offset below adds period.length(), so the spans stay
        // aligned either way.
        if (PaperType.hidePricePeroid(paperType)) {
            period = "";
        }
        
        String spiderPriceStr = "0.00";
        String marketPriceStr = "0.00";
        // Both amounts are divided by quantity before formatting. For a zero or negative quantity
        // the division is skipped and both show 0.00.
        if (quantity > 0) {
            spiderPriceStr =
                AmountFormatter.formatAmount(item.getSpiderPrice() / quantity);
            marketPriceStr = AmountFormatter.formatAmount(item.getPrice() / quantity);
        }
        
        String priceText = "¥" + spiderPriceStr + period + "    " + "¥" + marketPriceStr + period;
        
        SpannableStringBuilder builder = new SpannableStringBuilder(priceText);
        
        int spiderPriceFontSize =
            context.getResources().getDimensionPixelSize(R.dimen.font_size_18);
        int marketPriceFontSize =
            context.getResources().getDimensionPixelSize(R.dimen.font_size_12);
        // The yuan sign and everything after the spider digits use the smaller font; only the
        // spider digits get the larger one.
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
        
        // The strikethrough covers the same range as the market color, so only the market price is
        // crossed out.
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        builder.setSpan(strikethroughSpan, 1 + spiderPriceStr.length() + period.length()
            + "    ".length(), priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        holder.priceView.setText(builder);
    }
    
    /**
     * Removes the first element equal to item from the list shared with the caller. getCount()
     * returns 0 for a null list, so this guard covers that case as well as an empty list.
     */
    public void removeItem(MyCartItemInfo item) {
        if (getCount() == 0) {
            return;
        }
        
        items.remove(item);
    }
    
    /**
     * Scans the list in order and returns the first item whose getId equals id. It returns null
     * for an empty or null id, an empty or null list, or no match. Calling equals on id keeps
     * items with a null id from throwing.
     */
    public MyCartItemInfo findItemById(String id) {
        if (getCount() == 0 || TextUtils.isEmpty(id)) {
            return null;
        }
        
        for (MyCartItemInfo i : items) {
            if (id.equals(i.getId())) {
                return i;
            }
        }
        
        return null;
    }
    
    private class FillOrderViewHolder {
        private ImageView picture;
        
        private TextView titleView;
        
        private TextView shipTypeView;
        
        private TextView periodView;
        
        private TextView quantityView;
        
        private TextView priceView;
        
        private TextView dateView;
        
        private LinearLayout dateLayout;
        
        /**
         * Stores itself as the view's tag so that getView can recover it when the row is recycled.
         */
        public FillOrderViewHolder(View view) {
            view.setTag(this);
            picture = (ImageView)view.findViewById(R.id.fillOrder_pic);
            titleView = (TextView)view.findViewById(R.id.fillOrderTitle_tv);
            shipTypeView = (TextView)view.findViewById(R.id.fillorder_dtype);
            periodView = (TextView)view.findViewById(R.id.fillorder_subInfo);
            quantityView = (TextView)view.findViewById(R.id.subcount_tv);
            dateView = (TextView)view.findViewById(R.id.subDate_tv);
            priceView = (TextView)view.findViewById(R.id.price);
            
            dateLayout = (LinearLayout)view.findViewById(R.id.sub_date_layout);
            // Start-date visibility is read from paperType only here, when a row is first
            // inflated. Recycled rows keep whatever was chosen at that time.
            dateLayout.setVisibility(PaperType.showSubDate(paperType) ? View.VISIBLE : View.GONE);
        }
    }
}
