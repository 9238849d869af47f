/*
 * Lists the kinds of tracking event and maps incoming event-name strings to them through a static
 * table filled when the enum class loads.
 */
package com.welratec.subscriber.tracker.event;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件类型
 */
public enum EventType {
    PAGESTART,  // 页面启动
    ONRESUME,   // 堆栈显示
    ONPAUSE,    // 堆栈隐藏
    PAGEEND,    // 页面结束

    SORT,       // 排序
    FILT,       // 过滤
    PAGE,       // 翻页

    CART,       // 购物车

    ORDER,      // 订单
    DATEFILM,   // 约海报
    ERROR,      // 错误信息记录
    ONADDCART,   //点击行为 加入购物车
    ONRMCART,
    ONORDER,
    ONVISIT,
    ONSEARCH,
    RECOMMEND,//点击行为 猜你喜欢
    FEEDBACK,//点击行为 意见反馈
    FEEDBACK_DETAILS,//商品详情推荐反馈
    FEEDBACK_CART,//购物车推荐反馈
    ONADDUSER;//注册成功

    /**
     * Filled once by the static block below; its keys mix camel case ("onPageStart") and lower
     * case ("onaddcart"), so callers must match each one exactly.
     */
    static Map<String, EventType> eventMap = new HashMap<String, EventType>();

    static {
        eventMap.put("onPageStart", PAGESTART);
        eventMap.put("onPageEnd", PAGEEND);
        eventMap.put("onPause", ONPAUSE);
        eventMap.put("onResume", ONRESUME);
        eventMap.put("error", ERROR);
        eventMap.put("onaddcart",ONADDCART);
        eventMap.put("onrmcart",ONRMCART);
        eventMap.put("onorder",ONORDER);
        eventMap.put("onvisit",ONVISIT);
        eventMap.put("onsearch",ONSEARCH);
        eventMap.put("recoomend",RECOMMEND);
        eventMap.put("feedback",FEEDBACK);
        eventMap.put("onadduser",ONADDUSER);
    }

    /**
     * The lookup is exact and case-sensitive, and RECOMMEND answers only to "recoomend".
     * Unregistered names return null, and so do the constants with no key: SORT, FILT, PAGE, CART,
     * ORDER, DATEFILM, FEEDBACK_DETAILS and FEEDBACK_CART.
     */
    public static EventType getEvent(String name) {
        return eventMap.get(name);
    }
}
