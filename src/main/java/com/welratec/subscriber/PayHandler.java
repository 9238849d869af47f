/*
 * Takes the result string that the payment thread posts, pulls out its resultStatus and passes the
 * activity an Intent that carries only that value.
 */
package com.welratec.subscriber;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.welratec.subscriber.pay.AlipayResult;

/**
 * 支付宝支付结果处理：从结果串中取出resultStatus，交给PayOrderActivity按支付宝返回处理。
 */
class PayHandler extends Handler {

	final PayOrderActivity activity;

	PayHandler(PayOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The result string reads resultStatus={9000};memo={...};result={...}.
		String resultStatus = "";
		// String.valueOf turns a null obj into "null", which matches no part, so resultStatus
		// stays empty; for example, resultStatus={9000};memo={} gives 9000, and if the key appears
		// twice the last one wins.
		for (String part : String.valueOf(msg.obj).split(";")) {
			if (part.startsWith(AlipayResult.RESULT_STATUS + "=")) {
				resultStatus = part.substring(AlipayResult.RESULT_STATUS.length() + 1)
						.replace("{", "").replace("}", "");
			}
		}
		Intent data = new Intent();
		data.putExtra(AlipayResult.RESULT_STATUS, resultStatus);
		activity.handleAlipayResult(data);
	}
}
