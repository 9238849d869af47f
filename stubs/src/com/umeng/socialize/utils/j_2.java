// Stand-in for the umeng social SDK 4.x's auth check under the obfuscated name the app calls
// ("utils.j_2.a"): no platform is ever authorized here.
package com.umeng.socialize.utils;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class j_2 {

    public static boolean a(Context context, SHARE_MEDIA platform) {
        return false;
    }
}
