/*
 * Handles post callbacks from ShareUtil.postShare: it shows a toast when the post starts. On
 * completion it shows a success or failure toast and passes the result to the context if that
 * context implements ShareCallback.
 */
package com.welratec.subscriber.share;

import android.content.Context;

import com.welratec.subscriber.R;
import com.welratec.subscriber.util.NotificationUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ar;
import com.umeng.socialize.controller.listener.SocializeListeners;

class SharePostListener implements SocializeListeners.SnsPostListener {

    final ShareUtil shareUtil;
    final Context context;

    SharePostListener(ShareUtil shareUtil, Context context) {
        super();
        this.shareUtil = shareUtil;
        this.context = context;
    }

    // 分享开始
    @Override
    public void a() {
        NotificationUtils.showToastResId(context, R.string.begin_share);
    }

    // 分享完成, 状态码200表示成功
    @Override
    public void a(SHARE_MEDIA platform, int stCode, ar entity) {
        boolean flag = false;
        // Only status code 200 counts as success, so 200 yields true while 400 or 500 yield false.
        if (stCode == 200) {
            NotificationUtils.showToastResId(context, R.string.share_success);
            flag = true;
        } else {
            NotificationUtils.showToastResId(context, R.string.share_failed);
        }

        // The callback runs after the toast for both success and failure, and only when the
        // context itself implements ShareCallback.
        if (context instanceof ShareUtil.ShareCallback) {
            ((ShareUtil.ShareCallback) context).onShareResult(flag);
        }
    }
}
