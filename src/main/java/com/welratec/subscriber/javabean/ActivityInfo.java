package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 活动列表中的一项 (ActiveListResult.activitylist). No caller reads a field of it yet.
 */
public class ActivityInfo implements Serializable {
}
