/*
 * Integer constants for the phases of a timed sale: before start, started and ended.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;

public class TimeLimitBuyStatus implements Serializable {
    public static final int BEFORE_START = 0;
    public static final int START = 1;
    public static final int END = 2;
}
