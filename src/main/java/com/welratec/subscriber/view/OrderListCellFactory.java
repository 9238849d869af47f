/*
 * Chooses the layout and view holder for an order list row from an order type constant.
 * inflateLayout and createCell use the same mapping, so callers should pass one type to both so
 * that the holder finds the views it looks up. Unknown types fall back to the total-order layout
 * and holder in both methods.
 */
package com.welratec.subscriber.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.welratec.subscriber.R;
import com.welratec.subscriber.log.LogManager;

public class OrderListCellFactory {
    public static final int TYPE_TOTAL = 0;
    public static final int TYPE_WAIT_PAY = 1;
    public static final int TYPE_PART_PAY = 2;
    public static final int TYPE_HAS_PAY = 3;
    private static final String TAG = "OrderListCellFactory";

    /**
     * No value yields null: types 0 to 3 map to their own holders, and any other value, e.g. 7,
     * gets a TotalOrderViewHolder.
     */
    public static OrderViewHolder createCell(View view, int orderType) {
        LogManager.getInstance().debug(TAG, "orderType:" + orderType);
        OrderViewHolder orderViewHolder = null;
        switch (orderType) {
            case TYPE_TOTAL:
                orderViewHolder = new TotalOrderViewHolder(view);
                break;
            case TYPE_WAIT_PAY:
                orderViewHolder = new WaitPayOrderViewHolder(view);
                break;
            case TYPE_PART_PAY:
                orderViewHolder = new PartPayOrderCell(view);
                break;
            case TYPE_HAS_PAY:
                orderViewHolder = new HasPayOrderViewHolder(view);
                break;
            default:
                orderViewHolder = new TotalOrderViewHolder(view);
                break;
        }
        return orderViewHolder;
    }

    public static View inflateLayout(int orderType, Context context) {
        LogManager.getInstance().debug(TAG, "orderType:" + orderType);
        // The initial value is also the default branch's choice, so any unmatched type inflates
        // total_order_item.
        int layoutRes = R.layout.total_order_item;
        switch (orderType) {
            case TYPE_TOTAL:
                layoutRes = R.layout.total_order_item;
                break;
            case TYPE_WAIT_PAY:
                layoutRes = R.layout.waitpay_order_item;
                break;
            case TYPE_PART_PAY:
                layoutRes = R.layout.partpay_order_item;
                break;
            case TYPE_HAS_PAY:
                layoutRes = R.layout.haspay_order_item;
                break;
            default:
                layoutRes = R.layout.total_order_item;
                break;
        }

        // Inflating with a null root means layout parameters on the layout's root element are not
        // applied until the row is added to a parent.
        return LayoutInflater.from(context).inflate(layoutRes, null);
    }
}
