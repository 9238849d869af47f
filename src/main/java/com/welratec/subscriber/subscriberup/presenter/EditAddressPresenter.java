/*
 * Presenter for adding or editing one delivery address. init reads the add flag and address from
 * the launch Intent, sets the title and delete button, and fills the form in edit mode. The
 * pickers' answers come back through onActivityResult into the same address object. saveAddress
 * copies the form into it and sends an add or a change request, and deleteAddress removes it.
 * Every outcome first checks that the page is still attached.
 */
package com.welratec.subscriber.subscriberup.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.welratec.lib.common.ToastUtils;
import com.welratec.subscriber.DeliveryDistrictionActivity;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.entity.AddAddressResult;
import com.welratec.subscriber.entity.AddressInfo;
import com.welratec.subscriber.entity.BaseBean;
import com.welratec.subscriber.entity.LocationAddress;
import com.welratec.subscriber.params.ApiCallback;
import com.welratec.subscriber.params.ApiRequests;
import com.welratec.subscriber.subscriberup.base.BasePresenter;
import com.welratec.subscriber.subscriberup.contract.EditAddressView;
import com.welratec.subscriber.subscriberup.ui.activity.EditAddressActivity;
import com.welratec.subscriber.ui.ChangeLocationActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 新增、编辑收货地址的展示者：填表、选省市区或定位地址、保存（新增或修改）和删除。
 */
public class EditAddressPresenter extends BasePresenter<EditAddressView.Callback> {
    /**
     * The two codes only need to differ, so that onActivityResult can tell the district picker's
     * answer from the location picker's.
     */
    private static final int REQUEST_DISTRICT = 0x151;
    private static final int REQUEST_LOCATION = 0x152;

    private boolean isAdd;
    private AddressInfo address;
    private String userId;

    public void init() {
        Intent intent = view.getIntentData();
        // With no extra, the page opens in add mode; a missing address becomes a blank AddressInfo
        // so later calls always have an object to work on.
        isAdd = intent.getBooleanExtra(EditAddressActivity.EXTRA_IS_ADD, true);
        address = (AddressInfo) intent.getSerializableExtra(EditAddressActivity.EXTRA_EDIT_ADDRESS);
        if (address == null) {
            address = new AddressInfo();
        }
        userId = AppPreferences.getUserIdStored((Activity) view);
        view.setTitleBar(isAdd ? "新增收货地址" : "编辑收货地址", "保存", true);
        view.setDeleteVisibility(isAdd ? View.GONE : View.VISIBLE);
        if (!isAdd) {
            view.setReceiver(address.getName());
            view.setMobile(address.getPhone());
            view.setZipcode(address.getZip());
            view.setDetailAddress(address.getAddress());
            showLocation();
        }
    }

    private void showLocation() {
        // Each non-null part is followed by a space and null parts are dropped: province
        // "Zhejiang", city "Hangzhou" and no region give "Zhejiang Hangzhou ", with a trailing
        // space.
        view.setLocation(join(address.getProvince()) + join(address.getCity()) + join(address.getRegion()));
    }

    private static String join(String part) {
        return part == null ? "" : part + " ";
    }

    public void chooseLocation() {
        // The current three parts go to the picker as its starting selection and may be null.
        ActivityNavigator.openDeliveryDistrict((Activity) view,
                new String[]{address.getProvince(), address.getCity(), address.getRegion()}, REQUEST_DISTRICT);
    }

    public void chooseAddress() {
        ChangeLocationActivity.startForResult((Activity) view, REQUEST_LOCATION, "edit");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or a missing result changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_DISTRICT) {
            // The array is read by index as province, city and region, so the picker must return
            // at least three entries.
            String[] result = data.getStringArrayExtra(DeliveryDistrictionActivity.EXTRA_ADDRESS);
            address.setProvince(result[0]);
            address.setCity(result[1]);
            address.setRegion(result[2]);
            showLocation();
        } else if (requestCode == REQUEST_LOCATION) {
            LocationAddress location = (LocationAddress) data.getSerializableExtra(ChangeLocationActivity.RESULT_LOCATION);
            // A location pick also sets the coordinates and overwrites the detail address field
            // with the picked address, replacing whatever was typed.
            address.setProvince(location.province);
            address.setCity(location.city);
            address.setRegion(location.district);
            address.setLongitude(String.valueOf(location.longtitude));
            address.setLatitude(String.valueOf(location.latitiude));
            view.setDetailAddress(location.address);
            showLocation();
        }
    }

    public void saveAddress() {
        // Zipcode is the only optional field; location is judged by the page's text, not by the
        // address object.
        if (TextUtils.isEmpty(view.getReceiver()) || TextUtils.isEmpty(view.getMobile())
                || TextUtils.isEmpty(view.getLocation()) || TextUtils.isEmpty(view.getDetailAddress())) {
            ToastUtils.show((Activity) view, "请填写完整的收货信息");
            return;
        }
        // Name, phone, zip and detail come from the form here, while province, city, region and
        // coordinates were already placed in address by init or the pickers.
        address.setUserId(userId);
        address.setName(view.getReceiver());
        address.setPhone(view.getMobile());
        address.setZip(view.getZipcode());
        address.setAddress(view.getDetailAddress());
        // The non-cancellable dialog stays up until onSaved or onFailed hides it.
        view.showLoading(null, false);
        if (isAdd) {
            addSubscription(apiService.addAddress(ApiRequests.buildAddAddressParams(address))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiCallback<AddAddressResult>() {
                        @Override
                        public void onSuccess(String result, AddAddressResult added) {
                            // The new id is stored first, so the address that onSaved returns
                            // carries it.
                            address.setAddressId(added.getAddressId());
                            onSaved();
                        }

                        @Override
                        public void onFailure(String result, String message) {
                            onFailed(message);
                        }
                    }));
        } else {
            addSubscription(apiService.changeAddress(ApiRequests.buildEditParams(userId, address,
                    address.getRegion() == null ? "" : address.getRegion()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiCallback<BaseBean>() {
                        @Override
                        public void onSuccess(String result, BaseBean bean) {
                            onSaved();
                        }

                        @Override
                        public void onFailure(String result, String message) {
                            onFailed(message);
                        }
                    }));
        }
    }

    private void onSaved() {
        if (isViewAttached()) {
            view.hideLoading();
            Intent it = new Intent();
            // The caller gets the whole saved address under EXTRA_CHOOSE_ADDRESS, the same key the
            // list screen uses when an address is chosen.
            it.putExtra(EditAddressActivity.EXTRA_CHOOSE_ADDRESS, address);
            view.finishWithResult(it);
            view.close();
        }
    }

    /**
     * Shared by add, change and delete failures: hides the loading dialog and shows the failure
     * message.
     */
    private void onFailed(String message) {
        if (isViewAttached()) {
            view.hideLoading();
            ToastUtils.show((Activity) view, message);
        }
    }

    public void deleteAddress() {
        view.showLoading(null, false);
        // Uses the id of the address given at launch; the page hides delete in add mode.
        addSubscription(apiService.deleteAddress(ApiRequests.buildDeleteParams(userId, address.getAddressId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseBean>() {
                    @Override
                    public void onSuccess(String result, BaseBean bean) {
                        if (isViewAttached()) {
                            view.hideLoading();
                            // Unlike a save, a delete sets no result intent before closing.
                            view.popBackOrFinish();
                            view.close();
                        }
                    }

                    @Override
                    public void onFailure(String result, String message) {
                        onFailed(message);
                    }
                }));
    }
}
