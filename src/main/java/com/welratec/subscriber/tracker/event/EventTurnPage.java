/*
 * Constants for the page-turn tracking event: its name and the keys for turn type and page number.
 */
package com.welratec.subscriber.tracker.event;

import java.io.Serializable;

/**
 * 翻页
 */
public class EventTurnPage implements Serializable{
    public static final String EVENT_NAME = "turnPage";

    public static final String TURN_PAGE_TYPE = "turnPageType";//翻页类型
    public static final String PAGE_NUM = "pageNum";//第几页
}
