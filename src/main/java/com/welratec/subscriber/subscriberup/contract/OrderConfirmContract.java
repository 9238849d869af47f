/*
 * Pairs the order confirmation page, View2, with an abstract Presenter based on
 * BasePresenter<View2>. The page hands over its launch Intent and adapter, and shows the price
 * texts it is given. The presenter owns item edits, order submission and the results of screens it
 * opens.
 */
package com.welratec.subscriber.subscriberup.contract;

import android.content.Intent;

import com.welratec.subscriber.subscriberup.base.BasePresenter;
import com.welratec.subscriber.subscriberup.base.BaseView;
import com.welratec.subscriber.ui.adapter.OrderConfirmAdapter;

/**
 * 确认订单页与其展示者之间的约定。
 */
public interface OrderConfirmContract {

    /**
     * 页面一侧：启动参数、列表、价格明细各栏和下单成功。
     */
    interface View2 extends BaseView {
        Intent getLaunchIntent();

        void setListLoading(boolean visible);

        void setRightImageVisibility(int visibility);

        void setTotal(CharSequence total);

        OrderConfirmAdapter getAdapter();

        /**
         * bindPriceViews comes before the separate price setters in this list, with each setter
         * taking ready text.
         */
        void bindPriceViews();

        void setFreightCut(CharSequence freightCut);

        void setDeliveryFee(String fee);

        void setGoodsAmount(String amount);

        void setMemberDiscount(String discount);

        void setInvoiceFee(String invoice);

        void onOrderSuccess();
    }

    /**
     * 展示者一侧：生成订单信息，改数量、删商品、写留言，提交订单，联系客服。
     */
    abstract class Presenter extends BasePresenter<View2> {
        public abstract void loadData();

        public abstract void increaseItem(int position);

        public abstract void decreaseItem(int position);

        public abstract void deleteItem(int position);

        public abstract void updateItemRemark(int position, String remark);

        public abstract void confirmOrder();

        /**
         * The page must forward its own onActivityResult here for the presenter to see those
         * results.
         */
        public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

        public abstract void onServiceClick();
    }
}
