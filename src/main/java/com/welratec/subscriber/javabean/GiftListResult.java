/*
 * Empty result for a magazine gift list that adds nothing to BaseBean.
 */
package com.welratec.subscriber.javabean;

/**
 * 杂志礼品列表的实体
 */
public class GiftListResult extends BaseBean {
	
	private static final String TAG = GiftListResult.class.getSimpleName();

}
