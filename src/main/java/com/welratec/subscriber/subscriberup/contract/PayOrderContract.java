package com.welratec.subscriber.subscriberup.contract;

import android.content.Intent;

import com.welratec.subscriber.subscriberup.base.BaseView;
import com.welratec.subscriber.ui.adapter.PayOrderMethodAdapter;

/**
 * 订单支付页与其展示者之间的约定。
 */
public interface PayOrderContract {

    /**
     * 页面一侧：金额各栏、卡券和余额区的状态、支付方式列表和返回。
     */
    interface PayOrderView extends BaseView {
        /**
         * Holds only the page side of order payment; no presenter type is declared here. The page
         * exposes its launch Intent and payment-method adapter, and takes every amount as ready
         * text. The voucher, balance, card and pay-method areas are switched with enable,
         * clickable, background and visibility calls.
         */
        Intent getOrderIntent();

        /**
         * Clickable and background setters come in pairs for the voucher and the balance area, so
         * look and behaviour are set separately.
         */
        void setVoucherClickable(boolean enable);

        void setVoucherBackground(int resId);

        void setSpiderYuanClickable(boolean enable);

        void setSpiderYuanBackground(int resId);

        void setAmount(String text);

        void setPaperAmount(String text);

        void setShipFee(String text);

        void setReceiptShipFee(String text);

        void setMemberDiscount(String text);

        void setNeedPay(String text);

        void setCardPayed(String text);

        void setCardPayedVisibility(int visibility);

        void setVoucherPayed(String text);

        void setVoucherPayedVisibility(int visibility);

        void setVoucherInfo(CharSequence content);

        void setVoucherEnabled(boolean enable);

        void setPaymethodEnabled(boolean enable);

        void setPaymethodBackground(int resId);

        void setSpiderYuanPayed(CharSequence content);

        void setSpiderYuanPayedVisibility(int visibility);

        void setSpiderYuanRetain(String text);

        void setSpiderYuanDesc(CharSequence content);

        void setCardEnabled(boolean enable);

        void setSpiderYuanEnabled(boolean enable);

        PayOrderMethodAdapter getPayMethodAdapter();

        void setResultOk();

        void closeView();

        void setTitleVisibility(int visibility);

        /**
         * Lets a caller schedule an action on the page after a delay without holding a view of its
         * own.
         */
        void postDelayed(Runnable action, int delayMillis);
    }
}
