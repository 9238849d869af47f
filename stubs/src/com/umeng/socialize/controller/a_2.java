// Stand-in for the umeng social SDK 4.x's service factory under the obfuscated name the app calls
// ("a_2", method "a"): same as UMServiceFactory.getUMSocialService.
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.RequestType;

public class a_2 {

    public static UMSocialService a(String descriptor, RequestType type) {
        return UMServiceFactory.getUMSocialService(descriptor, type);
    }
}
