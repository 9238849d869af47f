/*
 * Handles the cancel-payment confirmation dialog. Confirming opens the order detail screen for the
 * same order and closes the payment screen. The other two dialog buttons do nothing.
 */
package com.welratec.subscriber;

import android.view.View;

import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.view.CustomDialog;

class PayOrderCancelDialogListener implements CustomDialog.DialogListener {
	
	final PayOrderActivity activity;

	PayOrderCancelDialogListener(PayOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onOkClick(View v) {
		// 取消支付，跳转到订单页面
		ActivityNavigator.openOrderDetail(activity, activity.orderId);
		activity.finish();
	}

	@Override
	public void onLoadingCloseClick(View v) {
	}

	@Override
	public void onCancelClick(View v) {
	}
}
