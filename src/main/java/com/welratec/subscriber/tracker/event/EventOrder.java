/*
 * String constants for order tracking: the event name and the action codes for creating, paying,
 * cancelling and viewing an order.
 */
package com.welratec.subscriber.tracker.event;

import java.io.Serializable;

/**
 * 订单
 */
public class EventOrder implements Serializable{
    public static final String EVENT_NAME = "order";

    public static final String CREAT = "createOrder";//创建订单
    public static final String PAY = "payOrder";//支付用户行为
    public static final String CANCEL = "cancelOrder";//取消订单
    public static final String LOOKUP = "lookUpOrder";//查看订单
}
