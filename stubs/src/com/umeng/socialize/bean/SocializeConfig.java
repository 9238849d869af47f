// Stand-in for the umeng social SDK 4.x's service settings, which UMSocialService.c() returns (the
// app never names the type). p() is a setting the app turns on before each request; it does nothing.
package com.umeng.socialize.bean;

public class SocializeConfig {

    public void p() {
    }
}
