/*
 * Alipay jpay response with no fields beyond what BaseBean gives.
 */
package com.welratec.subscriber.entity;

/***
 * 支付宝jpay的返回结果
 */
public class AlipayJPayResult extends BaseBean {

    private static final String TAG = AlipayJPayResult.class.getSimpleName();

}
