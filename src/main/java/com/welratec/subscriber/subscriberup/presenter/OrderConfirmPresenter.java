/*
 * Builds the confirm-order screen from the cart items passed in the launch intent: loadData reads
 * the user id and items, generateOrderInfo asks the server to price them, and showOrderInfo fills
 * the adapter and amount views. orderItems is the shared, locally edited list: quantity changes
 * are saved to the cart first and then the order is regenerated, deletions and remarks change only
 * the local list, and confirmOrder submits that list. orderInfo keeps the last server result so
 * its address id and since value go into later requests. The view must be an Activity, because
 * activity() casts it for preferences, toasts and dialogs.
 */
package com.welratec.subscriber.subscriberup.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welratec.lib.common.ToastUtils;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.entity.BaseBean;
import com.welratec.subscriber.entity.CartItem;
import com.welratec.subscriber.entity.CreateOrderResult;
import com.welratec.subscriber.entity.GenerateOrderInfoResult;
import com.welratec.subscriber.params.ApiCallback;
import com.welratec.subscriber.params.ApiRequests;
import com.welratec.subscriber.subscriberup.contract.OrderConfirmContract;
import com.welratec.subscriber.subscriberup.ui.activity.OrderConfirmActivity;
import com.welratec.subscriber.ui.adapter.OrderConfirmAdapter;
import com.welratec.subscriber.ui.widget.ServiceTelDialog;
import com.welratec.subscriber.util.AmountFormatter;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 确认订单的展示者：用所购商品生成订单信息（分店铺的订单、收货地址、金额和运费），改数量或删去商品后重新生成，提交后下单。
 */
public class OrderConfirmPresenter extends OrderConfirmContract.Presenter {
    private String userId;
    private List<CartItem> orderItems;
    private GenerateOrderInfoResult orderInfo;

    /**
     * The cast fails unless the view is an Activity.
     */
    private Activity activity() {
        return (Activity) view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void loadData() {
        userId = AppPreferences.getUserIdStored(activity());
        // Must hold a serializable List<CartItem>; every position-based method indexes into this
        // list.
        orderItems = (List<CartItem>) view.getLaunchIntent().getSerializableExtra(OrderConfirmActivity.EXTRA_NEW_CART_ITEMS);
        view.bindPriceViews();
        view.setRightImageVisibility(View.VISIBLE);
        generateOrderInfo();
    }

    private String addressId() {
        // Empty before the first order info arrives or when it has no address; afterwards the
        // returned address id is sent back with each regeneration and with the order.
        return orderInfo == null || orderInfo.getAddress() == null ? "" : orderInfo.getAddress().getAddressId();
    }

    private void generateOrderInfo() {
        // Loading stays on until the success path or onRequestFailed turns it off.
        view.setListLoading(true);
        addSubscription(apiService.generateOrderInfo(ApiRequests.buildOrderInfoParams(userId, orderItems, "", "", "", "",
                "", addressId(), "", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<GenerateOrderInfoResult>() {
                    @Override
                    public void onSuccess(String result, GenerateOrderInfoResult info) {
                        if (isViewAttached()) {
                            view.setListLoading(false);
                            showOrderInfo(info);
                        }
                    }

                    @Override
                    public void onFailure(String result, String message) {
                        onRequestFailed(message);
                    }
                }));
    }

    private void showOrderInfo(GenerateOrderInfoResult info) {
        // Stored before the view is filled so addressId() and confirmOrder read the latest result.
        orderInfo = info;
        OrderConfirmAdapter adapter = view.getAdapter();
        adapter.setAddress(info.getAddress());
        // The address row shows only when the server returned an address.
        adapter.setShowAddress(info.getAddress() != null);
        adapter.setOrders(info.getOrders());
        adapter.notifyDataSetChanged();
        view.setGoodsAmount(info.getAmount());
        view.setDeliveryFee(info.getShippingfee());
        view.setFreightCut(info.getShippingfeeReduce() == null ? "" : info.getShippingfeeReduce());
        // Total is goods amount plus delivery fee, e.g. 30.00 and 5.00 are parsed and the 35.0 sum
        // is formatted; the freight reduction is displayed separately and is not part of this sum.
        view.setTotal(AmountFormatter.formatAmount(AmountFormatter.parseAmount(info.getAmount())
                + AmountFormatter.parseAmount(info.getShippingfee())));
    }

    /**
     * Shared failure path for order generation and quantity changes: it clears loading and shows
     * the server message.
     */
    private void onRequestFailed(String message) {
        if (isViewAttached()) {
            view.setListLoading(false);
            ToastUtils.show(activity(), message);
        }
    }

    @Override
    public void increaseItem(int position) {
        // No upper limit is checked here.
        changeQuantity(orderItems.get(position), orderItems.get(position).getQuantity() + 1);
    }

    @Override
    public void decreaseItem(int position) {
        CartItem item = orderItems.get(position);
        // Quantity never drops below 1 from here; at 1 the tap is ignored and deleteItem is the
        // way to drop an item.
        if (item.getQuantity() > 1) {
            changeQuantity(item, item.getQuantity() - 1);
        }
    }

    private void changeQuantity(final CartItem item, final int quantity) {
        addSubscription(apiService.updateCartNum(ApiRequests.buildCartNumParams(userId, item.getId(), String.valueOf(quantity)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseBean>() {
                    @Override
                    public void onSuccess(String result, BaseBean bean) {
                        if (isViewAttached()) {
                            // The local quantity changes only after the cart update succeeds, so a
                            // failure leaves the old quantity in place.
                            item.setQuantity(quantity);
                            // Regenerates so the amounts reflect the new quantity.
                            generateOrderInfo();
                        }
                    }

                    @Override
                    public void onFailure(String result, String message) {
                        onRequestFailed(message);
                    }
                }));
    }

    /**
     * Takes the item out of this order (it stays in the cart) and builds the order again.
     */
    @Override
    public void deleteItem(int position) {
        orderItems.remove(position);
        generateOrderInfo();
    }

    @Override
    public void updateItemRemark(int position, String remark) {
        // Changes only the local item; the remark is sent when confirmOrder submits orderItems.
        orderItems.get(position).setRemark(remark);
    }

    @Override
    public void confirmOrder() {
        // The loading indicator stays up until the create-order call returns, whether it succeeds
        // or fails.
        view.showLoading(null, false);
        // Uses the address id and since value from the last generated order info, empty if none
        // has arrived.
        addSubscription(apiService.createOrder(ApiRequests.buildSubmitOrderParams(activity(), userId, "", addressId(), "",
                orderItems, "", "", orderInfo == null ? "" : orderInfo.getSince()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<CreateOrderResult>() {
                    @Override
                    public void onSuccess(String result, CreateOrderResult order) {
                        if (isViewAttached()) {
                            view.hideLoading();
                            view.onOrderSuccess();
                        }
                    }

                    @Override
                    public void onFailure(String result, String message) {
                        if (isViewAttached()) {
                            view.hideLoading();
                            ToastUtils.show(activity(), message);
                        }
                    }
                }));
    }

    /**
     * A screen that returns RESULT_OK has changed the order: it is built again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && isViewAttached()) {
            generateOrderInfo();
        }
    }

    @Override
    public void onServiceClick() {
        new ServiceTelDialog(activity()).show();
    }
}
