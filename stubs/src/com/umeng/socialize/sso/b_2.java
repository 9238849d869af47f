// Stand-in for the umeng social SDK 4.x's QZone sign-in handler under the obfuscated name the app
// calls ("b_2"): i() registers it with the SDK and does nothing here.
package com.umeng.socialize.sso;

import android.app.Activity;

public class b_2 {

    public b_2(Activity activity, String appId, String appKey) {
    }

    public void i() {
    }
}
