package com.welratec.subscriber.javabean;

/**
 * 提交押金支付订单
 */
public class SubmitDepositZZKResult extends BaseBean {
}
