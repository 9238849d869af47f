/*
 * Sends and receives in-app change notifications through LocalBroadcastManager, each kind
 * identified by its own action string. Each send method pairs with the register method for the
 * same action, and unregister undoes both kinds of registration. registerReceiver registers
 * through the Context instead, for broadcasts from outside the app.
 */
package com.welratec.subscriber.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

/**
 * 应用内广播：用户（登录/退出）、购物车、订单、支付成功的变化通知，以及SDK广播的注册。
 */
public class BroadcastHelper {

	private static final String ACTION_USER_CHANGE = "com.welratec.subscriber.action.USER_CHANGE";
	private static final String ACTION_CART_CHANGE = "com.welratec.subscriber.action.CART_CHANGE";
	private static final String ACTION_ORDER_CHANGE = "com.welratec.subscriber.action.ORDER_CHANGE";
	/**
	 * Used only by registerPaySuccessReceiver; no method in this class sends it.
	 */
	private static final String ACTION_PAY_SUCCESS = "com.welratec.subscriber.action.PAY_SUCCESS";

	/**
	 * 用户登录或退出
	 */
	public static void sendUserChange(Context context) {
		send(context, ACTION_USER_CHANGE);
	}

	/**
	 * 购物车内容变化
	 */
	public static void sendCartChange(Context context) {
		send(context, ACTION_CART_CHANGE);
	}

	/**
	 * 订单状态变化
	 */
	public static void sendOrderChange(Context context) {
		send(context, ACTION_ORDER_CHANGE);
	}

	public static void registerUserChange(Context context, BroadcastReceiver receiver) {
		register(context, ACTION_USER_CHANGE, receiver);
	}

	public static void registerCartChange(Context context, BroadcastReceiver receiver) {
		register(context, ACTION_CART_CHANGE, receiver);
	}

	public static void registerOrderChange(Context context, BroadcastReceiver receiver) {
		register(context, ACTION_ORDER_CHANGE, receiver);
	}

	public static void registerPaySuccessReceiver(Context context, BroadcastReceiver receiver) {
		register(context, ACTION_PAY_SUCCESS, receiver);
	}

	/**
	 * Removes every registration of the receiver made here; a receiver that is not registered is
	 * ignored, so calling it twice is harmless.
	 */
	public static void unregister(Context context, BroadcastReceiver receiver) {
		if (receiver != null) {
			// Both removals run because a receiver may be registered locally, through the Context,
			// or both. Context.unregisterReceiver throws IllegalArgumentException for a receiver
			// it never registered, hence the catch.
			LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
			try {
				context.unregisterReceiver(receiver);
			} catch (IllegalArgumentException ignored) {
				// not registered through registerReceiver
			}
		}
	}

	/**
	 * Registers for a system-wide broadcast, such as one that an SDK sends with its own action.
	 */
	public static void registerReceiver(Context context, String action, BroadcastReceiver receiver) {
		// Unlike the register methods above, this registers with the Context, so system and
		// other-app broadcasts reach the receiver; pair it with unregister.
		context.registerReceiver(receiver, new IntentFilter(action));
	}

	private static void send(Context context, String action) {
		// The Intent carries only the action and no extras, so receivers learn that something
		// changed but not what.
		LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(action));
	}

	private static void register(Context context, String action, BroadcastReceiver receiver) {
		LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(action));
	}
}
