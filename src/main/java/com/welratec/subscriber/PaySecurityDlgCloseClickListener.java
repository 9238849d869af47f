/*
 * Closes the payment security dialog activity when its close button is tapped, after reporting the
 * click.
 */
package com.welratec.subscriber;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class PaySecurityDlgCloseClickListener implements View.OnClickListener {
	
	final PaySecurityDlgActivity activity;

	PaySecurityDlgCloseClickListener(PaySecurityDlgActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		activity.finish();
	}
}
