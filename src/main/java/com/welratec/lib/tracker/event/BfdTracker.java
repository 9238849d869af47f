package com.welratec.lib.tracker.event;

import android.content.Context;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.welratec.lib.tracker.EventTracker;
import com.welratec.subscriber.tracker.event.EventType;

import java.util.Map;

import org.json.JSONArray;

public class BfdTracker implements EventTracker {

	public static final String ITEM_ID = "itemId";
	public static final String PRICE = "price";
	public static final String QUANTITY = "quantity";
	public static final String ORDER_ID = "orderId";
	public static final String TOTAL = "total";
	public static final String QUERY = "query";

	private Context context;

	/**
	 * A library call runs on every construction, so each init call repeats it.
	 */
	public BfdTracker(Context context) {
		com.a.a.a_2.a(true);
	}

	/**
	 * Unlike track, this takes eventType before pageName and a String map. Commerce events send
	 * only pageName, with fixed zero or null values.
	 */
	public static void trackEvent(Context context, String eventType,
			String pageName, Map<String, String> dyData) {
		EventType event = EventType.getEvent(eventType);
		if (event != null) {
			switch (event) {
			case ONADDUSER:
				// 添加用户
				com.a.a.a_2.g(context, pageName);
				break;
			case ONADDCART:
				// 添加购物车信息
				com.a.a.a_2.a(context, pageName, 0.0, 0);
				break;
			case ONRMCART:
				// 移除购物车
				com.a.a.a_2.d(context, pageName);
				break;
			case ONORDER:
				// 用戶订单
				com.a.a.a_2.a(context, pageName, null, null,
						null, 0.0);
				break;
			case ONSEARCH:
				// 搜索
				com.a.a.a_2.a(context, pageName, false);
				break;
			case ONVISIT:
				com.a.a.a_2.a(context, pageName, dyData);
				break;
			case RECOMMEND:
				// The result array is only logged at verbose level, and pageName is not used.
				com.a.a.a_2.b(context, EventNames.REC_ID_1,
						dyData, new com.a.a.a_2.a_3() {
							@Override
							public void a(String search, JSONArray result) {
								Log.v("BfdTracker",
										"recommendations ->: \n"
												+ NBSJSONArrayInstrumentation
														.toString(result));
							}
						});
				break;
			case FEEDBACK_DETAILS:
				// 商品详情推荐反馈
				com.a.a.a_2.b(context,
						EventNames.REC_ID_1, pageName, dyData);
				break;
			// This differs from FEEDBACK_DETAILS only in the recommendation slot constant.
			case FEEDBACK_CART:
				// 购物车推荐反馈
				com.a.a.a_2.b(context,
						EventNames.REC_ID_3, pageName, dyData);
				break;
			default:
				break;
			}
		}

	}

	@Override
	public void track(Context context, String pageName, String eventType,
			String sessionId, Map<String, Object> dyData) {
		// Only page and lifecycle events are handled here; commerce events are handled only by
		// trackEvent.
		EventType event = EventType.getEvent(eventType);
		if (event != null) {
			switch (event) {
			case PAGESTART:
				com.a.a.a_2.a(context, pageName);
				break;
			case PAGEEND:
				com.a.a.a_2.b(context, pageName);
				break;
			case ONRESUME:
				com.a.a.a_2.a(context);
				break;
			case ONPAUSE:
				com.a.a.a_2.b(context);
				break;
			default:
				break;
			}
		}
	}

}
