// Stand-in for the umeng social SDK 4.x's UMServiceFactory: hands out a stand-in UMSocialService.
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.RequestType;

public class UMServiceFactory {

    public static UMSocialService getUMSocialService(String descriptor, RequestType type) {
        return new UMSocialService();
    }
}
