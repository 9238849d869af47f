/*
 * Screen for changing the login password. onCreate reads the user's id and mobile from the
 * application and binds the old, new and confirm password fields, the masked phone number and a
 * 60-second countdown button for requesting an SMS code. submitNewPassword runs checkInputs first,
 * because that method stores the typed old and new passwords in the fields the request then reads.
 * The change request goes through the data manager with ChangePsdCallback, and sendVerifyCode
 * sends a code to the stored mobile with VerifyCodeCallback.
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
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.view.CountDownButton;
import com.welratec.subscriber.view.CustomDialog;

/****
 * @ClassName: ModifyLoginPsdActivity
 * @Description: 修改登录密码界面
 *
 ****/
public class ModifyLoginPsdActivity extends BaseActivity {

    @Override
    protected String getPageName() {
        return TAG;
    }

    private static final String TAG = "ModifyLoginPsdActivity";

    /**
     * 提交按钮 */
    private Button commitButton;

    /**
     * 原密码 */
    private EditText oldPsdEdit;
    private EditText newPsdEdit;
    /**
     * 确认密码 */
    private EditText confirmPsdEdit;
    /**
     * 手机号 */
    private TextView mobileText;
    /**
     * 输入验证码 */
    private EditText verifyCodeEdit;
    /**
     * 已发送验证码消息 */
    TextView verifyCodeMsgText;
    /**
     * 获取验证码 */
    CountDownButton verifyCodeButton;

    String verifyKey;
    private String oldPsd;
    String newPsd;

    /**
     * 用户的手机号码 */
    private String mobile;
    /**
     * 用户id */
    private String userId;

    private CustomDialog loadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_login_psd_main);
        // Must run before bindViews, which displays mobile; with no user info, mobile stays null.
        loadUserInfo();
        initNaviBar(getString(R.string.modify_login_psd), null, false);
        bindViews();
        // This overwrites the userId taken from the user info, so the value from app.getUserIdLocal()
        // is the one used for the request.
        userId=app.getUserIdLocal();
    }

    /**
     * 加载用户信息 */
    private void loadUserInfo() {
        UserInfo userInfo = app.getUserInfo();
        if (userInfo != null) {
            this.userId=userInfo.getUserId();
            this.mobile = userInfo.getMobile();
        }
    }

    private void bindViews(){
        commitButton=(Button)findViewById(R.id.commit_btn);
        oldPsdEdit=(EditText)findViewById(R.id.oldpsd_edit);
        newPsdEdit=(EditText)findViewById(R.id.newpsd_edit);
        confirmPsdEdit=(EditText)findViewById(R.id.newpsd_confirm_edit);

        mobileText=(TextView)findViewById(R.id.mobile_tv);
        verifyCodeEdit=(EditText)findViewById(R.id.verifyCode_edit);
        verifyCodeMsgText=(TextView)findViewById(R.id.verifyCodemsg_text);
        verifyCodeButton=(CountDownButton)findViewById(R.id.get_validate_msg);

        mobileText.setText(AmountFormatter.maskPhone(mobile));
        commitButton.setOnClickListener(new ModifyLoginPsdSubmitListener(this));
        initVerifyButton();
    }

    /**
     * 初始化验证按钮 */
    private void initVerifyButton(){
        String getCodeText = getString(R.string.get_message_validate);
        String againText = getString(R.string.get_message_again);
        String secondText = getString(R.string.second_get_again);
        // Configured for 60 seconds with the get-code, seconds and try-again labels; the countdown
        // starts disabled.
        verifyCodeButton.setup(60L, getCodeText, secondText, againText);
        verifyCodeButton.setCountDownEnabled(false);
        verifyCodeButton.setOnClickListener(new ModifyLoginPsdVerifyListener(this));
    }

    /**
     * 判断是否为合法的手机号码
     * @param mobile
     * @return
     */
    private boolean isValidMobile(String mobile) {
        // Only the length is checked: any non-empty 11-character string passes, and an empty
        // string or any other length shows the same toast and returns false.
        boolean valid = false;
        if (!TextUtils.isEmpty(mobile)) {
            if (mobile.length() != 11) {
                NotificationUtils.showToast(ModifyLoginPsdActivity.this,
                        getString(R.string.input_valid_mobile));
            } else {
                valid = true;
            }
        } else {
            NotificationUtils.showToast(ModifyLoginPsdActivity.this,
                    getString(R.string.input_valid_mobile));
        }
        return valid;
    }

    /**
     * 发送验证码。 */
    final void sendVerifyCode() {
        VerifyCodeCallback callback = new VerifyCodeCallback(ModifyLoginPsdActivity.this,
                SendPhoneVerifyCodeResult.class);
        // The code goes to the mobile loaded from the user info, not to a number typed on this
        // screen.
        MainApplication.getDataManager().sendPhoneVerifyCode(ModifyLoginPsdActivity.this, mobile,
                false, callback);
    }

    /**
     * 检查输入的值 */
    private boolean checkInputs() {
        // Checks run in order (old password, new password, confirmation, code) and stop at the
        // first failure, each with its own toast.
        boolean result = false;
        // Kept in fields because submitNewPassword reads oldPsd and newPsd after this returns.
        oldPsd = oldPsdEdit.getText() + "";
        if (!AmountFormatter.isValidPassword(oldPsd
                )) {
            NotificationUtils.showToast(ModifyLoginPsdActivity.this,
                    getString(R.string.input_valid_oldPsd));
        } else {
            newPsd = newPsdEdit.getText() + "";
            if (!AmountFormatter.isValidPassword(newPsd
                    )) {
                NotificationUtils.showToast(ModifyLoginPsdActivity.this,
                        getString(R.string.input_valid_newPsd));
            }else{
                String confirmNewPsd=confirmPsdEdit.getText()+"";
                // An exact, case-sensitive comparison of the new and confirm texts.
                boolean isSamePsd= newPsd.equals(confirmNewPsd);
                if (!isSamePsd) {
                    NotificationUtils.showToast(ModifyLoginPsdActivity.this,
                            getString(R.string.input_correct_confirm_psd));
                } else {
                    String verifyCode = verifyCodeEdit.getText() + "";
                    // Without a verifyKey the code is not compared: result takes isSamePsd, which
                    // is true at this point, so the inputs pass.
                    if(!TextUtils.isEmpty(verifyKey)){
                        result= MainApplication.isCurrentVerifyCode(verifyCode);
                    }else{
                        result=isSamePsd;
                    }
                    if (!result) {
                        NotificationUtils.showToast(ModifyLoginPsdActivity.this,
                                getString(R.string.input_correct_verifyCode));
                    } else {
                        result=true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * 修改登录密码 */
    final void submitNewPassword(){
        if (checkInputs()) {
            //隐藏键盘
            hideSoftKeyboard();
            showLoading(null,true);
            // The verification code sent is MainApplication's current code, not the text typed in
            // verifyCodeEdit.
            MobilePasswordInfo info=new MobilePasswordInfo(mobile, MainApplication.getCurrentVerifyCode(), newPsd,oldPsd);
            ChangePsdCallback callback = new ChangePsdCallback(ModifyLoginPsdActivity.this, BaseBean.class);
            MainApplication.getDataManager().changeUserPassword(ModifyLoginPsdActivity.this,userId,info, callback);
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The navigation bar's back control closes the screen.
            case R.id.navi_back_click:
                finish();
                break;
        }
    }

}
