/*
 * Lets the user set or change the payment password after confirming a phone verification code. The
 * user id and mobile come from the app's cached user info, and the masked mobile is shown. The
 * countdown button requests the code, and the commit listener is expected to run validateInput
 * before submitPayPsd, since validation stores payPsd. The password, id, mobile and current verify
 * code are then sent to the data manager.
 */
package com.welratec.subscriber;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.SendPhoneVerifyCodeResult;
import com.welratec.subscriber.javabean.SetPayPasswordResult;
import com.welratec.subscriber.javabean.UserInfo;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.view.CountDownButton;

/**
 * 设置或者修改支付密码
 */
public class PayPsdSettingActivity extends BaseActivity {

	private static final String TAG = "PayPsdSettingActivity";

	private EditText confirmPsdEdit;
	private EditText psdEdit;
	private EditText verifyCodeEdit;
	TextView verifyMsgView;

	private TextView mobileTv;

	private Button commitButton;

	private String userId;
	private String mobile;

	CountDownButton verifyCodeButton;
	String verifyCode;
	/**
	 * Set by validateInput and read by submitPayPsd, so validation has to run first.
	 */
	String payPsd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// loadUserInfo runs before initViews because initViews shows the masked mobile. Without
		// user info, mobile and userId stay null.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_psd_setting_main);
		initNaviBar(
			getString(R.string.pay_psd_setting), 
			null, 
			false
		);
		loadUserInfo();
		initViews();
	}

	private void initViews() {
		confirmPsdEdit = (EditText) findViewById(R.id.confirmpsd_edit);
		psdEdit = (EditText) findViewById(R.id.psd_edit);
		verifyCodeEdit = (EditText) findViewById(R.id.verifycode_edit);
		verifyMsgView = (TextView) findViewById(R.id.verify_msg_txt);
		mobileTv = (TextView) findViewById(R.id.mobile_tv);
		commitButton = (Button) findViewById(R.id.commit_btn);

		mobileTv.setText(AmountFormatter.maskPhone(mobile));

		commitButton.setOnClickListener(new PayPsdSettingNextClickListener(this));

		initCountDownButton();
	}

	private void loadUserInfo() {
		UserInfo userInfo = app.getUserInfo();
		if (null != userInfo) {
			userId = userInfo.getUserId();
			mobile = userInfo.getMobile();
		}
	}

	private void initCountDownButton() {
		String text = getString(R.string.get_message_validate);
		String endText = getString(R.string.get_message_again);
		String format = getString(R.string.second_get_again);

		verifyCodeButton = (CountDownButton) findViewById(R.id.get_validate_msg);
		// Counts down 60 seconds between code requests. It starts with the countdown disabled, so
		// tapping it first sends the request through PayPsdSettingClickListener.
		verifyCodeButton.setup(60L, text, format, endText);

		verifyCodeButton.setCountDownEnabled(false);
		verifyCodeButton.setOnClickListener(new PayPsdSettingClickListener(this));
	}

	final void sendVerifyCode() {
		PayPsdVerifyCodeResponseHandler callback = new PayPsdVerifyCodeResponseHandler(this,
				SendPhoneVerifyCodeResult.class);
		MainApplication.getDataManager().sendPhoneVerifyCode(this, mobile, false, callback);
	}

	/**
	 * Checks happen in order and stop at the first failure, each with its own toast. A code must
	 * already have been requested (the verifyCode field is non-empty) and the typed code must
	 * match the app's current code, then the password must pass isValidPassword and equal its
	 * confirmation.
	 */
	final boolean validateInput() {
		// This local shadows the verifyCode field; the field is only checked for emptiness below.
		String verifyCode = "" + verifyCodeEdit.getText();
		// 验证码错误
		if (TextUtils.isEmpty(this.verifyCode) 
				|| !MainApplication.isCurrentVerifyCode(verifyCode)) {
			NotificationUtils.showToast(this, getString(R.string.input_correct_verifyCode));
			return false;
		}

		payPsd = "" + psdEdit.getText();

		if (!AmountFormatter.isValidPassword(payPsd)) {
			NotificationUtils.showToast(this, getString(R.string.input_valid_psd));
			return false;
		}

		String payConfirmPsd = "" + confirmPsdEdit.getText();

		/** 验证两次密码是否相等 **/
		if (!payPsd.equals(payConfirmPsd)) {
			NotificationUtils.showToast(this, getString(R.string.input_wrong_confirm_psd));
			return false;
		}

		return true;

	}

	final void submitPayPsd() {
		showLoading(null, true);
		PayPsdSetResponseHandler callback = new PayPsdSetResponseHandler(this,
				SetPayPasswordResult.class);
		// Also sends the current verify code and the mobile loaded in loadUserInfo.
		MainApplication.getDataManager().setPayPassword(this, userId, payPsd, MainApplication.getCurrentVerifyCode(), mobile,
				callback);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// super.onClick runs first for every view; the back button additionally finishes this
		// screen.
		switch (v.getId()) {
		// 返回键
		case R.id.navi_back_click:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected String getPageName() {
		return TAG;
	}
}
