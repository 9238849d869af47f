/*
 * View holder for a partly paid order row. After the base class binds its part, it fills in the
 * date, item count and formatted total, then shows the paid amount and the remaining amount with a
 * smaller currency prefix.
 */
package com.welratec.subscriber.view;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.OrderInfo;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.lib.common.TextViewUtils;

public class PartPayOrderCell extends OrderViewHolder {

    private TextView dealDateView;
    private TextView itemCountView;
    private TextView totalPriceView;
    private TextView paidView;
    private TextView unpaidView;



    public PartPayOrderCell(View view) {
        super(view);
        dealDateView = (TextView)view.findViewById(R.id.deal_date);
        itemCountView = (TextView)view.findViewById(R.id.item_count);
        totalPriceView = (TextView)view.findViewById(R.id.total_price);
        paidView = (TextView)view.findViewById(R.id.need_or_part_money);
        unpaidView = (TextView)view.findViewById(R.id.still_need_pay);
    }

    @Override
    public void bind(OrderInfo data) {
        // The base bind runs first; context and formatPrice used below come from OrderViewHolder.
        super.bind(data);
        if (data != null) {
            TextViewUtils.setTextOrEmpty(dealDateView, data.getCreatedate());
            TextViewUtils.setTextOrEmpty(itemCountView, "" + data.getCount());
            String amount = AmountFormatter.formatAmount(data.getAmount());
            String amountText = formatPrice(amount);
            TextViewUtils.setTextOrEmpty(totalPriceView, amountText);

            // The prefix is a yen sign plus a space, two characters, so the span from 0 to 2 below
            // covers exactly them.
            String payedChars = "\u00a5 " + AmountFormatter.formatAmount(data.getPayed());

            SpannableStringBuilder ssb = new SpannableStringBuilder(payedChars);
            // Only the prefix is drawn at font_size_12; the digits keep the view's own text size.
            ssb.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.font_size_12)), 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            paidView.setText(ssb);

            // The remainder is derived before formatting, e.g. amount 100 and payed 40 give 60.
            String unpaidText = "\u00a5 " + AmountFormatter.formatAmount(data.getAmount() - data.getPayed());
            SpannableStringBuilder ssb2 = new SpannableStringBuilder(unpaidText);
            ssb2.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.font_size_12)), 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            unpaidView.setText(ssb2);
        }
    }
}
