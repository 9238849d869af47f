/*
 * Requests a verification code for the payment password screen when the send-code button is
 * tapped, after reporting the click to the event tracer.
 */
package com.welratec.subscriber;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class PayPsdSettingClickListener implements View.OnClickListener {
	
	final PayPsdSettingActivity activity;

	PayPsdSettingClickListener(PayPsdSettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		activity.sendVerifyCode();
	}
}
