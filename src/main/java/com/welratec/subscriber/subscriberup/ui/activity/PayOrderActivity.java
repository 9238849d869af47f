/*
 * Shows an order's payment screen and acts as the passive view of PayOrderPresenter. initData sets
 * up the content and payment-method list, registers a pay-success receiver and asks the presenter
 * to load order info and payment methods. The presenter then pushes amounts, visibility, enabled
 * flags and backgrounds back through the PayOrderView setters. User input goes the other way: list
 * item clicks, back and payment-method clicks, activity results and new intents are all forwarded
 * to the presenter. A pay-success broadcast finishes the screen, and lifecycle callbacks also
 * report to the NBS tracing classes.
 */
package com.welratec.subscriber.subscriberup.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.welratec.lib.common.TextViewUtils;
import com.welratec.subscriber.ui.widget.FixHeightListView;
import com.welratec.subscriber.R;
import com.welratec.subscriber.subscriberup.contract.PayOrderContract;
import com.welratec.subscriber.subscriberup.base.BaseActivity;
import com.welratec.subscriber.subscriberup.presenter.PayOrderPresenter;
import com.welratec.subscriber.ui.adapter.PayOrderMethodAdapter;
import com.welratec.subscriber.util.BroadcastHelper;
import com.welratec.subscriber.ui.widget.LoadStateView;

import java.lang.ref.WeakReference;

/**
 * 订单支付页面
 */
@NBSInstrumented
public class PayOrderActivity extends BaseActivity<PayOrderPresenter> implements AdapterView.OnItemClickListener,
        PayOrderContract.PayOrderView, TraceFieldInterface {

    @Bind(R.id.navi_back_click)
    ImageView naviBackClick;
    /**
     * The clickable back container routed to finishClick, not the naviBackClick image above.
     */
    @Bind(R.id.naviback_click)
    LinearLayout navibackClick;
    @Bind(R.id.navi_title)
    TextView naviTitle;
    @Bind(R.id.title_Img)
    ImageView titleImg;
    @Bind(R.id.navi_right_click)
    Button naviRightClick;
    @Bind(R.id.navi_right_img)
    ImageView naviRightImg;
    @Bind(R.id.navi_container)
    LinearLayout naviContainer;
    @Bind(R.id.title_layout)
    LinearLayout titleLayout;
    @Bind(R.id.contentview)
    ScrollView contentview;
    @Bind(R.id.amount_tv)
    TextView amountTv;
    @Bind(R.id.paperamount_tv)
    TextView paperamountTv;
    @Bind(R.id.shipfee_tv)
    TextView shipfeeTv;
    @Bind(R.id.receiptshipfee_tv)
    TextView receiptshipfeeTv;
    @Bind(R.id.member_discount)
    TextView memberDiscount;
    @Bind(R.id.voucher_payed_tv)
    TextView voucherPayedTv;
    @Bind(R.id.voucher_payed_layout)
    RelativeLayout voucherPayedLayout;
    @Bind(R.id.spideryuan_payed_tv)
    TextView spideryuanPayedTv;
    @Bind(R.id.spideryuan_payed_layout)
    RelativeLayout spideryuanPayedLayout;
    @Bind(R.id.card_payed_tv)
    TextView cardPayedTv;
    @Bind(R.id.card_payed_layout)
    RelativeLayout cardPayedLayout;
    @Bind(R.id.need_pay_tv)
    TextView needPayTv;
    @Bind(R.id.voucher_info_tv)
    TextView voucherInfoTv;
    @Bind(R.id.voucher_layout)
    RelativeLayout voucherLayout;
    @Bind(R.id.card_info_tv)
    TextView cardInfoTv;
    @Bind(R.id.card_layout)
    RelativeLayout cardLayout;
    @Bind(R.id.spideryuan_retain_tv)
    TextView spideryuanRetainTv;
    @Bind(R.id.spideryuan_desc_tv)
    TextView spideryuanDescTv;
    @Bind(R.id.spiderYuan_layout)
    LinearLayout spiderYuanLayout;
    @Bind(R.id.paymethod_textview)
    TextView paymethodTextview;
    @Bind(R.id.paymethod_listview)
    FixHeightListView paymethodListview;
    @Bind(R.id.loadStateView)
    LoadStateView loadStateView;
    @Bind(R.id.close_img)
    ImageView closeImg;
    @Bind(R.id.pay_security_title)
    RelativeLayout paySecurityTitle;
    @Bind(R.id.accountamount_textview)
    TextView accountamountTextview;
    @Bind(R.id.payamount_textview)
    TextView payamountTextview;
    @Bind(R.id.set_psd_btn)
    Button setPsdBtn;
    @Bind(R.id.cancel_btn)
    Button cancelBtn;
    @Bind(R.id.set_psd_layout)
    LinearLayout setPsdLayout;
    @Bind(R.id.pay_psd_edit)
    EditText payPsdEdit;
    @Bind(R.id.confirm_click)
    TextView confirmClick;
    @Bind(R.id.psd_find)
    TextView psdFind;
    @Bind(R.id.pay_layout)
    LinearLayout payLayout;
    @Bind(R.id.lay_yanz)
    LinearLayout layYanz;

    /**
     * Null until setupPaymentMethods runs from initData. After that the presenter reaches it
     * through getPayMethodAdapter.
     */
    private PayOrderMethodAdapter payMethodAdapter;
    /**
     * Created and registered in initData and unregistered in onDestroy. It holds this activity
     * only through a weak reference.
     */
    private PaySuccessReceive paySuccessReceiver;

    @Override
    protected void initPresenter() {
        presenter = new PayOrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_order2;
    }

    @Override
    protected void initData() {
        setTitleAndRightButton(getString(R.string.order_commit_success), "", false);
        // presenter.init() comes before setupContent, which passes presenter.getPayTypes()
        // straight into the new adapter.
        presenter.init();
        setupContent();
        paySuccessReceiver = new PaySuccessReceive(this);
        // Registered before the loads start, so a pay-success broadcast received while this screen
        // is open closes it.
        BroadcastHelper.registerPaySuccessReceiver(this, paySuccessReceiver);
        showLoading(null, true);
        presenter.loadOrderInfo();
        presenter.loadPayMethods();
    }

    /**
     * 初始化视图
     */
    private void setupContent() {
        // Registers contentview with BaseActivity's load-state handling before initData calls
        // showLoading.
        setLoadStateContent(contentview, false);
        setupPaymentMethods();
    }

    /**
     * 初始化支付方式
     */
    private void setupPaymentMethods() {
        payMethodAdapter = new PayOrderMethodAdapter(this, presenter.getPayTypes());
        paymethodListview.setAdapter(payMethodAdapter);
        // Focus is turned off in both touch and non-touch modes. The activity itself is the item
        // listener, and onItemClick forwards each tap to the presenter.
        paymethodListview.setFocusable(false);
        paymethodListview.setFocusableInTouchMode(false);
        paymethodListview.setOnItemClickListener(this);
    }

    @Override
    public Intent getOrderIntent() {
        // Returns the intent that started the activity, carrying the orderId and source extras put
        // by launch. getIntent keeps returning that first intent after onNewIntent, since
        // setIntent is never called here, so a later intent reaches the presenter only through
        // onNewIntent.
        return getIntent();
    }

    @Override
    public void setVoucherClickable(boolean enable) {
        voucherLayout.setClickable(enable);
    }

    @Override
    public void setVoucherBackground(int resId) {
        voucherLayout.setBackgroundResource(resId);
    }

    @Override
    public void setSpiderYuanClickable(boolean enable) {
        spiderYuanLayout.setClickable(enable);
    }

    @Override
    public void setSpiderYuanBackground(int resId) {
        spiderYuanLayout.setBackgroundResource(resId);
    }

    @Override
    public void setAmount(String text) {
        TextViewUtils.setTextOrEmpty(amountTv, text);
    }

    @Override
    public void setPaperAmount(String text) {
        TextViewUtils.setTextOrEmpty(paperamountTv, text);
    }

    @Override
    public void setShipFee(String text) {
        TextViewUtils.setTextOrEmpty(shipfeeTv, text);
    }

    @Override
    public void setReceiptShipFee(String text) {
        TextViewUtils.setTextOrEmpty(receiptshipfeeTv, text);
    }

    @Override
    public void setMemberDiscount(String text) {
        TextViewUtils.setTextOrEmpty(memberDiscount, text);
    }

    @Override
    public void setNeedPay(String text) {
        TextViewUtils.setTextOrEmpty(needPayTv, text);
    }

    @Override
    public void setCardPayed(String text) {
        TextViewUtils.setTextOrEmpty(cardPayedTv, text);
    }

    @Override
    public void setCardPayedVisibility(int visibility) {
        cardPayedLayout.setVisibility(visibility);
    }

    @Override
    public void setVoucherPayed(String text) {
        TextViewUtils.setTextOrEmpty(voucherPayedTv, text);
    }

    @Override
    public void setVoucherPayedVisibility(int visibility) {
        voucherPayedLayout.setVisibility(visibility);
    }

    @Override
    public void setVoucherInfo(CharSequence content) {
        // Unlike the String setters, this passes the CharSequence straight to setText, so styled
        // text from the presenter keeps its spans.
        voucherInfoTv.setText(content);
    }

    @Override
    public void setVoucherEnabled(boolean enable) {
        voucherLayout.setEnabled(enable);
    }

    @Override
    public void setPaymethodEnabled(boolean enable) {
        paymethodTextview.setEnabled(enable);
    }

    @Override
    public void setPaymethodBackground(int resId) {
        paymethodTextview.setBackgroundResource(resId);
    }

    @Override
    public void setSpiderYuanPayed(CharSequence content) {
        spideryuanPayedTv.setText(content);
    }

    @Override
    public void setSpiderYuanPayedVisibility(int visibility) {
        spideryuanPayedLayout.setVisibility(visibility);
    }

    @Override
    public void setSpiderYuanRetain(String text) {
        TextViewUtils.setTextOrEmpty(spideryuanRetainTv, text);
    }

    @Override
    public void setSpiderYuanDesc(CharSequence content) {
        spideryuanDescTv.setText(content);
    }

    @Override
    public void setCardEnabled(boolean enable) {
        cardLayout.setEnabled(enable);
    }

    @Override
    public void setSpiderYuanEnabled(boolean enable) {
        spiderYuanLayout.setEnabled(enable);
    }

    @Override
    public PayOrderMethodAdapter getPayMethodAdapter() {
        return payMethodAdapter;
    }

    @Override
    public void setResultOk() {
        setResult(Activity.RESULT_OK);
    }

    @Override
    public void closeView() {
        finish();
    }

    @Override
    public void setTitleVisibility(int visibility) {
        titleLayout.setVisibility(visibility);
    }

    @Override
    public void postDelayed(Runnable action, int delayMillis) {
        // Queues the action on the UI thread through voucherLayout's message queue, to run after
        // delayMillis.
        voucherLayout.postDelayed(action, delayMillis);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The enter and exit trace calls bracket the presenter call, so the traced event spans its
        // handling of the tap.
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        presenter.onItemClick(parent, view, position, id);
        NBSEventTraceEngine.onItemClickExit();
    }

    @OnClick({R.id.naviback_click, R.id.paymethod_textview})
    void finishClick(View view) {
        switch (view.getId()) {
            // The back container asks for confirmation first. The positive button finishes the
            // activity, and the negative button's empty handler just lets the dialog close with
            // the page left open.
            case R.id.naviback_click:
                // 提示框
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("是否放弃付款?");

                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        PayOrderActivity.this.finish();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                builder.show();
                break;
            case R.id.paymethod_textview:
                // The payment-method text leaves the whole decision to the presenter.
                presenter.onPayMethodClick();
                break;
        }
    }

    /**
     * Has the public void (View) form that a layout's android:onClick attribute needs, and passes
     * the view to the presenter unchanged.
     */
    public void onSpiderPayClick(View view) {
        presenter.onSpiderPayClick(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, then the presenter receives every result regardless of requestCode.
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Puts orderId and source under those keys in the intent that getOrderIntent later returns to
     * the presenter.
     */
    public static void launch(Context context, String orderId, int source) {
        Intent intent = new Intent(context, PayOrderActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver created in initData, so it no longer receives broadcasts once
        // the activity is destroyed.
        BroadcastHelper.unregister(this, paySuccessReceiver);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent goes straight to the presenter because getIntent would still return the
        // original one.
        presenter.onNewIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts NBS tracing under the class name after super.onCreate returns.
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // The post-create, post-resume, start and stop reports in these callbacks all go out
        // before the matching super call.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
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

    /**
     * Static, so it holds no implicit reference to the outer activity. The WeakReference lets the
     * activity be collected even if the receiver outlives it.
     */
    public static class PaySuccessReceive extends BroadcastReceiver {

        public WeakReference<Activity> activityRef;

        public PaySuccessReceive(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Activity activity = activityRef.get();

            // Skips an activity that has been collected or is already finishing, so a repeated
            // broadcast does not call finish again.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

}
