/*
 * Receives the four authorization callbacks started by ShareUtil.authorizeThenPost and shows a
 * toast for each. On the Bundle callback it posts the stored content to the stored platform
 * through ShareUtil.postShare.
 */
package com.welratec.subscriber.share;

import android.content.Context;
import android.os.Bundle;

import com.welratec.subscriber.R;
import com.welratec.subscriber.util.NotificationUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.media.UMediaObject;

class AuthListener implements SocializeListeners.UMAuthListener {

    final ShareUtil shareUtil;
    final Context context;
    final SHARE_MEDIA media;
    /**
     * Platform and content are captured when authorization is requested, so the later post does
     * not depend on the callback arguments.
     */
    final UMediaObject mediaObject;


    AuthListener(ShareUtil shareUtil, Context context,
                 SHARE_MEDIA platform, UMediaObject content) {
        super();
        this.shareUtil = shareUtil;
        this.context = context;
        this.media = platform;
        this.mediaObject = content;
    }

    // 授权开始
    @Override
    public void a(SHARE_MEDIA platform) {
        NotificationUtils.showToastResId(context, R.string.begin_oauth);
    }

    // 授权失败
    @Override
    public void a(SocializeException e, SHARE_MEDIA platform) {
        // Only this exception callback reports false to a ShareCallback context. The start and
        // cancel callbacks show a toast and report no result, so a waiting caller hears nothing in
        // those cases.
        if (context instanceof ShareUtil.ShareCallback) {
            ((ShareUtil.ShareCallback) context).onShareResult(false);
        }
        NotificationUtils.showToastResId(context, R.string.oauth_failed);
    }

    // 授权成功后进行分享
    @Override
    public void a(Bundle bundle, SHARE_MEDIA platform) {
        NotificationUtils.showToastResId(context, R.string.oauth_success);
        // Posts to the platform held in media and ignores the platform argument. The outcome then
        // arrives through a SharePostListener.
        shareUtil.postShare(context, media, mediaObject);
    }

    // 授权取消
    @Override
    public void b(SHARE_MEDIA platform) {
        NotificationUtils.showToastResId(context, R.string.oauth_cancel);
    }
}
