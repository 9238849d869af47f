/*
 * Serves the order list screen: loadOrders fetches one page of orders of a given type and hands it
 * to the view, while completeOrder and cancelOrder act on the order at a position and ask the view
 * to refresh through onOrderUpdated. The token kept by init is used only by those two actions;
 * loadOrders takes its token as an argument. Accept, reject, remove and transfer make no request
 * and show the shared unsupported message. Every result is ignored once the view has detached.
 */
package com.welratec.subscriber.subscriberup.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.welratec.subscriber.entity.BaseBean;
import com.welratec.subscriber.entity.OrderInfo;
import com.welratec.subscriber.entity.OrderListResult;
import com.welratec.subscriber.params.ApiCallback;
import com.welratec.subscriber.params.ApiRequests;
import com.welratec.subscriber.subscriberup.contract.OrderListContract;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 订单列表的展示者：按类型分页取订单，取消订单、确认收货；接单、拒单、转单和删除在服务端没有对应的接口。
 */
public class OrderListPresenter extends OrderListContract.Presenter {
    /**
     * Message shown by each of the four actions that make no request.
     */
    private static final String UNSUPPORTED = "暂不支持该操作";

    /**
     * Set by init, which must run before completeOrder or cancelOrder.
     */
    private String token;

    @Override
    public void init(String token) {
        this.token = token;
    }

    @Override
    public void loadOrders(boolean isRefresh, String orderType, String token, String pageNo, String pageSize) {
        // Order type, token, page number and page size go straight into the request parameters;
        // showOrders receives only this page's list.
        addSubscription(apiService.getOrderList(ApiRequests.buildStatusPageParams(orderType, token, pageNo, pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<OrderListResult>() {
                    @Override
                    public void onSuccess(String result, OrderListResult orders) {
                        if (isViewAttached()) {
                            view.showOrders(orders.getOrders());
                        }
                    }

                    @Override
                    public void onFailure(String result, String message) {
                        if (isViewAttached()) {
                            view.showErrorMessage(message);
                        }
                    }
                }));
    }

    @Override
    public void acceptOrder(Context context, List<OrderInfo> orders, int position, int itemViewType) {
        // Every argument is ignored; only the message is shown.
        view.showErrorMessage(UNSUPPORTED);
    }

    @Override
    public void rejectOrder(Context context, List<OrderInfo> orders, int position, int itemViewType) {
        view.showErrorMessage(UNSUPPORTED);
    }

    @Override
    public void completeOrder(Context context, List<OrderInfo> orders, int position, int itemViewType) {
        // Confirms receipt of the order at position, sending its id with the token from init.
        addSubscription(apiService.confirmOrder(ApiRequests.buildOrderDetailParams(token, orders.get(position).getOrderid()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseBean>() {
                    @Override
                    public void onSuccess(String result, BaseBean bean) {
                        if (isViewAttached()) {
                            // Shows the server's message first, then asks the view to refresh.
                            view.onConfirmOrderSuccess(bean.getMessage());
                            view.onOrderUpdated();
                        }
                    }

                    @Override
                    public void onFailure(String result, String message) {
                        if (isViewAttached()) {
                            view.showErrorMessage(message);
                        }
                    }
                }));
    }

    @Override
    public void removeOrder(Context context, List<OrderInfo> orders, int position) {
        view.showErrorMessage(UNSUPPORTED);
    }

    @Override
    public void transferOrder(Context context, List<OrderInfo> orders, int position, int cancelType, int itemViewType) {
        view.showErrorMessage(UNSUPPORTED);
    }

    @Override
    public void cancelOrder(Context context, List<OrderInfo> orders, int position) {
        // Cancels with an empty string as the last argument to buildCancelOrderParams.
        addSubscription(apiService.cancelOrder(ApiRequests.buildCancelOrderParams(token, orders.get(position).getOrderid(), ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseBean>() {
                    @Override
                    public void onSuccess(String result, BaseBean bean) {
                        if (isViewAttached()) {
                            // No message on success, only the refresh.
                            view.onOrderUpdated();
                        }
                    }

                    @Override
                    public void onFailure(String result, String message) {
                        if (isViewAttached()) {
                            view.showErrorMessage(message);
                        }
                    }
                }));
    }

    /**
     * A screen started from a row that returns RESULT_OK has changed the order: the list reloads.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and data are not checked.
        if (resultCode == Activity.RESULT_OK && isViewAttached()) {
            view.onDataChanged();
        }
    }
}
