// Stand-in for the umeng social SDK 4.x's WeChat handler under the obfuscated name the app calls
// ("weixin.a.a_2"): d(true) picks Moments, i() registers it with the SDK; both do nothing here.
package com.umeng.socialize.weixin.a;

import android.content.Context;

public class a_2 {

    public a_2(Context context, String appId, String appSecret) {
    }

    public void d(boolean toCircle) {
    }

    public void i() {
    }
}
