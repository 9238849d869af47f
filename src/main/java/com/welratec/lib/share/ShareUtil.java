/*
 * Shares a web link, or an image with text, to WeChat, WeChat Moments, QQ, Qzone or Sina Weibo
 * through the UMeng social SDK. share maps a type code to a per-platform method, which builds a
 * ShareAction in shareWeb or shareImage and starts it. Every share reports to one ShareListener
 * whose context is overwritten on each call, so toasts and the ShareCallback notice go to the most
 * recent activity.
 */
package com.welratec.lib.share;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.welratec.lib.R;
import com.welratec.lib.log.Logger;
import com.welratec.lib.common.StringUtils;
import com.welratec.lib.common.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.j;

public class ShareUtil {

    /**
     * Type codes accepted by share and getTypeName; share ignores any other value.
     */
    public static final int WEIXIN = 0;

    public static final int WEIXIN_CIRCLE = 1;

    public static final int QQ = 3;

    public static final int QZONE = 4;

    public static final int SINA = 2;


    private static final String TAG = "ShareUtil";

    /**
     * Eagerly created singleton; the private constructor makes its single ShareListener.
     */
    private static ShareUtil INSTANCE = new ShareUtil();

    private ShareListener shareListener;

    public static ShareUtil getInstance() {
        return INSTANCE;
    }

    private ShareUtil() {
        shareListener = new ShareListener();
    }


    /**
     * Returns null for an unknown type and the same literal for each known type.
     */
    public static String getTypeName(int type) {
        String result = null;
        switch (type) {
            case WEIXIN:
                result = "";
                break;
            case WEIXIN_CIRCLE:
                result = "";
                break;
            case SINA:
                result = "";
                break;
            case QQ:
                result = "";
                break;
            case QZONE:
                result = "";
                break;

        }
        return result;

    }

    /**
     * 微信朋友（分享网页）
     *
     * @param caption Text/Image/Link一句话
     * @param text    Text分享文字
     * @param picUrl  Link分享图片的url或图片资源id
     * @param url     Link分享对应的url
     */
    public void shareWeixin(Activity act, String caption, String text, String picUrl,
                            String url) {
        // Only the two WeChat targets check installation first; if the app is missing, a toast is
        // shown and nothing is shared.
        if (!isInstalled(act, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.show(act, R.string.share_wechat_uninstall, 2000);
        } else {
            shareWeb(act, caption, text, picUrl, url, SHARE_MEDIA.WEIXIN);
        }
    }

    /**
     * 微信朋友圈（分享网页）
     *
     * @param caption Text/Image/Link一句话
     * @param text    Text分享文字
     * @param picUrl  Link分享图片的url或图片资源id
     * @param url     Link分享对应的url
     */
    public void shareWeixinCircle(Activity act, String caption, String text, String picUrl,
                                  String url) {
        if (!isInstalled(act, SHARE_MEDIA.WEIXIN_CIRCLE)) {
            ToastUtils.show(act, R.string.share_wechat_uninstall, 2000);
        } else {
            shareWeb(act, caption, text, picUrl, url, SHARE_MEDIA.WEIXIN_CIRCLE);
        }
    }

    /**
     * QQ（分享网页）
     *
     * @param caption Text/Image/Link一句话
     * @param text    Text分享文字
     * @param picUrl  Link分享图片的url或图片资源id
     * @param url     Link分享对应的url
     */
    public void shareQQ(Activity act, String caption, String text, String picUrl, String url) {
        // QQ and Qzone share the link without an installation check.
        shareWeb(act, caption, text, picUrl, url, SHARE_MEDIA.QQ);
    }

    /**
     * QQ空间（分享网页）
     *
     * @param caption Text/Image/Link一句话
     * @param text    Text分享文字
     * @param picUrl  Link分享图片的url或图片资源id
     * @param url     Link分享对应的url
     */
    public void shareQzone(Activity act, String caption, String text, String picUrl, String url) {
        shareWeb(act, caption, text, picUrl, url, SHARE_MEDIA.QZONE);
    }

    /**
     * 新浪微博（分享图片，文字后附上url）
     *
     * @param caption Text/Image/Link一句话
     * @param text    Text分享文字
     * @param picUrl  分享图片的url或图片资源id
     * @param url     分享对应的url
     */
    public void shareSina(Activity act, String caption, String text, String picUrl, String url) {
        // Weibo gets an image share whose text has the url appended after a comma. For example,
        // text "Hi" and url "u" give "Hi,u", and a null text becomes "null".
        StringBuffer shareContent = new StringBuffer().append(text).append(",").append(url);
        shareImage(act, caption, shareContent.toString(), picUrl, url, SHARE_MEDIA.SINA);
    }

    /**
     * 按类型分享
     *
     * @param type    分享平台类型
     * @param caption Text/Image/Link一句话
     * @param text    Text分享文字
     * @param picUrl  Link分享图片的url或图片资源id
     * @param url     Link分享对应的url
     */
    public void share(Activity act, int type, String caption, String text, String picUrl, String url) {

        // Each branch catches exceptions, such as a NumberFormatException from a non-numeric
        // picUrl, and only logs their message; unknown types do nothing.
        switch (type) {
            case WEIXIN:
                try {
                    shareWeixin(act, caption, text, picUrl, url);
                } catch (Exception e) {
                    Logger.getInstance().d(TAG, e.getMessage());
                }
                break;
            case WEIXIN_CIRCLE:
                try {
                    shareWeixinCircle(act, caption, text, picUrl, url);
                } catch (Exception e) {
                    Logger.getInstance().d(TAG, e.getMessage());
                }
                break;
            case QQ:
                try {
                    shareQQ(act, caption, text, picUrl, url);
                } catch (Exception e) {
                    Logger.getInstance().d(TAG, e.getMessage());
                }
                break;
            case QZONE:
                try {
                    shareQzone(act, caption, text, picUrl, url);
                } catch (Exception e) {
                    Logger.getInstance().d(TAG, e.getMessage());
                }
                break;
            case SINA:
                try {
                    shareSina(act, caption, text, picUrl, url);
                } catch (Exception e) {
                    Logger.getInstance().d(TAG, e.getMessage());
                }
                break;
        }
    }

    /**
     * Asks UMShareAPI whether the client app for the platform is installed on the device.
     */
    private boolean isInstalled(Activity act, SHARE_MEDIA shareMedia) {
        return UMShareAPI.get(act).isInstall(act, shareMedia);
    }

    private void shareWeb(Activity act, String caption, String text, String picUrl,
                          String url, SHARE_MEDIA shareMedia) {
        // Set before the action is built, so the listener's toasts and callback target this
        // activity.
        shareListener.context = act;

        com.umeng.socialize.ShareAction shareAction = new com.umeng.socialize.ShareAction(act);
        shareAction.setPlatform(shareMedia);
        shareAction.setCallback(shareListener);
        shareAction.withText(text);


        j web = new j(url);
        web.b(caption);
        // A picUrl containing "http" is loaded as a remote image. Any other non-empty value must
        // be an integer resource id, or Integer.parseInt throws; an empty picUrl shares the link
        // without an image.
        if (!TextUtils.isEmpty(picUrl)) {
            if (picUrl.contains("http")) {
                web.a(new UMImage(act, picUrl));
            } else {
                web.a(new UMImage(act, Integer.parseInt(picUrl)));
            }
        }
        web.a(text);
        shareAction.withMedia(web);
        shareAction.share();
    }

    private void shareImage(Activity act, String caption, String text, String picUrl, String url,
                            SHARE_MEDIA shareMedia) {
        shareListener.context = act;

        com.umeng.socialize.ShareAction shareAction = new com.umeng.socialize.ShareAction(act);
        shareAction.setPlatform(shareMedia);
        shareAction.setCallback(shareListener);
        shareAction.withText(text);

        UMImage image = null;
        // Applies the same picUrl rule as shareWeb, with the empty check done by
        // StringUtils.isEmpty.
        if (!StringUtils.isEmpty(picUrl)) {
            if (picUrl.contains("http")) {
                image = new UMImage(act, picUrl);
            } else {
                image = new UMImage(act, Integer.parseInt(picUrl));
            }
        }
        // Without a picture only the text set above is shared.
        if (image != null) {
            image.b(caption);
            image.a(text);
            shareAction.withMedia(image);
        }
        shareAction.share();
    }

    /**
     * Implemented by an activity to hear of share outcomes; the listener only ever calls it with
     * true, after a successful share.
     */
    public interface ShareCallback {
        void onShareResult(boolean success);

    }


    /**
     * SDK callbacks for every share; results show toasts on the stored context.
     */
    class ShareListener implements UMShareListener {

        public Context context;

        @Override
        public void onStart(SHARE_MEDIA platform) {
            Logger.getInstance().d(TAG, "[UMengShareListener - onStart] platform:" + platform);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Logger.getInstance().log(TAG, "[ShareUtil - onResult] platform: " + platform);
            // The WEIXIN_FAVORITE platform gets a favourite-saved toast instead of the share one.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                ToastUtils.show(context, R.string.favorite_success, 2000);
            } else {
                ToastUtils.show(context, R.string.share_success, 2000);
            }
            // Only success notifies a ShareCallback; errors and cancels show a toast alone.
            if (context instanceof ShareCallback) {
                ((ShareCallback) context).onShareResult(true);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            t.printStackTrace();
            ToastUtils.show(context, R.string.share_failed, 2000);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.show(context, R.string.share_cancel, 2000);
        }
    }


}
