/*
 * One indexed, typed key-value entry of resource meta information.
 */
package com.alipay.mobileapp.biz.rpc.datatunnel.ext.vo;

public class ResourceItem {

	public int index;
	public String key;
	public String value;
	public String type;
	
}
