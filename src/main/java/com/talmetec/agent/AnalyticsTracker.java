/*
 * Static entry point that turns app calls into tracking, recommendation and configuration requests
 * on the shared AgentThread instance. Most record methods build or extend a parameter map and hand
 * it to sendCustomEvent or sendRecord under an event name such as MSearch or MPay; orders go
 * through sendOrder and errors through reportError. Methods that add fields to a caller's Map
 * change that same map, and they throw NullPointerException on a null map, except
 * recordSearchWithParams. The request methods send results back through a Handler to a
 * ResultCallback.
 */
package com.talmetec.agent;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.talmetec.agent.config.ConfigStore;
import com.tortanix.agent.AgentThread;
import com.talmetec.agent.tracking.WebViewBinder;
import com.a.a.cache.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class AnalyticsTracker {

    /**
     * Obtained once at class load and shared by all the tracker calls below.
     */
    private static final AgentThread tracker;

    static {
        tracker = AgentThread.getInstance();
    }

    public static void startSession(Context context) {
        tracker.startSession(context);
    }

    /**
     * Writes to the ConfigStore singleton rather than the tracker, so the flag is visible to any
     * code that reads getDebug.
     */
    public static void setDebugMode(boolean enable) {
        ConfigStore.getInstance().setDebug(enable);
    }

    /**
     * The page name is the runtime class's simple name, so a context of class MainActivity gives
     * "MainActivity", tagged with type app; recordAppEnd derives the name the same way.
     */
    public static void recordAppStart(Context context) {
        String pageName = context.getClass().getSimpleName();
        tracker.pageStart(context, pageName, "app");
    }

    public static void recordAppEnd(Context context) {
        String pageName = context.getClass().getSimpleName();
        tracker.pageEnd(context, pageName, "app");
    }

    /**
     * Same pageStart path as recordAppStart, but the caller chooses the name and the type is page.
     */
    public static void recordPageView(Context context, String pageName) {
        tracker.pageStart(context, pageName, "page");
    }

    public static void recordPageExit(Context context, String pageName) {
        tracker.pageEnd(context, pageName, "page");
    }

    public static void recordItemView(Context context, String postId) {
        Map paramMap = new HashMap();
        paramMap.put("", postId);
        tracker.sendCustomEvent(context, "", paramMap);
    }

    /**
     * Passes the map through unchanged; the two-argument overload sends null in its place.
     */
    public static void addUser(Context context, String userId, Map paramMap) {
        tracker.addUser(context, userId, paramMap);
    }

    public static void addUser(Context context, String userId) {
        tracker.addUser(context, userId, null);
    }

    public static void recordSearchKey(Context context, String queryString) {
        Map paramMap = new HashMap();
        paramMap.put("", queryString);
        tracker.sendRecord(context, "", paramMap);
    }

    /**
     * Adds postId to the caller's map before sending, so the map is changed after the call;
     * recordAddItemById builds a fresh map instead.
     */
    public static void recordAddItem(Context context, String postId, Map paramMap) {
        paramMap.put("", postId);
        tracker.sendCustomEvent(context, "MAddItem", paramMap);
    }

    public static void recordAddItemById(Context context, String postId) {
        Map paramMap = new HashMap();
        paramMap.put("", postId);
        tracker.sendCustomEvent(context, "MAddItem", paramMap);
    }

    public static void recordItemWithParams(Context context, String postId, Map paramMap) {
        paramMap.put("", postId);
        tracker.sendCustomEvent(context, "", paramMap);
    }

    public static void recordCustomMap(Context context, String postId, Map paramMap) {
        paramMap.put("", postId);
        tracker.sendRecord(context, "", paramMap);
    }

    /**
     * Here success is stored as a boxed Boolean, while recordSearchWithParams stores it as a
     * String; both use event MSearch but go through sendCustomEvent and sendRecord respectively.
     */
    public static void recordSearch(Context context, String queryString, boolean success) {
        Map paramMap = new HashMap();
        paramMap.put("", queryString);
        paramMap.put("", success);
        tracker.sendCustomEvent(context, "MSearch", paramMap);
    }

    public static void recordSearchWithParams(Context context, String queryString, boolean success, Map paramMap) {
        // A failing put, such as on a null or unmodifiable map, is swallowed, and sendRecord still
        // runs with the map as it stands, which may be null.
        try {
            paramMap.put("", queryString);
            paramMap.put("", String.valueOf(success));
        } catch (Exception ex) {
        }
        tracker.sendRecord(context, "MSearch", paramMap);
    }

    public static void recordVisit(Context context, String postId, Map paramMap) {
        paramMap.put("", postId);
        tracker.sendRecord(context, "MVisit", paramMap);
    }

    public static void recordVisitById(Context context, String postId) {
        Map paramMap = new HashMap();
        paramMap.put("", postId);
        tracker.sendRecord(context, "MVisit", paramMap);
    }

    /**
     * Adds app=mobile_rec next to the user and feedback type; the WithParams variant writes the
     * same values into the caller's map and uses sendRecord.
     */
    public static void recordFeedback(Context context, String userId, String feedbackType) {
        Map paramMap = new HashMap();
        paramMap.put("", userId);
        paramMap.put("app", "mobile_rec");
        paramMap.put("", feedbackType);
        tracker.sendCustomEvent(context, "MFeedBack", paramMap);
    }

    public static void recordFeedbackWithParams(Context context,String userId, String feedbackType, Map paramMap) {
        paramMap.put("", userId);
        paramMap.put("app", "mobile_rec");
        paramMap.put("", feedbackType);
        tracker.sendRecord(context, "MFeedBack", paramMap);
    }

    /**
     * Packs the item into a one-element JSON array sent as text. org.json rejects a NaN or
     * infinite double with JSONException, which is swallowed before the array is filled, so a
     * price of NaN sends "[]".
     */
    public static void recordAddCart(Context context, String postId, double price, int quantity) {
        JSONObject safeJSONObj = new JSONObject();
        Map paramMap = new HashMap();
        JSONArray safeJSONArr = new JSONArray();
        try {
            safeJSONObj.put("", postId);
            safeJSONObj.put("", price);
            safeJSONObj.put("", quantity);
            safeJSONArr.put(safeJSONObj);
        } catch (JSONException e) {
        }

        paramMap.put("", NBSJSONArrayInstrumentation.
                toString(safeJSONArr));
        tracker.sendRecord(context, "MAddCart", paramMap);
    }

    /**
     * Same packing as recordAddCart, but the result goes into the caller's map, whose put sits
     * outside the try.
     */
    public static void recordAddCartWithParams(Context context, String postId, double price, int quantity, Map paramMap) {
        JSONObject safeJSONObj = new JSONObject();
        JSONArray safeJSONArr = new JSONArray();
        try {
            safeJSONObj.put("", postId);
            safeJSONObj.put("", price);
            safeJSONObj.put("", quantity);
            safeJSONArr.put(safeJSONObj);
        } catch (JSONException e) {
        }

        paramMap.put("", NBSJSONArrayInstrumentation.
                toString(safeJSONArr));
        tracker.sendRecord(context, "MAddCart", paramMap);
    }

    /** Records an item taken out of the cart (its field name is blanked like recordAddItemById's). */
    public static void recordRemoveCart(Context context, String postId) {
        Map paramMap = new HashMap();
        paramMap.put("", postId);
        tracker.sendRecord(context, "MRmCart", paramMap);
    }

    /**
     * Only the user id goes into the map, under uid; the order id and the item, price and quantity
     * arrays go to sendOrder unchanged.
     */
    public static void recordPayment(Context context, String userId, String orderId, String[] itemIds, double[] prices, int[] quantities, double total) {
        Map paramMap = new HashMap();
        paramMap.put("uid", userId);
        tracker.sendOrder(context, "MPay", orderId, itemIds, prices, quantities, total, paramMap);
    }

    public static void recordPaymentWithParams(Context context, String userId, String orderId, String[] itemIds, double[] prices, int[] quantities, double total, Map paramMap) {
        paramMap.put("uid", userId);
        tracker.sendOrder(context, "MPay", orderId, itemIds, prices, quantities, total, paramMap);
    }

    /**
     * Event MOrder with no extra map; recordOrderWithParams attaches one.
     */
    public static void recordOrder(Context context, String orderId, String[] itemIds, double[] prices, int[] quantities, double total) {
        tracker.sendOrder(context, "MOrder", orderId, itemIds, prices, quantities, total, null);
    }

    public static void recordOrderWithParams(Context context, String orderId, String[] itemIds, double[] prices, int[] quantities, double total, Map paramMap) {
        tracker.sendOrder(context, "MOrder", orderId, itemIds, prices, quantities, total, paramMap);
    }

    /**
     * The category is stored under name, so MEvent events are told apart by that field.
     */
    public static void recordEvent(Context context, String category, String valStr) {
        Map paramMap = new HashMap();
        paramMap.put("name", category);
        paramMap.put("", valStr);
        tracker.sendCustomEvent(context, "MEvent", paramMap);
    }

    /**
     * Delegates with a null config URL; the six-argument overload supplies one.
     */
    public static void configure(Context context, String appKey, String channel, String protocol, boolean enabled) {
        tracker.configure(context, appKey, channel, protocol, null, enabled);
    }

    public static void configure(Context context, String appKey, String channel, String protocol, String configUrl, boolean enabled) {
        tracker.configure(context, appKey, channel, protocol, configUrl, enabled);
    }

    /**
     * Sends nothing, and logs nothing, when StringUtils.isEmpty reports the category as empty.
     */
    public static void recordJsonEvent(Context context, String category, JSONObject value) {
        if (!StringUtils.isEmpty(category)) {
            tracker.sendEvent(context, category, value);
        }
    }

    /**
     * The value map is nested as a JSONObject under params; any exception while building or
     * sending is caught and only logged, so the caller never learns that the event was lost.
     */
    public static void recordEventWithParams(Context context, String category, String valStr, Map value) {
        try {
            Map paramMap = new HashMap();
            paramMap.put("name", category);
            paramMap.put("", valStr);
            if (value != null) {
                paramMap.put("params", new JSONObject(value));
            }

            tracker.sendCustomEvent(context, "MEvent", paramMap);
        } catch (Exception ex) {
            Log.e("BfdAgent", "your params error");
        }
    }

    /**
     * Unlike recordEventWithParams, the caller's map is sent as is, with category as the event
     * name instead of MEvent.
     */
    public static void recordCustomMapIfValid(Context context, String category, Map value) {
        if (!StringUtils.isEmpty(category)) {
            tracker.sendCustomEvent(context, category, value);
        }
    }

    /**
     * Sends the stack trace text as an MError report; nothing is sent when getStackTrace returns
     * null.
     */
    public static void recordError(Context context, Throwable throwable) {
        String throwableStack = StringUtils.getStackTrace(throwable);
        if (throwableStack != null) {
            tracker.reportError(context, "MError", throwableStack);
        }
    }

    public static void recordErrorMessage(Context context, String message) {
        if (message != null) {
            tracker.reportError(context, "MError", message);
        }
    }

    /**
     * Coordinates are converted with String.valueOf, so a latitude of 31.5 is sent as "31.5".
     */
    public static void recordPosition(Context context, double latitude, double longitude) {
        Map paramMap = new HashMap();
        paramMap.put("lat", String.valueOf(latitude));
        paramMap.put("lng", String.valueOf(longitude));
        tracker.sendCustomEvent(context, "MPosition", paramMap);
    }

    public static void recordPositionWithParams(Context context, double latitude, double longitude, Map paramMap) {
        paramMap.put("lat", String.valueOf(latitude));
        paramMap.put("lng", String.valueOf(longitude));
        tracker.sendRecord(context, "MPosition", paramMap);
    }

    /**
     * The Handler binds to the calling thread's Looper, so this must be called from a thread that
     * has one, such as the main thread, and onResult later runs on that thread.
     */
    public static void requestSearch(Context context, String queryString, Map paramMap, ResultCallback callback) {
        Handler callbackHandler = new Handler(new ResultMessageHandlerAlt(callback));
        tracker.fetchRecommendList(context, queryString, paramMap, callbackHandler);
    }

    /**
     * Same delivery as requestSearch, but through fetchRecommend and ResultMessageHandler.
     */
    public static void requestRecommendations(Context context, String itemId, Map paramMap, ResultCallback callback) {
        Handler callbackHandler = new Handler(new ResultMessageHandler(callback));
        tracker.fetchRecommend(context, itemId, paramMap, callbackHandler);
    }

    /**
     * The new binder is not kept by this class.
     */
    public static void bindWebView(Context context, WebView webView) {
        new WebViewBinder(context, webView);
    }

    public static void bindWebViewWithClient(Context context, WebView webView, WebChromeClient webClient) {
        new WebViewBinder(context, webView, webClient);
    }

    /**
     * Implemented by callers of requestSearch and requestRecommendations; onResult receives the
     * response message and the data list.
     */
    public static abstract class ResultCallback {

        public abstract void onResult(String resultId, JSONArray resultList);
    }
}
