/*
 * Forwards events to the AnalyticsTracker agent through two entry points. The instance track
 * method, which fits the EventTracker contract used by TrackerManager, handles page and app
 * lifecycle events. The static trackEvent, callable without an instance, handles commerce events
 * such as user, cart, order, search, visit, recommendation and feedback, and takes string-only
 * extra data. Both resolve the event string through EventType.getEvent and skip unmatched types
 * without error.
 */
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
	 * Construction configures the agent globally, turning debug mode on and setting the upload
	 * server URL from the interface_track_server string resource, so the Context given to init
	 * must be able to resolve that resource.
	 */
	public BfdTracker(Context context) {
		com.talmetec.agent.AnalyticsTracker.setDebugMode(true);
		com.talmetec.agent.config.ConfigStore.getInstance().setServerUrl(context.getString(com.welratec.subscriber.R.string.interface_track_server));
	}

	public static void trackEvent(Context context, String eventType,
			String pageName, Map<String, String> dyData) {
		EventType event = EventType.getEvent(eventType);
		if (event != null) {
			switch (event) {
			case ONADDUSER:
				// 添加用户
				com.talmetec.agent.AnalyticsTracker.addUser(context, pageName);
				break;
			case ONADDCART:
				// 添加购物车信息
				com.talmetec.agent.AnalyticsTracker.recordAddCart(context, pageName, 0.0, 0);
				break;
			case ONRMCART:
				// 移除购物车
				com.talmetec.agent.AnalyticsTracker.recordRemoveCart(context, pageName);
				break;
			case ONORDER:
				// 用戶订单
				com.talmetec.agent.AnalyticsTracker.recordOrder(context, pageName, null, null,
						null, 0.0);
				break;
			case ONSEARCH:
				// 搜索
				com.talmetec.agent.AnalyticsTracker.recordSearch(context, pageName, false);
				break;
			case ONVISIT:
				com.talmetec.agent.AnalyticsTracker.recordVisit(context, pageName, dyData);
				break;
			case RECOMMEND:
				// The callback only logs the returned recommendation list at verbose level;
				// nothing is handed back to the caller of trackEvent.
				com.talmetec.agent.AnalyticsTracker.requestRecommendations(context, EventNames.REC_ID_1,
						dyData, new com.talmetec.agent.AnalyticsTracker.ResultCallback() {
							@Override
							public void onResult(String search, JSONArray result) {
								Log.v("BfdTracker",
										"recommendations ->: \n"
												+ NBSJSONArrayInstrumentation
														.toString(result));
							}
						});
				break;
			// Detail-page feedback and cart feedback use the same call and differ only in the slot
			// constant, REC_ID_1 versus REC_ID_3.
			case FEEDBACK_DETAILS:
				// 商品详情推荐反馈
				com.talmetec.agent.AnalyticsTracker.recordFeedbackWithParams(context,
						EventNames.REC_ID_1, pageName, dyData);
				break;
			case FEEDBACK_CART:
				// 购物车推荐反馈
				com.talmetec.agent.AnalyticsTracker.recordFeedbackWithParams(context,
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
		// Only the four lifecycle types are handled here; commerce types reaching this method fall
		// to default and are ignored, so they are recorded by this class only through trackEvent.
		EventType event = EventType.getEvent(eventType);
		if (event != null) {
			switch (event) {
			case PAGESTART:
				com.talmetec.agent.AnalyticsTracker.recordPageView(context, pageName);
				break;
			case PAGEEND:
				com.talmetec.agent.AnalyticsTracker.recordPageExit(context, pageName);
				break;
			// Activity resume and pause are reported to the agent as app start and app end.
			case ONRESUME:
				com.talmetec.agent.AnalyticsTracker.recordAppStart(context);
				break;
			case ONPAUSE:
				com.talmetec.agent.AnalyticsTracker.recordAppEnd(context);
				break;
			default:
				break;
			}
		}
	}

}
