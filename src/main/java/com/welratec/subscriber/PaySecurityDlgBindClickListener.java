/*
 * Routes the bind button in the payment security dialog. Without a mobile number the user is told
 * to bind one and is sent to BindCellPhoneActivity with request code 1002. Otherwise the payment
 * password settings open with request code 1001.
 */
package com.welratec.subscriber;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.util.NotificationUtils;

class PaySecurityDlgBindClickListener implements View.OnClickListener {
	
	final PaySecurityDlgActivity activity;

	PaySecurityDlgBindClickListener(PaySecurityDlgActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		
		// An empty or a null userMobile both count as unbound.
		if(TextUtils.isEmpty(activity.userMobile)) {
			// 绑定手机
			NotificationUtils.showToastResId(activity, R.string.bindmobile_toast);
			Intent intent = new Intent(activity, BindCellPhoneActivity.class);
			activity.startActivityForResult(intent, 1002);
		} else {
			ActivityNavigator.openPayPsdSettingForResult(activity, 1001);
		}
	}
}
