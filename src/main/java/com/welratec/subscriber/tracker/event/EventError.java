/*
 * Constants naming the error tracking event and its two kinds: crash data and stack traces.
 */
package com.welratec.subscriber.tracker.event;

import java.io.Serializable;

/**
 * 系统错误
 */
public class EventError implements Serializable{
    public static final String EVENT_NAME = "error";

    public static final String CRASH = "crash";//崩溃数据
    public static final String STACKTRACE = "stackTrace";//代码错误
}
