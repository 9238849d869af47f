/*
 * Runs the payment-password dialog for one order. It reads the order, amounts and pay method from
 * the launching Intent, and the stored user id and password state from preferences. It then shows
 * either the password entry panel or a prompt to set a password. On confirm it hides the keyboard,
 * checks that a password was typed, shows loading and sends the payment through the card or yuan
 * request of the data manager. Both requests take the password from the payPassword field filled
 * during validation, and failure text ends up in errorView through showPaymentResult. After a
 * password is set or a login completes, onActivityResult rereads preferences and refreshes the
 * layout.
 */
package com.welratec.subscriber;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.BaseBean;
import com.welratec.subscriber.javabean.PaymentSpiderCardResult;
import com.welratec.subscriber.javabean.PaymentSpiderYuanResult;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.subscriber.util.NotificationUtils;

public class PaySecurityDlgActivity extends BaseActivity {

    private static final String TAG = "PaySecurityDlgActivity";

    /**
     * 支付方式
     */
    public static final String EXTRA_PAY_METHOD = "payMethod";

    /**
     * 选择支付方式为元余额
     */
    public static final int PAY_METHOD_YUAN = 1;

    /**
     * 选择支付方式为刊余额
     */
    public static final int PAY_METHOD_CARD = 0;

    /**
     * 刊余额的卡号
     */
    public static final String EXTRA_CARD_NUM = "cardNum";

    /**
     * 支付金额
     */
    public static final String EXTRA_PAY_AMOUNT = "payAmount";

    /**
     * 账户余额
     */
    public static final String EXTRA_ACCOUNT_AMOUNT = "accountAmount";

    /**
     * 订单号
     */
    public static final String EXTRA_ORDER_ID = "orderId";

    /**
     * Request codes for the set-password and login screens; onActivityResult matches results by
     * these values, and a successful login chains straight into REQUEST_SET_PSD.
     */
    private static final int REQUEST_SET_PSD = 1001;
    private static final int REQUEST_LOGIN = 1002;

    private int payMethod; // 支付方式：元余额/刊余额
    private String cardNum; // 刊余额对应的卡号
    private float payAmount; // 支付金额
    private float accountAmount; // 可用余额
    private String orderId; // 订单号
    private String userId; // 当前登录用户的userId

    /**
     * Read from preferences in loadIntentData and again after a password is set; it decides which
     * of payLayout and setPsdLayout is visible.
     */
    private boolean hasPayPassword; // 密码是否可用
    private LinearLayout payLayout, setPsdLayout;
    private Button setPsdButton, cancelButton;
    private TextView findPsdView;
    View payButton; // 支付按钮

    private TextView accountAmountView; // 显示账户余额的控件
    private TextView payAmountView; // 显示支付金额的控件
    TextView errorView;
    TextView pay_security_title;

    private EditText passwordEdit;
    String userMobile;
    private String payPassword; // 用户输入的支付密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_secur_dlg);

        // Must run before initViews: the layout choice reads hasPayPassword, and the amount views
        // read payAmount, accountAmount and payMethod.
        loadIntentData();
        initViews();
        pay_security_title = (TextView) findViewById(R.id.pay_security_title);
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        // A missing pay method falls back to yuan balance, and missing amounts read as 0.
        payMethod = intent.getIntExtra(EXTRA_PAY_METHOD, PAY_METHOD_YUAN);
        cardNum = intent.getStringExtra(EXTRA_CARD_NUM);
        payAmount = intent.getFloatExtra(EXTRA_PAY_AMOUNT, 0);
        accountAmount = intent.getFloatExtra(EXTRA_ACCOUNT_AMOUNT, 0);
        orderId = intent.getStringExtra(EXTRA_ORDER_ID);

        userId = AppPreferences.getUserIdStored(this);
        hasPayPassword = AppPreferences.getInstance(this).hasPayPassword();
        userMobile = AppPreferences.getInstance(this).getBindMobile();
    }

    private void initViews() {
        initLayoutVisibility();
        bindListeners();
        initAmountViews();
    }

    private void bindListeners() {
        findPsdView = (TextView) findViewById(R.id.psd_find);
        findPsdView.setOnClickListener(new PaySecurityDlgPayClickListener(this));
        setPsdButton = (Button) findViewById(R.id.set_psd_btn);
        setPsdButton.setOnClickListener(new PaySecurityDlgBindClickListener(this));
        cancelButton = (Button) findViewById(R.id.cancel_btn);
        cancelButton.setOnClickListener(new PaySecurityDlgCloseClickListener(this));
        // The confirm view is only looked up here; onClick recognizes it by its id confirm_click.
        payButton = findViewById(R.id.confirm_click);
    }

    private void initLayoutVisibility() {
        payLayout = (LinearLayout) findViewById(R.id.pay_layout);
        setPsdLayout = (LinearLayout) findViewById(R.id.set_psd_layout);
        // Exactly one of the two panels is visible. This method is rerun from onActivityResult, so
        // a freshly set password swaps the panels without recreating the screen.
        if (hasPayPassword) { // 有密码才可以支付
            payLayout.setVisibility(View.VISIBLE);
            setPsdLayout.setVisibility(View.GONE);
        } else { // 无密码则设置密码
            setPsdLayout.setVisibility(View.VISIBLE);
            payLayout.setVisibility(View.GONE);
        }
    }

    private void initAmountViews() {
        errorView = (TextView)findViewById(R.id.psd_error);
        passwordEdit = (EditText) findViewById(R.id.pay_psd_edit);
        accountAmountView = (TextView) findViewById(R.id.accountamount_textview);
        accountAmountView.setText("账户内余额: ¥" + AmountFormatter.formatAmount(accountAmount));

        String amountText = AmountFormatter.formatAmount(payAmount);
        SpannableStringBuilder builder = new SpannableStringBuilder("待支付金额: ¥" + amountText);
        int textColor = getResources().getColor(R.color.price_color);
        // The span starts one character before the end of the prefix, so the color covers the ¥
        // sign as well as the amount. The prefix "待支付金额: ¥" is 8 characters, so with amountText
        // "12.50" the span runs from index 7 to 13.
        builder.setSpan(new ForegroundColorSpan(textColor),
                "待支付金额: ¥".length() - 1,
                "待支付金额: ¥".length() + amountText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        payAmountView = (TextView) findViewById(R.id.payamount_textview);
        payAmountView.setText(builder);

        // Card payments hide the account balance line; only the amount due stays shown.
        if (payMethod == PAY_METHOD_CARD) {
            accountAmountView.setVisibility(View.GONE);
        }
    }

    // 验证输入的支付密码是否合法
    private boolean validatePassword() {
        boolean flag = true;

        // Only emptiness is checked. The text is stored in payPassword, which payByCard and
        // payByYuan send, so validation must run before either payment call.
        payPassword = passwordEdit.getText() + "";
        if(TextUtils.isEmpty(payPassword)){
            NotificationUtils.showToastResId(PaySecurityDlgActivity.this, R.string.input_paypsd_error);
            flag = false;
        }

        return flag;
    }

    private int getPaymentStatus(String amount) {
        int status = 0;
        if (TextUtils.isEmpty(amount)) {
            status = 2;
        } else if (AmountFormatter.parseAmount(amount) > 0){
            status = 1;
        }
        return status;
    }

    /**
     * Sends orderId, userId, cardNum and the validated payPassword; the handler is built for
     * PaymentSpiderCardResult responses.
     */
    private void payByCard() {
        PaySecurityDlgSpiderCardResponseHandler callback = new PaySecurityDlgSpiderCardResponseHandler(this, PaymentSpiderCardResult.class);
        MainApplication.getDataManager().payWithSpiderCard(this,
                orderId, userId, cardNum, payPassword, callback);
    }

    /**
     * Same flow for the yuan balance, without a card number; note that this data manager call
     * takes userId before orderId, unlike the card call.
     */
    private void payByYuan() {
        PaySecurityResultCallback callback = new PaySecurityResultCallback(this, PaymentSpiderYuanResult.class);
        MainApplication.getDataManager().payWithSpiderYuan(this, userId, orderId, payPassword, callback);
    }

    /**
     * Shows the server message from result, or the generic pay_failure text when result is null or
     * its message is empty, then makes errorView visible.
     */
    void showPaymentResult(BaseBean result) {
        if (result == null || TextUtils.isEmpty(result.getMessage())) {
            errorView.setText(R.string.pay_failure);
        } else {
            errorView.setText(result.getMessage());
        }
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    protected String getPageName() {
        return TAG;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // There is no return after finish(), so the confirm check below still runs, but the two
        // ids differ and at most one branch matches.
        if(v.getId() == R.id.close_img){
            finish();
        }

        if(v.getId() == R.id.confirm_click){
            // The keyboard is hidden first, whether or not validation then passes.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            if (validatePassword()) {
                // Loading is shown only after the password passes the check, and before the
                // request is sent.
                showLoading("支付中...", false);
                if (payMethod == PAY_METHOD_CARD) { // 刊余额支付
                    payByCard();
                } else if (payMethod == PAY_METHOD_YUAN) { // 元余额支付
                    payByYuan();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK from either screen leave the dialog unchanged.
        if(requestCode == REQUEST_SET_PSD){
            if(resultCode == Activity.RESULT_OK){
                // 设置成功之后重新读取密码状态并刷新界面
                hasPayPassword = AppPreferences.getInstance(this).hasPayPassword();
                initLayoutVisibility();
            }
        } else if (requestCode == REQUEST_LOGIN) {
            // After a successful login, refresh the bound mobile and open password setup with
            // REQUEST_SET_PSD, whose result then reaches the branch above.
            if (resultCode == Activity.RESULT_OK) {
                userMobile = AppPreferences.getInstance(this).getBindMobile();
                ActivityNavigator.openPayPsdSettingForResult(this, REQUEST_SET_PSD);
            }
        }
    }
}
