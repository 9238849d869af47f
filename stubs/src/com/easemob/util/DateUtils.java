// Stand-in for the Easemob chat SDK's util.DateUtils (no registry serves the SDK): a message time
// as text, "HH:mm" for today and "yyyy-MM-dd HH:mm" otherwise.
package com.easemob.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static String getTimestampString(Date date) {
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
        boolean today = day.equals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
        return today ? new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
                : day + " " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
    }
}
