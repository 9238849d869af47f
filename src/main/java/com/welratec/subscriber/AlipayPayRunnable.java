package com.welratec.subscriber;

import com.alipay.sdk.app.PayTask;

/**
 * 支付宝支付线程：用签好的订单串调起支付宝SDK，把结果串交给PayOrderActivity的handler。
 */
class AlipayPayRunnable implements Runnable {

	final PayOrderActivity activity;
	final String sign;

	AlipayPayRunnable(PayOrderActivity activity, String sign) {
		this.activity = activity;
		this.sign = sign;
	}

	@Override
	public void run() {
		// PayTask.pay blocks until the user leaves the Alipay screen, so it runs off the main thread.
		String result = new PayTask(activity).pay(sign, true);
		activity.handler.obtainMessage(0, result).sendToTarget();
	}
}
