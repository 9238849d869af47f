/*
 * Submits the payment password form only when the activity's own input check passes; an invalid
 * form is left as it is.
 */
package com.welratec.subscriber;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class PayPsdSettingNextClickListener implements View.OnClickListener {
	
	final PayPsdSettingActivity activity;
	

	PayPsdSettingNextClickListener(PayPsdSettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		
		if(activity.validateInput()) {
			// submitPayPsd shows the loading dialog itself.
			activity.submitPayPsd();
		}
	}
}
