/*
 * Resets the account password by SMS. The screen prefills the mobile from the logged-in user,
 * requests a code for the typed number, and submits mobile, code and new password through
 * setMobilePassword with the stored userId. Validation checks mobile, code and password in order
 * and stops at the first failure with a toast. The code button is wired to a
 * RetrievePasswordSubmitClickListener and the commit button to a
 * RetrievePasswordBackClickListener, and the countdown is reset in onDestroy.
 */
package com.welratec.subscriber;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.BaseBean;
import com.welratec.subscriber.javabean.MobilePasswordInfo;
import com.welratec.subscriber.javabean.SendPhoneVerifyCodeResult;
import com.welratec.subscriber.javabean.UserInfo;
import com.welratec.lib.common.TextViewUtils;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.view.CountDownButton;

public class RetrievePasswordActivity extends BaseActivity {
    private static final String TAG = "RetrievePasswordActivity";

    CountDownButton getCodeButton; // 获取短信验证码的按钮
    private EditText mobileEdit;
    private EditText verifyCodeEdit;
    private EditText newPasswordEdit;
    TextView verifyMsgView;
    private Button commitButton;
    private String userId;
    private String mobile;
    String verifyCode;
    private String newPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.psd_retrieve_main);

        setTitleBar();
        // loadUserInfo must run before initViews, which copies mobile into mobileEdit; with no
        // logged-in user, userId and mobile stay null.
        loadUserInfo();
        initViews();
    }

    private void initViews() {
        verifyMsgView = (TextView) this.findViewById(R.id.verifyCodeMsg_txt);
        mobileEdit = (EditText) this.findViewById(R.id.mobile_edit);
        verifyCodeEdit = (EditText) this.findViewById(R.id.verifyCode_edit);
        newPasswordEdit = (EditText) this.findViewById(R.id.psd_setting_input);
        commitButton = (Button) this.findViewById(R.id.commit_btn);

        TextViewUtils.setTextOrEmpty(mobileEdit, mobile);
        commitButton.setOnClickListener(new RetrievePasswordBackClickListener(this));

        bindGetCodeButton();
    }

    private void loadUserInfo() {
        UserInfo userInfo = app.getUserInfo();
        if (userInfo != null) {
            userId = userInfo.getUserId();
            mobile = userInfo.getMobile();
        }
    }

    private void bindGetCodeButton() {
        final String hint = getString(R.string.get_message_validate);
        final String resendHint = getString(R.string.get_message_again);
        final String remainingText = getString(R.string.second_get_again);
        getCodeButton = (CountDownButton) findViewById(R.id.get_validate_msg);
        // Same 60-second countdown setup as in registration, left with the countdown disabled.
        getCodeButton.setup(60L, hint, remainingText, resendHint);
        getCodeButton.setCountDownEnabled(false);
        getCodeButton.setOnClickListener(new RetrievePasswordSubmitClickListener(this));
    }

    // 设置标题栏
    private void setTitleBar() {
        initNaviBar(getString(R.string.psd_retrieve), null, false);
    }

    // 获取短信验证码
    final void requestVerifyCode() {
        // Unlike registration, this reads the number into a local and only checks that it is
        // non-empty, with no format check.
        String mobile = mobileEdit.getText() + "";
        if (TextUtils.isEmpty(mobile)) {
            NotificationUtils.showToast(this, getString(R.string.input_valid_mobile));
        } else {
            RetrievePasswordVerifyCodeCallback callback
                    = new RetrievePasswordVerifyCodeCallback(this, SendPhoneVerifyCodeResult.class);
            MainApplication.getDataManager()
                    .sendPhoneVerifyCode(this, mobile, false, callback);
        }
    }

    // 重设密码
    final void submitNewPassword() {
        if (validateInput()) {
            // The code sent is MainApplication's current code, not the typed text; validateInput
            // has already compared the typed text through isCurrentVerifyCode.
            MobilePasswordInfo info = new MobilePasswordInfo(
                    mobile,
                    MainApplication.getCurrentVerifyCode(),
                    newPassword);
            RetrievePasswordCallback callback
                    = new RetrievePasswordCallback(this, BaseBean.class);
            MainApplication.getDataManager()
                    .setMobilePassword(this, userId, info, callback);
        }
    }

    private boolean validateInput() {
        boolean isValid = false;

        // Overwrites the prefilled mobile with whatever is now typed, so the request uses the
        // edited number.
        mobile = mobileEdit.getText() + "";
        if (TextUtils.isEmpty(mobile)) {
            NotificationUtils.showToast(this, getString(R.string.input_valid_mobile));
        } else {
            String inputCode = verifyCodeEdit.getText() + "";
            // Fails until verifyCode has a value, which this class never assigns itself.
            if(TextUtils.isEmpty(verifyCode) || !MainApplication.isCurrentVerifyCode(inputCode)){
                NotificationUtils.showToast(this, getString(R.string.input_correct_verifyCode));
            } else {
                newPassword = newPasswordEdit.getText() + "";
                if (!isValidPassword(newPassword)) {
                    NotificationUtils.showToast(this, getString(R.string.input_valid_newPsd));
                } else {
                    isValid = true;
                }
            }
        }

        return isValid;
    }

    // 判断密码是否合法
    private boolean isValidPassword(String password) {
        // For example "abc12" (5 characters) and "abc 1234" are rejected, a 16-character string
        // passes and a 17-character one fails. Only the space character is refused, not other
        // whitespace such as tabs.
        boolean isValid = true;

        if (TextUtils.isEmpty(password)) {
            isValid = false;
        } else if (password.contains(" ")) { // 密码不包含空格
            isValid = false;
        } else if (password.length() < 6 || password.length() > 16) { // 长度为6到16位
            isValid = false;
        }

        return isValid;
    }

    @Override
    protected String getPageName() {
        return TAG;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.navi_back_click:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the countdown here, where registration calls stopTimer instead.
        getCodeButton.resetCountDown();
    }
}
