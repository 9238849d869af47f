/*
 * Adds no members, so it carries only what BaseBean provides.
 */
package com.welratec.subscriber.entity;

public class PaymentSpiderYuanResult extends BaseBean {
}
