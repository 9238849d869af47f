/*
 * Extends the order row holder for paid orders so that it also shows the order's creation date in
 * the deal_date view.
 */
package com.welratec.subscriber.view;

import android.view.View;
import android.widget.TextView;

import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.OrderInfo;
import com.welratec.lib.common.TextViewUtils;

/**
 * 已支付订单ViewHolder，显示成交日期
 */
public class HasPayOrderViewHolder extends OrderViewHolder {
    private static final String TAG = "HasPayOrderViewHolder";
    private TextView dealDateView;

    public HasPayOrderViewHolder(View itemView) {
        super(itemView);
        dealDateView = (TextView) itemView.findViewById(R.id.deal_date);
    }

    @Override
    public void bind(OrderInfo order) {
        // The base bind runs first and fills the order id, title and image. A null order leaves
        // the date view untouched.
        super.bind(order);
        if (order != null) {
            TextViewUtils.setTextOrEmpty(dealDateView, order.getCreatedate());
        }
    }
}
