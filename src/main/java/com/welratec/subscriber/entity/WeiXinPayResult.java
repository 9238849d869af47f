/*
 * Response bean carrying a WeiXinInfo payload in wxmessage alongside the BaseBean fields.
 */
package com.welratec.subscriber.entity;

public class WeiXinPayResult extends BaseBean {

	private WeiXinInfo wxmessage;

	public WeiXinInfo getWxmessage() {
		return wxmessage;
	}

	public void setWxmessage(WeiXinInfo wxmessage) {
		this.wxmessage = wxmessage;
	}

}
