/*
 * Registers a new account by mobile number. The user asks for an SMS code, which
 * sendPhoneVerifyCode requests once the number passes the format check, then submits mobile, code
 * and password. Submission validates the three fields in order, hides the keyboard, shows loading
 * and hands a UserRegisterInfo to PassportClient.register with a RegisterCallback. The countdown
 * button for the code starts disabled, and its timer is stopped when the screen is destroyed.
 */
package com.welratec.subscriber;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.welratec.mobile.passport.PassportClient;
import com.welratec.subscriber.javabean.UserRegisterResult;
import com.welratec.mobile.passport.entity.UserRegisterInfo;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.lib.log.Logger;
import com.welratec.subscriber.javabean.SendPhoneVerifyCodeResult;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.view.CountDownButton;

public class RegisterActivity extends BaseActivity {

    private static final String TAG = "RegisterActivity";
    private static final String MSG_REGISTER_SUCCESS = "注册成功";
    private static final String MSG_REGISTER_FAILURE = "注册失败";

    CountDownButton getCodeButton; // 获取短信验证码的按钮
    private EditText mobileEdit;
    private EditText verifyCodeEdit;
    private EditText passwordEdit;
    TextView verifyMsgView;
    String mobile;
    /**
     * verifyCode is package-private and never assigned in this class; validateInput refuses to
     * proceed while it is empty, and it, not the typed text, is what gets sent with the
     * registration.
     */
    String verifyCode;
    private String password;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_main);
        initViews();
        bindViews();
    }

    private void initViews() {
        initNaviBar(getString(R.string.register), null, false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.navi_back_click:
                finish();
                break;
            case R.id.register_click:
                submitRegister();
                break;
            case R.id.get_validate_msg:
                requestVerifyCode();
                break;
            default:
                break;
        }
    }

    private void bindViews() {
        final String hint = getString(R.string.get_message_validate);
        final String resendHint = getString(R.string.get_message_again);
        final String remainingText = getString(R.string.second_get_again);
        getCodeButton = (CountDownButton) findViewById(R.id.get_validate_msg);
        // Set up for a 60-second countdown with three labels read from resources, then left with
        // the countdown disabled.
        getCodeButton.setup(60L, hint, remainingText, resendHint);
        getCodeButton.setOnClickListener(this);
        getCodeButton.setCountDownEnabled(false);
        mobileEdit = (EditText) findViewById(R.id.register_moblie_edit);
        verifyCodeEdit = (EditText) findViewById(R.id.register_verifyCode_edit);
        passwordEdit = (EditText) findViewById(R.id.psd_setting_input);
        verifyMsgView = (TextView) findViewById(R.id.verify_msg_txt);
    }

    // 确保输入的信息合法有效
    private boolean validateInput() {
        // Checks stop at the first failure, so only one toast shows: mobile format, then the
        // verify code, then the password. The mobile field is refreshed on every call; password is
        // only read once the first two checks pass.
        boolean isValid = false;

        mobile = mobileEdit.getText() + "";
        if (!AmountFormatter.isValidMobile(mobile)) {
            showToast(getString(R.string.input_valid_mobile));
        } else {
            String inputCode = verifyCodeEdit.getText() + "";
            // The typed code must match the one MainApplication holds as current, and a code must
            // also be stored in verifyCode.
            if(TextUtils.isEmpty(verifyCode) || !MainApplication.isCurrentVerifyCode(inputCode)){
                showToast(getString(R.string.input_correct_verifyCode));
            } else {
                password = passwordEdit.getText() + "";
                if (!AmountFormatter.isValidPassword(password)) {
                    showToast(getString(R.string.input_valid_psd));
                } else {
                    isValid = true;
                }
            }
        }

        return isValid;
    }

    // 申请短信验证码
    private void requestVerifyCode() {
        // Reads the number into a local, so the mobile field used by registration is only set by
        // validateInput.
        String mobile = mobileEdit.getText() + "";
        if (!AmountFormatter.isValidMobile(mobile)) {
            showToast(getString(R.string.input_valid_mobile));
        } else {
            RegisterVerifyCodeCallback callback
                    = new RegisterVerifyCodeCallback(this, SendPhoneVerifyCodeResult.class);
            MainApplication.getDataManager().sendPhoneVerifyCode(this, mobile, true, callback);
        }
    }

    // 提交注册信息
    private void submitRegister() {
        if (validateInput()) {
            // 隐藏输入法
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
                Logger.getInstance().debug(TAG, e.toString());
            }
            showLoading(null, false);
            UserRegisterInfo info = new UserRegisterInfo();
            info.setMobile(mobile);
            info.setPassword(password);
            info.setVerifyCode(verifyCode);
            PassportClient.register(this, info, new RegisterCallback(this, UserRegisterResult.class));
        }
    }

    void showToast(String message) {
        NotificationUtils.showToast(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopTimer halts a countdown that may still be running when the screen closes.
        if (getCodeButton != null) {
            getCodeButton.stopTimer();
        }
    }

    @Override
    protected String getPageName() {
        return TAG;
    }
}
