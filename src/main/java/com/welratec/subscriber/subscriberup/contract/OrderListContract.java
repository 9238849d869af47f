/*
 * Pairs the order list page with an abstract Presenter based on BasePresenter<OrderListView>. The
 * presenter is given a token through init and loadOrders, fetches orders a page at a time and runs
 * the row actions. The page receives orders, messages and change notices through the OrderListView
 * methods.
 */
package com.welratec.subscriber.subscriberup.contract;

import android.content.Context;
import android.content.Intent;

import com.welratec.subscriber.entity.ActivityInterfaceinfo;
import com.welratec.subscriber.entity.OrderInfo;
import com.welratec.subscriber.subscriberup.base.BasePresenter;
import com.welratec.subscriber.subscriberup.base.BaseView;

import java.util.List;

/**
 * 订单列表页与其展示者之间的约定。
 */
public interface OrderListContract {

    /**
     * 页面一侧：显示一页订单、提示，以及操作之后重新加载。
     */
    interface OrderListView extends BaseView {
        void showOrders(List<OrderInfo> orderItems);

        void onMessage(String message);

        void onConfirmOrderSuccess(String message);

        void onRefreshNeeded();

        void onOrderUpdated();

        void showErrorMessage(String message);

        void onSubmitSuccess(ActivityInterfaceinfo result);

        void onDataChanged();

        void onIdsLoaded(List<Integer> orderIds);
    }

    /**
     * 展示者一侧：按类型分页取订单，处理各行的操作。
     */
    abstract class Presenter extends BasePresenter<OrderListView> {
        public abstract void init(String token);

        /**
         * Order type, token, page number and page size are all passed as strings.
         */
        public abstract void loadOrders(boolean isRefresh, String orderType, String token, String pageNo, String pageSize);

        /**
         * Row actions get a Context, the page's whole order list and a position into it; most also
         * take the row's view type.
         */
        public abstract void acceptOrder(Context context, List<OrderInfo> orders, int position, int itemViewType);

        public abstract void rejectOrder(Context context, List<OrderInfo> orders, int position, int itemViewType);

        public abstract void completeOrder(Context context, List<OrderInfo> orders, int position, int itemViewType);

        /**
         * removeOrder and cancelOrder are the only row actions without a view type.
         */
        public abstract void removeOrder(Context context, List<OrderInfo> orders, int position);

        /**
         * cancelType is an extra int that only transferOrder takes.
         */
        public abstract void transferOrder(Context context, List<OrderInfo> orders, int position, int cancelType, int itemViewType);

        public abstract void cancelOrder(Context context, List<OrderInfo> orders, int position);

        public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
