/*
 * Presenter for the delivery address list. init reads the choose flag and the stored user id and
 * must run first. refresh fetches the list into the page's adapter, and clicks act on rows of that
 * same list. In choose mode a tap returns the address and closes the page; otherwise it opens the
 * editor. Setting a default sends one change request and refreshes on success. The view is cast to
 * Activity, so only activities can host it.
 */
package com.welratec.subscriber.subscriberup.presenter;

import android.app.Activity;
import android.content.Intent;

import com.welratec.lib.common.ToastUtils;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.entity.AddressInfo;
import com.welratec.subscriber.entity.AddressesResult;
import com.welratec.subscriber.entity.BaseBean;
import com.welratec.subscriber.params.ApiCallback;
import com.welratec.subscriber.params.ApiRequests;
import com.welratec.subscriber.subscriberup.base.BasePresenter;
import com.welratec.subscriber.subscriberup.contract.DeliveryAddressView;
import com.welratec.subscriber.subscriberup.ui.activity.DeliveryAddressActivity;
import com.welratec.subscriber.subscriberup.ui.activity.EditAddressActivity;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 收货地址列表的展示者：取地址列表、设默认地址；选择模式下点选即返回该地址，否则进入编辑。
 */
public class DeliveryAddressPresenter extends BasePresenter<DeliveryAddressView.Callback> {

    /**
     * Set in init from EXTRA_IS_CHOOSE and false when the extra is absent; it decides what a row
     * tap does.
     */
    private boolean isChoose;
    private String userId;

    public void init() {
        isChoose = view.getIntentData().getBooleanExtra(DeliveryAddressActivity.EXTRA_IS_CHOOSE, false);
        // Without init, userId stays null and is passed as null to every request builder.
        userId = AppPreferences.getUserIdStored((Activity) view);
    }

    public void refresh() {
        addSubscription(apiService.getAddresses(ApiRequests.buildDefaultParams(userId, "0"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<AddressesResult>() {
                    @Override
                    public void onSuccess(String result, AddressesResult addresses) {
                        if (isViewAttached()) {
                            // The adapter gets the new list before it is told to redraw;
                            // refreshComplete is called on success and on failure alike.
                            view.getAdapter().setAddresses(addresses.getAddressList());
                            view.getAdapter().notifyDataSetChanged();
                            view.refreshComplete();
                        }
                    }

                    @Override
                    public void onFailure(String result, String message) {
                        if (isViewAttached()) {
                            view.refreshComplete();
                            ToastUtils.show((Activity) view, message);
                        }
                    }
                }));
    }

    public void onAddressClick(int position) {
        // The position indexes the adapter's current list, so it must refer to that list as last
        // shown.
        AddressInfo address = view.getAdapter().getAddresses().get(position);
        if (isChoose) {
            Intent it = new Intent();
            it.putExtra(EditAddressActivity.EXTRA_CHOOSE_ADDRESS, address);
            // The id is also sent as its own extra next to the whole address.
            it.putExtra(EditAddressActivity.EXTRA_CHOOSE_ADDRESS_ID, address.getAddressId());
            view.finishWithResult(it);
            view.close();
        } else {
            EditAddressActivity.start((Activity) view, address, false);
        }
    }

    public void onAddressEdit(int position) {
        EditAddressActivity.start((Activity) view, view.getAdapter().getAddresses().get(position), false);
    }

    public void onAddressSetDefault(int position) {
        List<AddressInfo> addresses = view.getAdapter().getAddresses();
        AddressInfo address = addresses.get(position);
        // The flag is changed on the object held in the adapter's list before the request goes
        // out; on success, refresh replaces the list with a newly fetched one.
        address.setIsDefault("0");
        // A null region is sent as an empty string, the same as EditAddressPresenter does when
        // saving.
        addSubscription(apiService.changeAddress(ApiRequests.buildEditParams(userId, address,
                address.getRegion() == null ? "" : address.getRegion()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseBean>() {
                    @Override
                    public void onSuccess(String result, BaseBean bean) {
                        if (isViewAttached()) {
                            refresh();
                        }
                    }

                    @Override
                    public void onFailure(String result, String message) {
                        if (isViewAttached()) {
                            ToastUtils.show((Activity) view, message);
                        }
                    }
                }));
    }
}
