/*
 * Binds an OrderInfo into a total-order row. bind first runs the base bind and hides every
 * optional section. It then fills all text fields and, from the order's pay status, shows only the
 * sections for that status. Status 1 is waiting for payment, 2 is partly paid and 3 is paid; the
 * status also picks the type label. Because sections are hidden before they are shown again,
 * binding this holder to another order leaves no sections from the earlier one.
 */
package com.welratec.subscriber.view;

import android.view.View;
import android.widget.TextView;

import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.OrderInfo;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.lib.common.TextViewUtils;

public class TotalOrderViewHolder extends OrderViewHolder {

    /**
     * Log tag for LogManager debug and error output.
     */
    private static final String TAG = "TotalOrderViewHolder";

    private static final String WAIT_PAY_TEXT = "等待付款 ";

    private static final String PART_PAY_TEXT = "部分支付";

    private static final String PAID_TEXT = "已付款";

    private TextView payOrderTypeText;
    private TextView orderDateText;
    private TextView itemCountText;
    private TextView totalPriceText;
    private TextView totalOrderPartPayText;
    private TextView orderItemIdText;
    private TextView dealDateText;
    private View bottomBar;
    private View totalOrderPartPayLayout;
    private View orderDateLayout;
    private View itemInfoLayout;
    private View orderNumLayout;
    private View dealTimeLayout;


    /**
     * Looks up every child view once, so bind only sets text and visibility.
     */
    public TotalOrderViewHolder(View itemView) {
        super(itemView);
        payOrderTypeText = (TextView) itemView.findViewById(R.id.pay_order_type);
        orderDateText = (TextView) itemView.findViewById(R.id.order_date);
        itemCountText = (TextView) itemView.findViewById(R.id.item_count);
        totalPriceText = (TextView) itemView.findViewById(R.id.total_price);
        totalOrderPartPayText = (TextView) itemView.findViewById(R.id.total_order_part_pay);
        orderItemIdText = (TextView) itemView.findViewById(R.id.order_item_id_text);
        dealDateText = (TextView) itemView.findViewById(R.id.deal_date);
        bottomBar = itemView.findViewById(R.id.bottom_bar);
        totalOrderPartPayLayout = itemView.findViewById(R.id.total_order_part_pay_ll);
        orderDateLayout = itemView.findViewById(R.id.orderdate_linearlayout);
        itemInfoLayout = itemView.findViewById(R.id.iteminfo_linearlayout);
        orderNumLayout = itemView.findViewById(R.id.order_num_layout);
        dealTimeLayout = itemView.findViewById(R.id.dealtime_layout);
    }


    @Override
    public void bind(OrderInfo orderInfo) {
        // The base bind runs first; cancelButton, used by showPartPayViews, comes from the base
        // class.
        super.bind(orderInfo);
        // Hiding first clears sections left visible by a previous bind.
        hideAllViews();
        // With a null order, all optional sections stay hidden and no text is updated.
        if (orderInfo != null) {
            // -1 is the fallback; any status other than 1, 2 or 3 gives an empty type text and no
            // optional section, and logs an error from both getOrderTypeText and showViewsForType.
            int orderType = AmountFormatter.toInt(orderInfo.getPayStatus(), -1);
            String orderTypeText = getOrderTypeText(orderType);
            TextViewUtils.setTextOrEmpty(payOrderTypeText, orderTypeText);
            TextViewUtils.setTextOrEmpty(orderDateText, orderInfo.getCreatedate());
            // The count becomes text by string concatenation.
            TextViewUtils.setTextOrEmpty(itemCountText, orderInfo.getCount() + "");
            String totalText = AmountFormatter.formatAmount(orderInfo.getAmount());
            // formatPrice is inherited from OrderViewHolder and is applied to the already
            // formatted amount.
            TextViewUtils.setTextOrEmpty(totalPriceText, formatPrice(totalText));
            String partPay = AmountFormatter.formatAmount(orderInfo.getPayed());
            // The paid amount is always filled, but its layout becomes visible only for status 2.
            TextViewUtils.setTextOrEmpty(totalOrderPartPayText, partPay);
            TextViewUtils.setTextOrEmpty(orderItemIdText, orderInfo.getOrderid());
            // The deal date shows the same creation date as orderDateText.
            TextViewUtils.setTextOrEmpty(dealDateText, orderInfo.getCreatedate());
            showViewsForType(orderType);
        }

    }

    /**
     * 不同类型的订单显示不同的view
     *
     * @param orderType 订单类型：1：等待付款
     * 2：部分支付 3：已经付款
     */
    private void showViewsForType(int orderType) {
        // Logs every status at debug level, including the valid ones.
        LogManager.getInstance().debug(TAG, "showViews: orderType = " + orderType);
        switch (orderType) {
            case 1:
                showWaitPayViews();
                break;
            case 2:
                showPartPayViews();
                break;
            case 3:
                showDealTimeViews();
                break;
            default:
                LogManager.getInstance().error(TAG, "showViews: orderType = " + orderType);
                break;
        }
    }

    /**
     * 等待付款的订单显示的view：
     * 底部栏、下单时间、项目信息
     */
    private void showWaitPayViews() {
        bottomBar.setVisibility(View.VISIBLE);
        orderDateLayout.setVisibility(View.VISIBLE);
        itemInfoLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 部分支付显示：
     * 在等待付款的基础上显示已付款金额，隐藏取消按钮
     */
    private void showPartPayViews() {
        // Partly paid reuses the wait-pay sections and then adds the paid amount.
        showWaitPayViews();
        totalOrderPartPayLayout.setVisibility(View.VISIBLE);
        // Only the partly paid case hides cancelButton here.
        cancelButton.setVisibility(View.GONE);
    }

    /**
     * 已经付款显示：
     * 订单号、成交时间
     */
    private void showDealTimeViews() {
        // Paid orders show the order number and deal time, but not the bottom bar, order date or
        // item info.
        orderNumLayout.setVisibility(View.VISIBLE);
        dealTimeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 获取类型文本
     */
    private String getOrderTypeText(int orderType) {
        // An empty string is returned for any unknown status.
        String text = "";
        switch (orderType) {
            case 1:
                text = WAIT_PAY_TEXT;
                break;
            case 2:
                text = PART_PAY_TEXT;
                break;
            case 3:
                text = PAID_TEXT;
                break;
            default:
                LogManager.getInstance().error(TAG, "getOrderTypeText: orderType = " + orderType);
                break;
        }
        return text;
    }

    /**
     * Any new optional section must be added here, or it can stay visible from a previous bind.
     */
    private void hideAllViews() {
        bottomBar.setVisibility(View.GONE);
        totalOrderPartPayLayout.setVisibility(View.GONE);
        orderDateLayout.setVisibility(View.GONE);
        itemInfoLayout.setVisibility(View.GONE);
        orderNumLayout.setVisibility(View.GONE);
        dealTimeLayout.setVisibility(View.GONE);
    }
}
