/*
 * Hosts the form for adding or editing one delivery address and leaves the logic to an
 * EditAddressPresenter. The presenter fills the form and title bar through the setters and reads
 * the trimmed field values through the getters. It reads the launch Intent, with its
 * EXTRA_EDIT_ADDRESS and EXTRA_IS_ADD extras, through getIntentData. Taps on the location,
 * choose-address and delete rows go to matching presenter calls, and the right title-bar button
 * saves. Results from screens this activity started are handed to the presenter, and lifecycle
 * methods also report to the NBS tracing classes.
 */
package com.welratec.subscriber.subscriberup.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.AddressInfo;
import com.welratec.subscriber.subscriberup.contract.EditAddressView;
import com.welratec.subscriber.subscriberup.base.BaseActivity;
import com.welratec.subscriber.subscriberup.presenter.EditAddressPresenter;

@NBSInstrumented
public class EditAddressActivity extends BaseActivity<EditAddressPresenter> implements EditAddressView.Callback{
    /**
     * start uses this code when isAdd is false and REQUEST_CODE_ADD when it is true, so the
     * caller's onActivityResult can tell an edit result from an add result.
     */
    public static final int REQUEST_CODE_EDIT = 348;
    public static final String EXTRA_EDIT_ADDRESS = "adit_address";
    public static final int REQUEST_CODE_ADD = 349;
    public static final String EXTRA_IS_ADD = "isAdd";
    @Bind(R.id.receiver_edittext)
    EditText receiverEdittext;
    @Bind(R.id.mobile_edittext)
    EditText mobileEdittext;
    @Bind(R.id.zipcode_edittext)
    EditText zipcodeEdittext;
    @Bind(R.id.addr_title)
    TextView addrTitle;
    @Bind(R.id.location_textview)
    TextView locationTextview;
    @Bind(R.id.addr_relativelayout)
    LinearLayout addrRelativelayout;
    @Bind(R.id.chooseaddr_title)
    TextView chooseaddrTitle;
    @Bind(R.id.choose_addr_relativelayout)
    RelativeLayout chooseAddrRelativelayout;
    @Bind(R.id.detail_address_edittext)
    EditText detailAddressEdittext;
    @Bind(R.id.deleteAddr_linearlayout)
    LinearLayout deleteAddrLinearlayout;
    @Bind(R.id.loadcontent)
    LinearLayout loadcontent;
    @Bind(R.id.navi_back_click)
    ImageView naviBackClick;
    @Bind(R.id.navi_container)
    LinearLayout naviContainer;
    @Bind(R.id.navi_right_click)
    Button naviRightClick;
    @Bind(R.id.navi_right_img)
    ImageView naviRightImg;
    @Bind(R.id.navi_title)
    TextView naviTitle;
    @Bind(R.id.naviback_click)
    LinearLayout navibackClick;
    @Bind(R.id.title_Img)
    ImageView titleImg;

    @Override
    protected void initPresenter() {
        presenter = new EditAddressPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    /**
     * Only starts the presenter; the title, field values and delete visibility all come from the
     * presenter through the callbacks below.
     */
    @Override
    protected void initData() {
        presenter.init();
    }

    @Override
    public Intent getIntentData() {
        return getIntent();
    }

    @Override
    public void setReceiver(CharSequence text) {
        receiverEdittext.setText(text);
    }

    @Override
    public void setZipcode(CharSequence zipcode) {
        zipcodeEdittext.setText(zipcode);
    }

    @Override
    public void setMobile(CharSequence mobile) {
        mobileEdittext.setText(mobile);
    }

    @Override
    public void setLocation(CharSequence location) {
        locationTextview.setText(location);
    }

    @Override
    public void setDetailAddress(CharSequence detail) {
        detailAddressEdittext.setText(detail);
    }

    /**
     * Takes one of the View visibility constants, VISIBLE, INVISIBLE or GONE, and applies it to
     * the delete row.
     */
    @Override
    public void setDeleteVisibility(int visibility) {
        deleteAddrLinearlayout.setVisibility(visibility);
    }

    @Override
    public void setTitleBar(String title, String rightTxt, boolean isPic) {
        setTitleAndRightButton(title, rightTxt, isPic);
    }

    /**
     * Stores RESULT_OK with no data Intent; the screen stays open until close is called.
     */
    @Override
    public void popBackOrFinish() {
        setResult(Activity.RESULT_OK);
    }

    @Override
    public void close() {
        this.finish();
    }

    /**
     * Each getter trims surrounding whitespace, so a field holding only spaces reads as an empty
     * string. getLocation reads its TextView the same way.
     */
    @Override
    public String getReceiver() {
        return receiverEdittext.getText().toString().trim();
    }

    @Override
    public String getMobile(){
        return  mobileEdittext.getText().toString().trim();
    }

    @Override
    public String getZipcode() {
        return zipcodeEdittext.getText().toString().trim();
    }

    @Override
    public String getDetailAddress() {
        return detailAddressEdittext.getText().toString().trim();
    }

    @Override
    public String getLocation() {
        return locationTextview.getText().toString().trim();
    }

    @Override
    public void finishWithResult(Intent it) {
        setResult(RESULT_OK, it);
    }

    /**
     * The ViewBinder routes clicks from these three ids here. The switch maps the location row to
     * chooseLocation, the choose-address row to chooseAddress and the delete row to deleteAddress,
     * and it ignores any other view.
     */
    @OnClick({R.id.addr_relativelayout, R.id.choose_addr_relativelayout, R.id.deleteAddr_linearlayout})
    void editAddressClick(View v){
        switch ((v.getId())){
            case R.id.addr_relativelayout:
                presenter.chooseLocation();
                break;
            case R.id.choose_addr_relativelayout:
                presenter.chooseAddress();
                break;
            case R.id.deleteAddr_linearlayout:
                presenter.deleteAddress();
                break;
            default:
                break;
        }
    }

    /**
     * After the base class handles the click, the right title-bar button calls
     * presenter.saveAddress; other ids do nothing here.
     */
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        super.onClick(v);
        switch (v.getId()){
            case R.id.navi_right_click:
                presenter.saveAddress();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Every result that reaches this activity goes unchanged to the presenter after the base class
     * sees it, so the presenter must check requestCode itself.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Puts the address and the add flag into the Intent. DeliveryAddressActivity calls this with a
     * null address and isAdd set to true.
     */
    public static void start(Activity activity, AddressInfo address, boolean isAdd) {
        Intent it = new Intent(activity, EditAddressActivity.class);
        it.putExtra(EXTRA_EDIT_ADDRESS, address);
        it.putExtra(EXTRA_IS_ADD, isAdd);
        if (isAdd) {
            activity.startActivityForResult(it, REQUEST_CODE_ADD);
        } else {
            activity.startActivityForResult(it, REQUEST_CODE_EDIT);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    public static final String EXTRA_CHOOSE_ADDRESS = "choose_address";
    public static final String EXTRA_CHOOSE_ADDRESS_ID = "choose_address_id";
}
