/*
 * Constants for the filter tracking event: its name and the filter-condition key.
 */
package com.welratec.subscriber.tracker.event;

import java.io.Serializable;

/**
 * 筛选
 */
public class EventFilt implements Serializable {
    public static final String EVENT_NAME = "filt";

    public static final String FILT_CONDITION = "filtCondition";//筛选条件
}
