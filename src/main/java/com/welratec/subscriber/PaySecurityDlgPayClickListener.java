/*
 * Opens the payment password settings from the payment security dialog with request code 1001, the
 * same code the bind button uses when a mobile number exists.
 */
package com.welratec.subscriber;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.app.ActivityNavigator;

class PaySecurityDlgPayClickListener implements View.OnClickListener {
	
	final PaySecurityDlgActivity activity;
	
	PaySecurityDlgPayClickListener(PaySecurityDlgActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		
		ActivityNavigator.openPayPsdSettingForResult(activity, 1001);
	}
}
