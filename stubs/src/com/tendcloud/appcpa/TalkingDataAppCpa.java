// Stand-in for the TalkingData ad tracking SDK's TalkingDataAppCpa: init records nothing.
package com.tendcloud.appcpa;

import android.content.Context;

public class TalkingDataAppCpa {

    public static void init(Context context, String appId, String channel) {
    }
}
