package com.welratec.subscriber.javabean;

/**
 * Shows a subscription period code as its name, e.g. "h" as "半年".
 */
public class PeriodDisplayFormatter {

    public static String format(String period) {
        return PeriodFormatter.toDisplayName(period);
    }
}
