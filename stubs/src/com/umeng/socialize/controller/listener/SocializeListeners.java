// Stand-in for the umeng social SDK 4.x's SocializeListeners: the post and auth listener interfaces
// (obfuscated method names, as the app implements them).
package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ar;
import com.umeng.socialize.exception.SocializeException;

public class SocializeListeners {

    public interface SnsPostListener {
        /** The post starts. */
        void a();

        /** The post ended with a status code; only 200 means posted. */
        void a(SHARE_MEDIA platform, int statusCode, ar entity);
    }

    public interface UMAuthListener {
        /** Authorization starts. */
        void a(SHARE_MEDIA platform);

        /** Authorization failed. */
        void a(SocializeException e, SHARE_MEDIA platform);

        /** Authorization done. */
        void a(Bundle values, SHARE_MEDIA platform);

        /** Authorization cancelled. */
        void b(SHARE_MEDIA platform);
    }
}
