/*
 * Binds a mobile number to the current user. sendVerifyCode requests a code once the typed number
 * passes AmountFormatter.isValidMobile. checkInput validates the number and the code, storing the
 * number in the mobile field. bindCellPhone sends that field, so checkInput must run first.
 * verifyToken is never assigned in this class; it must be set elsewhere before checkInput can
 * pass.
 */
package com.welratec.subscriber;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.BindMobileResult;
import com.welratec.subscriber.javabean.SendPhoneVerifyCodeResult;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.view.CountDownButton;

/**
 * @Description 绑定手机号
 * 
 */
public class BindCellPhoneActivity extends BaseActivity {
	private static final String TAG_BIND_CELL_PHONE = "BindCellPhoneActivity";
	private Button commitButton;
	private EditText mobileEdit;
	TextView sendMsgText;
	private EditText verifyCodeEdit;
	private String userToken;
	String verifyToken;
	CountDownButton codeButton;
	String mobile;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bind_cell_main);
		initData();
		initNaviBar(getString(R.string.cell_phone_bind), null, false);
		initViews();
	}

	private void initData() {
		// userToken holds the local user id from the application and is sent as the user in
		// bindMobile.
		userToken = app.getUserIdLocal();
	}

	private void initViews() {
		commitButton = (Button) findViewById(R.id.commit_btn);
		mobileEdit = (EditText) findViewById(R.id.mobile_edit);
		sendMsgText = (TextView) findViewById(R.id.sendMsg_txt);
		verifyCodeEdit = (EditText) findViewById(R.id.verifyCode_edit);
		commitButton.setOnClickListener(new BindCellPhoneSubmitListener(this));
		initCodeButton();

	}

	private void initCodeButton() {
		String format = getString(R.string.get_message_validate);
		String afterFormat = getString(R.string.get_message_again);
		String secondFormat = getString(R.string.second_get_again);
		codeButton = (CountDownButton) findViewById(R.id.get_validate_msg);
		// A 60-second countdown with label formats for the initial, counting and retry states;
		// counting starts disabled.
		codeButton.setup(60L, format, secondFormat, afterFormat);
		codeButton.setCountDownEnabled(false);
		codeButton.setOnClickListener(new BindCellPhoneGetCodeListener(this));
	}

	final void sendVerifyCode(){
		// Appending "" turns the Editable into a String for the validity check.
		String mobile = mobileEdit.getText() + "";
		if (!AmountFormatter.isValidMobile(mobile)) {
			NotificationUtils.showToast(this, getString(R.string.input_valid_mobile));
		}else{
			BindCellPhoneVerifyCodeCallback callback=new BindCellPhoneVerifyCodeCallback(this, SendPhoneVerifyCodeResult.class);
			MainApplication.getDataManager().sendPhoneVerifyCode(this, mobile, false, callback);
		}
	}
	
	final void bindCellPhone(){
		BindMobileCallback callback=new BindMobileCallback(this, BindMobileResult.class);
		// The code sent is MainApplication's current code, not the text in verifyCodeEdit;
		// checkInput has already compared the two.
		MainApplication.getDataManager().bindMobile(this, userToken, mobile,MainApplication.getCurrentVerifyCode(), callback);
	}
	
	final boolean checkInput(){
		// Stored in the field because bindCellPhone reads it; the local variable in sendVerifyCode
		// does not update this field.
		mobile = mobileEdit.getText() + "";
		if (!AmountFormatter.isValidMobile(mobile)) {
			NotificationUtils.showToast(this, getString(R.string.input_valid_mobile));
			return false;
		}
		
		String verifyCode=verifyCodeEdit.getText()+"";
		// Fails when no verifyToken has been set, or when the typed code differs from
		// MainApplication's current code; each failure shows the same toast.
		if (TextUtils.isEmpty(verifyToken)||!MainApplication.isCurrentVerifyCode(verifyCode)) {
			NotificationUtils.showToast(this, getString(R.string.input_correct_verifyCode));
			return false;
		}
		
		
		return true;
	}

	@Override
	public void onClick(View view) {
		// super.onClick already finishes on navi_back_click, so the case below calls finish()
		// again.
		super.onClick(view);
		switch (view.getId()) {
		case R.id.navi_back_click:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected String getPageName() {
		return TAG_BIND_CELL_PHONE;
	}

}
