/*
 * Constants for the sort tracking event: its name and the keys for sort type and sort rule.
 */
package com.welratec.subscriber.tracker.event;

import java.io.Serializable;

/**
 * 排序
 */
public class EventSort implements Serializable {
    public static final String EVENT_NAME = "sort";

    public static final String SORT_TYPE = "sortType";//排序方式
    public static final String SORT_RULE = "sortRule";//排序规则
}
