/*
 * Declares no members of its own; everything it carries comes from BaseBean.
 */
package com.welratec.subscriber.entity;

public class PaperDetailResult extends BaseBean {
}
