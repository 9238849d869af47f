/*
 * Shows messages through one shared, centered Toast. The first call creates it from the
 * application context, and later calls change its text and duration and show it again, so a new
 * message replaces the current one instead of queuing behind it.
 */
package com.welratec.lib.common;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {
    private static Toast toast;

    public static void show(Context context, String message) {
        // Overloads without a duration use Toast.LENGTH_LONG.
        show(context, message, Toast.LENGTH_LONG);
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_LONG);
    }

    public static void show(Context context, int resId, int duration) {
        show(context, context.getString(resId), duration);
    }

    public static void show(Context context, String message, int duration) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), message, duration);
            // Gravity is set only when the toast is created, and later calls keep it.
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setText(message);
            toast.setDuration(duration);
        }
        toast.show();
    }

    public static void cancel() {
        if (toast != null)
            toast.cancel();
    }

}
