/*
 * Keeps one process-wide subscriber list in which each subscriber appears at most once, so a
 * second register adds nothing and a single unregister removes it.
 */
package com.welratec.lib.common;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件总线的订阅登记：页面创建时登记，销毁时注销。
 */
public class EventBusHelper {
    /**
     * Guarded by the class lock of both methods; it holds strong references until unregister is
     * called.
     */
    private static final List<Object> subscribers = new ArrayList<Object>();

    public static synchronized void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public static synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }
}
