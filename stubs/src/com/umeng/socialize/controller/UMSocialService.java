// Stand-in for the umeng social SDK 4.x's UMSocialService (obfuscated method names, as the app calls
// them). No platform is reached: an authorization answers cancelled, a post answers a failure code.
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMediaObject;

public class UMSocialService {

    /** The status code a post answers: anything but 200 tells the caller nothing was posted. */
    static final int NOT_POSTED = -1;

    private final SocializeConfig config = new SocializeConfig();
    private UMediaObject content;

    UMSocialService() {
    }

    /** Sets the content of the next post. */
    public void a(UMediaObject content) {
        this.content = content;
    }

    /** The service settings. */
    public SocializeConfig c() {
        return config;
    }

    /** Authorizes with a platform: answered as cancelled. */
    public void a(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener) {
        if (listener != null) {
            listener.b(platform);
        }
    }

    /** Posts the content to a platform: answered as not posted. */
    public void b(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
        if (listener != null) {
            listener.a(platform, NOT_POSTED, null);
        }
    }
}
