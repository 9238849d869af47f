package com.welratec.subscriber.app;

import com.alibaba.fastjson.JSON;
import com.welratec.subscriber.javabean.MyCartItemInfo;
import com.welratec.subscriber.javabean.OrderPayType;
import com.welratec.subscriber.javabean.SubscriptionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart helpers for the order screens.
 */
public class CartUtil {

	/**
	 * The cart items as the JSON text that createOrder sends as its cart-items parameter.
	 */
	public static String toCartItemsString(List<MyCartItemInfo> cartItems, boolean prettyFormat) {
		return JSON.toJSONString(cartItems, prettyFormat);
	}

	/**
	 * The order's subscriptions without empty entries; null when the order lists none.
	 */
	public static List<SubscriptionInfo> getSubscriptionList(List<SubscriptionInfo> subscription) {
		if (subscription == null) {
			return null;
		}
		List<SubscriptionInfo> list = new ArrayList<SubscriptionInfo>();
		for (SubscriptionInfo info : subscription) {
			if (info != null) {
				list.add(info);
			}
		}
		return list;
	}

	/**
	 * The names of the order's pay types joined with "、"; empty when there are none.
	 */
	public static String getPayTypeName(List<OrderPayType> pays) {
		StringBuilder names = new StringBuilder();
		if (pays != null) {
			for (OrderPayType pay : pays) {
				if (pay != null && pay.getPayName() != null && pay.getPayName().length() > 0) {
					if (names.length() > 0) {
						names.append("、");
					}
					names.append(pay.getPayName());
				}
			}
		}
		return names.toString();
	}
}
