/*
 * Adds no fields or methods, so it carries only what BaseBean provides.
 */
package com.welratec.subscriber.entity;

public class CreateOrderResult extends BaseBean {
}
