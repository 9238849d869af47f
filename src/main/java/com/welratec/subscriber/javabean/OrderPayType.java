package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 订单使用的支付方式 (OrderDetailResult.pay). No caller reads a field of it yet.
 */
public class OrderPayType implements Serializable {
}
