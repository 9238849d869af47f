// Stand-in for the umeng social SDK 4.x's log helper under the obfuscated name the app calls
// ("utils.c.c"): writes a debug line to the Android log.
package com.umeng.socialize.utils;

import android.util.Log;

public class c {

    public static void c(String tag, String message) {
        Log.d(tag, message);
    }
}
