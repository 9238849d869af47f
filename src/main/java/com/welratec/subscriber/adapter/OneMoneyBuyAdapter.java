/*
 * Shows one-yuan purchase magazine offers as list rows, one row per OneYuanItemInfo in the list
 * passed in. For each row, getView reuses or inflates the retail item layout with a ViewHolder,
 * then fills in the cover image, title, date and two prices. The offer price is styled with spans.
 * The market price is struck through by a paint flag that ViewHolder sets once. A fresh
 * OneMoneyBuyClickListener, built from this adapter and the row's item, is attached to both the
 * row and its buy button.
 */
package com.welratec.subscriber.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.OneYuanItemInfo;
import com.welratec.subscriber.util.ImageOptions;
import com.welratec.lib.common.TextViewUtils;

import java.util.List;

/**
 * 1元购杂志adapter
 */
public class OneMoneyBuyAdapter extends BaseAdapter {
    private static final String TAG = "OneMoneyBuyAdapter";

    private LayoutInflater inflater;
    private List<OneYuanItemInfo> items;

    Context context;

    /**
     * Keeps the caller's list reference as given; getCount and getView read it on every call, so
     * changes to that list show up once the adapter is told to redraw.
     */
    public OneMoneyBuyAdapter(Context context, List<OneYuanItemInfo> items) {
        super();
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the list draws no rows instead of failing.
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
    public View getView(int position, View convertView, ViewGroup container) {
        ViewHolder holder = null;
        // The ViewHolder constructor stores itself as the view's tag, so a recycled row always
        // carries a holder for the else branch to read back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.retail_magazine_item, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final OneYuanItemInfo item = items.get(position);

        // A new listener is made on every bind, so a recycled row and its button act on the item
        // now at this position, not on the one bound to the view before.
        OneMoneyBuyClickListener l = new OneMoneyBuyClickListener(this,
                item);

        holder.buyButton.setOnClickListener(l);
        convertView.setOnClickListener(l);

        // The stored picture name is appended to a fixed image host prefix, and the image is
        // stretched to fill the view exactly.
        ImageLoader.getInstance().displayImage(
                "http://pic.shop.example/pic/" + item.getPicture(),
                holder.picView,
                ImageOptions.createOptionsWithScale(ImageScaleType.EXACTLY_STRETCHED)
        );

        holder.titleView.setText(item.getTitle());

        String spiderPrice = item.getSpiderPrice();
        // An empty or null offer price clears the view, so a recycled row never keeps a price from
        // an earlier item.
        if (TextUtils.isEmpty(spiderPrice)) {
            holder.spiderPriceView.setText("");
        } else {
            String currencySign = "¥ ";
            String wholePrice = currencySign + spiderPrice;
            SpannableStringBuilder builder = new SpannableStringBuilder(wholePrice);
            int bigFontSize = context.getResources().getDimensionPixelSize(R.dimen.font_size_18);
            int smallFontSize = context.getResources().getDimensionPixelSize(R.dimen.font_size_12);

            // The small size covers only index 0, the currency sign; the space after it keeps the
            // default size. For "25" the text is "¥ 25" and the big span covers indices 2 to 4.
            builder.setSpan(new AbsoluteSizeSpan(smallFontSize), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan bigSizeSpan = new AbsoluteSizeSpan(bigFontSize);
            builder.setSpan(bigSizeSpan, wholePrice.indexOf(spiderPrice), wholePrice.indexOf(spiderPrice) + spiderPrice.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.spiderPriceView.setText(builder);
        }

        // Handled the same way as the offer price: blank when empty, otherwise the money_mark
        // string followed by the price, drawn struck through by the holder's paint flag.
        if (TextUtils.isEmpty(item.getPrice())) {
            holder.marketPriceView.setText("");
        } else {
            holder.marketPriceView.setText(context.getString(R.string.money_mark) + item.getPrice());
        }
        // Sets the date, or empty text when it has none, as the helper's name states.
        TextViewUtils.setTextOrEmpty(holder.dateView, item.getDate());
        return convertView;
    }

    /**
     * Created only when a row is inflated. setFlags replaces every paint flag on the market price
     * view with strike-through plus anti-aliasing, and because the view is kept with its holder,
     * the strike-through persists across rebinds.
     */
    private class ViewHolder {
        public TextView titleView;
        public ImageView picView;
        public TextView spiderPriceView;
        public TextView marketPriceView;
        public Button buyButton;
        public TextView dateView;

        public ViewHolder(View v) {
            // The tag is set before the lookups, so the holder is attached as soon as it exists.
            v.setTag(this);
            this.titleView = ((TextView) v.findViewById(R.id.title_textview));
            this.picView = ((ImageView) v.findViewById(R.id.pic_imageview));
            this.spiderPriceView = ((TextView) v.findViewById(R.id.spiderprice_textview));
            this.marketPriceView = ((TextView) v.findViewById(R.id.marketprice_textview));
            this.buyButton = ((Button) v.findViewById(R.id.buy_btn));
            this.dateView = ((TextView) v.findViewById(R.id.date_tv));
            //加中划线
            ViewHolder.this.marketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }
}
