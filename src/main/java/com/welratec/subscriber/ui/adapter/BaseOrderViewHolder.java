/*
 * Base holder for order rows. It keeps the Context of the view it is built from and offers
 * subclasses an empty bind hook and a price formatter.
 */
package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.welratec.subscriber.entity.OrderInfo;

public class BaseOrderViewHolder {

    public static final String CURRENCY_SYMBOL = "¥";

    private static final String TAG = "BaseOrderViewHolder";

    public View container;

    public CheckBox checkBox;

    public Button actionButton;

    public Button secondaryButton;

    protected Context context;

    private TextView textView;

    private ImageView imageView;

    public BaseOrderViewHolder(View view) {
        this.context = view.getContext();
    }

    public void bind(OrderInfo orderInfo) {
    }

    /**
     * Puts the currency sign and a space in front of the price text, so "12.50" becomes "¥ 12.50";
     * a null price becomes "¥ null".
     */
    public String formatPrice(String price) {
        return CURRENCY_SYMBOL + " " + price;
    }
}
