/*
 * Int codes for the three stages of a time-limited sale, held as constants only; instances carry
 * no state.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;

public class LimitStatus implements Serializable {
    /**
     * 提前预约
     */
    public static final int LIMIT_BEFORE = 0;

    /**
     * 限时抢购
     */
    public static final int LIMIT_BEGIN = 1;

    /**
     * 限时结束
     */
    public static final int LIMIT_END = 2;
}
