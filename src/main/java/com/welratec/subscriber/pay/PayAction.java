/*
 * Contract for a payment method started from an activity with request parameters.
 */
package com.welratec.subscriber.pay;

import android.app.Activity;

import com.loopj.android.http.RequestParams;

/**
 * 支付操作接口
 */
public interface PayAction {

    void pay(Activity activity, RequestParams params);
}
