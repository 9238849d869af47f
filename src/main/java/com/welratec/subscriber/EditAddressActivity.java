/*
 * Screen for adding a new delivery address, or for editing or deleting an existing one. onCreate
 * reads the intent extras into fields, then initViews binds the widgets and, in edit mode, fills
 * them from those fields. The province, city and district are picked on a separate screen and come
 * back through onActivityResult into regionParts. Save validates the text fields and the region,
 * copies them into an AddressInfo with buildAddressInfo, and hands it to the data manager with a
 * callback. Delete sends the stored address id and user id instead. The submitting flag is checked
 * before both requests.
 */
package com.welratec.subscriber;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.AddAddressResult;
import com.welratec.subscriber.javabean.AddressInfo;
import com.welratec.subscriber.javabean.BaseBean;
import com.welratec.lib.log.Logger;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.subscriber.util.NotificationUtils;

/**
 * 编辑收货地址
 */
public class EditAddressActivity extends BaseActivity {
    /**
     * Intent extra keys. isAdd chooses add or edit mode, and adit_address carries the AddressInfo
     * to edit.
     */
    public static final String isAddExtra = "isAdd";
    public static final String addressExtra = "adit_address";
    public static final String addResultExtra = "add_result";
    private static final String logTag = "EditAddressActivity";

    /**
     * Request code for the region picker, matched again in onActivityResult.
     */
    private static final int chooseAddressRequest = 1000;

    private EditText receiverEdit;// 收货人
    private EditText mobileEdit;// 联系电话
    private EditText zipCodeEdit;// 邮编
    private EditText detailAddressEdit;// 详细地址
    private RelativeLayout chooseAddressLayout;// 选择地址
    private TextView locationText;// 显示的地址(省 市 区)
    private LinearLayout deleteLayout;// 删除地址按钮
    private TextView addressTitle;// 编辑地址标题
    private TextView chooseAddressTitle;// 选择收货地址的标题
    /**
     * While true, taps on save and delete are ignored, so a second tap during a request sends
     * nothing.
     */
    boolean submitting;// 是否正在提交操作

    private boolean isAdd;// 是否新增地址,不是则为修改地址
    private AddressInfo addressInfo;// 原收货地址的本地数据,修改地址时带过来给显示的
    /**
     * Holds province, city and district at indexes 0, 1 and 2, and stays null until an address is
     * loaded or picked.
     */
    private String[] regionParts;// 修改后的地址
    private String receiverName;// 修改后的收货人名称
    private String zipCode;
    private String mobile;
    private String detailAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_address_main);
        loadIntentData();
        Logger.getInstance().log(logTag, "isAdd:" + isAdd);
        initNaviBar(getString(R.string.edit_address), getString(R.string.save), true);
        initViews();
    }

    private void loadIntentData() {
        // A missing isAdd extra reads as false, so the screen opens in edit mode.
        isAdd = getIntent().getBooleanExtra(isAddExtra, false);
        addressInfo = (AddressInfo) getIntent().getSerializableExtra(addressExtra);
        // Without an address extra, regionParts and the text fields stay null, and fillFields and
        // deleteAddress then do nothing.
        if (addressInfo != null) {
            regionParts = new String[3];
            regionParts[0] = addressInfo.getProvince();
            regionParts[1] = addressInfo.getCity();
            regionParts[2] = addressInfo.getRegion();
            receiverName = addressInfo.getName();
            zipCode = addressInfo.getZip();
            mobile = addressInfo.getPhone();
            detailAddress = addressInfo.getAddress();
        }
    }

    private void bindViews() {
        receiverEdit = (EditText) findViewById(R.id.receiver_edittext);
        zipCodeEdit = (EditText) findViewById(R.id.zipcode_edittext);
        mobileEdit = (EditText) findViewById(R.id.mobile_edittext);
        detailAddressEdit = (EditText) findViewById(R.id.detail_address_edittext);
        locationText = (TextView) findViewById(R.id.location_textview);
        addressTitle = (TextView) findViewById(R.id.addr_title);
        chooseAddressTitle = (TextView) findViewById(R.id.chooseaddr_title);
        chooseAddressLayout = (RelativeLayout) findViewById(R.id.choose_addr_relativelayout);
        deleteLayout = (LinearLayout) findViewById(R.id.deleteAddr_linearlayout);
    }

    private void initViews() {
        // The widgets must be bound before the listeners and visibility calls below use them.
        bindViews();
        chooseAddressLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        // Add mode hides delete and the address title and shows the choose prompt, while edit mode
        // does the reverse and fills the fields.
        if (isAdd) {
            deleteLayout.setVisibility(View.GONE);
            addressTitle.setVisibility(View.GONE);
            chooseAddressTitle.setVisibility(View.VISIBLE);
        } else {
            deleteLayout.setVisibility(View.VISIBLE);
            addressTitle.setVisibility(View.VISIBLE);
            chooseAddressTitle.setVisibility(View.GONE);
            fillFields();
        }
        initLoadStateView(findViewById(R.id.loadcontent), false);
    }

    private void fillFields() {
        // regionParts is set only together with addressInfo, so this check also guards the array
        // reads.
        if (addressInfo != null) {
            receiverEdit.setText(receiverName);
            zipCodeEdit.setText(zipCode);
            mobileEdit.setText(mobile);
            // The region parts are joined with single spaces, so province A, city B and district C
            // show as "A B C".
            locationText.setText(regionParts[0] + " " + regionParts[1] + " "
                    + regionParts[2]);
            detailAddressEdit.setText(detailAddress);
        }
    }

    @Override
    public void onClick(View v) {
        // The save branch runs only when not submitting and validateInput passes, and isAdd then
        // picks add or update.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.navi_back_click:
                finish();
                break;
            case R.id.navi_right_click:
                if (!submitting) {
                    if (validateInput()) {
                        if (isAdd) {
                            submitNewAddress();
                        } else {
                            submitEditAddress();
                        }
                    }
                }
                break;
            case R.id.choose_addr_relativelayout:
                // The current regionParts, which may be null, goes to the picker, and the result
                // comes back under chooseAddressRequest.
                ActivityNavigator.openDeliveryDistrict(this, regionParts, chooseAddressRequest);
                break;
            case R.id.deleteAddr_linearlayout:
                if (!submitting) {
                    deleteAddress();
                }
                break;
        }
    }

    /**
     * 验证输入的收货人信息
     */
    private boolean validateInput() {
        // Adding "" turns each Editable into a String, and the fields are refreshed here so
        // buildAddressInfo sends what was typed.
        receiverName = receiverEdit.getText() + "";
        mobile = mobileEdit.getText() + "";
        zipCode = zipCodeEdit.getText() + "";
        detailAddress = detailAddressEdit.getText() + "";
        boolean result = false;
        // The checks run in order: receiver, mobile, zip, region, then detail address. Only the
        // first failure shows its toast.
        if (TextUtils.isEmpty(receiverName)) {
            NotificationUtils.showToastResId(this, R.string.input_receiver_error);
        } else if (!AmountFormatter.isValidMobile(mobile)) {
            NotificationUtils.showToastResId(this, R.string.input_mobile_error);
        } else if (!AmountFormatter.isZipCode(zipCode)) {
            NotificationUtils.showToastResId(this, R.string.input_zip_error);
        } else {
            // The region passes only if the array exists and every entry is non-empty, so
            // {"A","B",""} shows the choose-province toast.
            boolean containValue = regionParts != null;
            if (regionParts != null) {
                for (String part : regionParts) {
                    containValue = containValue && !TextUtils.isEmpty(part);
                }
            }
            if (!containValue) {
                NotificationUtils.showToastResId(this, R.string.choose_province_error);
            } else if (TextUtils.isEmpty(detailAddress)) {
                NotificationUtils.showToastResId(this, R.string.input_detailAddr_error);
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * 构建实体类
     */
    private AddressInfo buildAddressInfo() {
        // In add mode a new AddressInfo is created and kept in the field, so a later save reuses
        // the same object.
        if (addressInfo == null) {
            addressInfo = new AddressInfo();
        }
        // The object is changed in place, so any field not set below, such as the address id,
        // keeps its value for the update request.
        AddressInfo info = addressInfo;
        info.setAddress(detailAddress);
        info.setName(receiverName);
        info.setPhone(mobile);
        info.setProvince(regionParts[0]);
        info.setCity(regionParts[1]);
        info.setRegion(regionParts[2]);
        info.setZip(zipCode);
        info.setUserId(app.getUserIdLocal());
        return info;
    }

    /**
     * 新增地址
     */
    private void submitNewAddress() {
        AddressInfo info = buildAddressInfo();
        // Only the add callback also receives the AddressInfo, and it parses the reply as
        // AddAddressResult, whereas update and delete parse as BaseBean.
        AddAddressCallback handler = new AddAddressCallback(EditAddressActivity.this,
                AddAddressResult.class, info);
        MainApplication.getDataManager().addAddress(EditAddressActivity.this, info, handler);
    }

    /**
     * 修改地址
     */
    private void submitEditAddress() {
        AddressInfo info = buildAddressInfo();
        ModifyAddressCallback handler = new ModifyAddressCallback(EditAddressActivity.this, BaseBean.class);
        MainApplication.getDataManager().updateAddress(EditAddressActivity.this, info, handler);

    }

    /**
     * 删除地址
     */
    private void deleteAddress() {
        // Delete needs the address id of the loaded address, so nothing is sent when no address
        // was passed in.
        if (addressInfo != null) {
            String addressId = addressInfo.getAddressId();
            String userId = app.getUserIdLocal();
            DeleteAddressCallback handler = new DeleteAddressCallback(EditAddressActivity.this, BaseBean.class);
            MainApplication.getDataManager().removeAddress(this, userId, addressId, handler);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves the previous region untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case chooseAddressRequest:
                    if (data != null) {
                        // The "address" extra replaces regionParts as a whole, and the view then
                        // switches to the edit-style titles.
                        String[] result = data.getStringArrayExtra("address");
                        regionParts = result;
                        locationText.setText(regionParts[0] + " " + regionParts[1] + " " + regionParts[2]);
                        addressTitle.setVisibility(View.VISIBLE);
                        chooseAddressTitle.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    @Override
    protected String getPageName() {
        // The page name is the same string used as the log tag.
        return logTag;
    }

}
