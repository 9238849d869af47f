package com.welratec.subscriber.javabean;

/**
 * Formats a subscription period code (s 单月, j 季度, h 半年, f 全年) for display: as its name
 * ("全年") or as the suffix after a price ("/年"). The tables are those of PaperPeriodFormatter
 * and SubscribePeriodFormatter.
 */
public class PeriodFormatter {

    /**
     * The period's name, e.g. "f" gives "全年". Text that is not a known code is returned as it
     * is, and null gives "".
     */
    public static String toDisplayName(String period) {
        String label = SubscribePeriodFormatter.getLabel(period);
        if (label != null) {
            return label;
        }
        return period == null ? "" : period;
    }

    public static String format(String period) {
        return toDisplayName(period);
    }

    public static String getPeriodText(String period) {
        return toDisplayName(period);
    }

    public static String toPeriodText(String period) {
        return toDisplayName(period);
    }

    public static String parsePeriod(String period) {
        return toDisplayName(period);
    }

    /**
     * The suffix after a price, e.g. "f" gives "/年". Anything that is not a known code gives "".
     */
    public static String toPriceSuffix(String period) {
        return PaperPeriodFormatter.getSuffix(period);
    }

    public static String getPriceUnit(String period) {
        return toPriceSuffix(period);
    }

    public static String priceSuffix(String period) {
        return toPriceSuffix(period);
    }

    public static String toPriceUnit(String period) {
        return toPriceSuffix(period);
    }

    public static String formatPeriod(String period) {
        return toPriceSuffix(period);
    }
}
