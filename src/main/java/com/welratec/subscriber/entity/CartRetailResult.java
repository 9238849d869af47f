/*
 * Adds nothing to BaseBean, so it carries only the result and message fields.
 */
package com.welratec.subscriber.entity;

public class CartRetailResult extends BaseBean {
}
