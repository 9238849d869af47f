/*
 * Binds an order waiting for payment into a row. It fills the creation date, item count, formatted
 * total and the amount still owed. The owed amount starts with a currency prefix drawn at a
 * smaller fixed size.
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

public class WaitPayOrderViewHolder extends OrderViewHolder {

    /**
     * Log tag constant for this holder.
     */
    private static final String TAG = "WaitPayOrderViewHolder";
    private TextView dealDateText;
    private TextView itemCountText;
    private TextView totalPriceText;
    private TextView needOrPartMoneyText;

    public WaitPayOrderViewHolder(View itemView) {
        super(itemView);
        dealDateText = (TextView) itemView.findViewById(R.id.deal_date);
        itemCountText = (TextView) itemView.findViewById(R.id.item_count);
        totalPriceText = (TextView) itemView.findViewById(R.id.total_price);
        needOrPartMoneyText = (TextView) itemView.findViewById(R.id.need_or_part_money);
    }


    @Override
    public void bind(OrderInfo orderInfo) {
        // The base bind runs first and supplies the context used for the span size below.
        super.bind(orderInfo);
        // A null order leaves every text field as it was.
        if (orderInfo != null) {
            // The deal date field shows the order's creation date.
            TextViewUtils.setTextOrEmpty(dealDateText, orderInfo.getCreatedate());
            TextViewUtils.setTextOrEmpty(itemCountText, orderInfo.getCount() + "");
            String totalText = AmountFormatter.formatAmount(orderInfo.getAmount());
            TextViewUtils.setTextOrEmpty(totalPriceText, formatPrice(totalText));
            // The amount still owed. For example, amount 100 with 30 paid gives "¥ " plus
            // formatAmount(70).
            String needMoney = "¥ " + AmountFormatter.formatAmount(orderInfo.getAmount() - orderInfo.getPayed());
            SpannableStringBuilder needMoneyBuilder = new SpannableStringBuilder(needMoney);
            // The span covers characters 0 to 2, which are exactly "¥ ", at the font_size_12 pixel
            // size; changing the prefix length means changing this end index.
            needMoneyBuilder.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.font_size_12)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The styled text is set directly, not through setTextOrEmpty, so the span is kept.
            needOrPartMoneyText.setText(needMoneyBuilder);
        }
    }
}
