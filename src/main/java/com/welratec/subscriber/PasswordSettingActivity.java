/*
 * Takes a new password and, on the confirm click, checks only its length and spaces locally. A
 * valid entry shows a success toast, returns to MainActivity and closes this page. An invalid one
 * shows an error toast and stays on the page.
 */
package com.welratec.subscriber;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welratec.subscriber.util.NotificationUtils;

/**
 * 设置密码页面
 */
public class PasswordSettingActivity extends BaseActivity {

	private static final String TAG = "PasswordSettingActivity";
	private TextView passwordInputText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.psd_setting_main);
		setupTitle();
		bindViews();
	}

	private void bindViews() {
		passwordInputText = (TextView) findViewById(R.id.psd_setting_input);
	}

	public void setupTitle() {
		initNaviBar(getString(R.string.set_new_psd), null, false);
	}
	/**
	 * 密码输入框的有效性
	 * （1）字符长度6～16位（2）不支持空格
	 */
	private boolean isPasswordValid() {
		String passwordInput = passwordInputText.getText().toString();
		// Length is counted in UTF-16 chars: "abc12" (5) fails, "abc123" (6) passes, and "abc 123"
		// fails on its space. Only the plain space is rejected, so tabs pass.
		if(passwordInput.length()<6 || passwordInput.length() > 16 || passwordInput.contains(" ")){
			return false;
		}else{
			return true;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.navi_back_click:
			finish();
			break;
		case R.id.psd_setting_click:
			if (isPasswordValid()) {
				NotificationUtils.showToast(this, getString(R.string.psd_setting_success_toast));
				Intent intent = new Intent(this, MainActivity.class);
				// With CLEAR_TOP, activities above an existing MainActivity in the task are
				// finished. finish() also closes this page.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			} else {
				NotificationUtils.showToast(this, getString(R.string.wrong_psd_input_toast));
			}
			break;
		}
	}
	
	@Override
	protected String getPageName() {
		return TAG;
	}
}
