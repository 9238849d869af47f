/*
 * Empty result for the Alipay payment return, with all of its content inherited from BaseBean.
 */
package com.welratec.subscriber.javabean;

/**
 * 从支付宝返回回来的对象
 *
 */
public class AlipayJPayResult extends BaseBean {

    private static final String TAG = AlipayJPayResult.class.getSimpleName();

}
