/*
 * Builds share content for one of five target platforms and posts it through a single static
 * UMSocialService, reporting the result to a context that implements ShareCallback. share()
 * dispatches on the PLATFORM_ constant. The WEIXIN, WEIXIN_CIRCLE and QQ paths post straight away,
 * while QZONE and SINA go through authorizeThenPost, which may first start authorization and let
 * AuthListener call postShare later. Every path uses fillContent to copy title, link, optional
 * image and text onto the content object, and postShare always attaches a SharePostListener, which
 * turns the status code into the success flag.
 */
package com.welratec.subscriber.share;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.welratec.subscriber.app.ApiConfig;
import com.welratec.subscriber.app.AppConstants;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.wxapi.WXConfig;
import com.welratec.subscriber.wxapi.WXEntryActivity;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.sso.i_2;
import com.umeng.socialize.utils.j_2;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

/**
 * <p/>
 * 实现了分享帧框的调用及回调
 */
public class ShareUtil {

    private static final String TAG = "ShareUtil";

    public static final int PLATFORM_WEIXIN = 0;
    public static final int PLATFORM_WEIXIN_CIRCLE = 1;
    public static final int PLATFORM_SINA = 2;
    public static final int PLATFORM_QQ = 3;
    public static final int PLATFORM_QZONE = 4;

    /**
     * Created once when the class loads and shared by every share path. Authorization requests and
     * posts both go through this one object.
     */
    private static final UMSocialService socialService = com.umeng.socialize.controller.a_2
            .a("com.umeng.share", RequestType.SOCIAL);

    /**
     * Not registered anywhere; the listeners test the Context passed to share with instanceof and
     * call this only when it matches.
     */
    public interface ShareCallback {
        /**
         * 分享操作完成时.
         *
         * @param success 是否分享成功
         */
        void onShareResult(boolean success);
    }

    /**
     * Returns a display label for a PLATFORM_ constant, or null for any other value. For example,
     * 2 gives the Sina label and 7 gives null.
     */
    public static String getPlatformName(int platform) {
        String name = null;
        switch (platform) {
            case PLATFORM_WEIXIN:
                name = "微信分享";
                break;
            case PLATFORM_WEIXIN_CIRCLE:
                name = "微信朋友圈分享";
                break;
            case PLATFORM_SINA:
                name = "新浪微博分享";
                break;
            case PLATFORM_QQ:
                name = "QQ分享";
                break;
            case PLATFORM_QZONE:
                name = "QQ空间分享";
                break;
        }
        return name;
    }

    /**
     * Eager singleton; the class has no instance fields, so the shared instance carries nothing
     * from one share to the next.
     */
    private static ShareUtil instance = new ShareUtil();

    public static ShareUtil getInstance() {
        return instance;
    }

    public void shareToWeixin(Context context, String title, String weblink,
                              String imageUrl, String content) {

        // Both WeChat paths set the shared static WXEntryActivity.authMode to 1 before building
        // the handler from WXConfig.APP_ID and ApiConfig.WX_APP_SECRET.
        WXEntryActivity.authMode = 1;
        com.umeng.socialize.weixin.a.a_2 wx = new com.umeng.socialize.weixin.a.a_2(
                context, WXConfig.APP_ID, ApiConfig.WX_APP_SECRET);
        wx.i();

        WeiXinShareContent wxContent = new WeiXinShareContent();
        fillContent(context, wxContent, title, weblink, imageUrl, content);
        // WeChat content is posted directly with postShare, without the authorizeThenPost check
        // used for QZONE and SINA.
        postShare(context, SHARE_MEDIA.WEIXIN, wxContent);
    }

    public void shareToWeixinCircle(Context context, String title,
                                    String weblink, String imageUrl, String content) {

        WXEntryActivity.authMode = 1;
        com.umeng.socialize.weixin.a.a_2 wx = new com.umeng.socialize.weixin.a.a_2(
                context, WXConfig.APP_ID, ApiConfig.WX_APP_SECRET);
        // Differs from shareToWeixin only in calling wx.d(true) before i() and in using
        // CircleShareContent with SHARE_MEDIA.WEIXIN_CIRCLE.
        wx.d(true);
        wx.i();

        CircleShareContent circleContent = new CircleShareContent();
        fillContent(context, circleContent, title, weblink, imageUrl, content);
        postShare(context, SHARE_MEDIA.WEIXIN_CIRCLE, circleContent);
    }

    /**
     * Takes an Activity because the i_2 handler is built from one; share() casts its Context to
     * obtain it.
     */
    public void shareToQQ(Activity activity, String title, String weblink,
                          String imageUrl, String content) {

        i_2 qqSsoHandler = new i_2(activity,
                AppConstants.tencentAppId, AppConstants.qqAppSecret);
        qqSsoHandler.i();

        QQShareContent qqShareContent = new QQShareContent();
        fillContent(activity, qqShareContent, title, weblink, imageUrl, content);
        postShare(activity, SHARE_MEDIA.QQ, qqShareContent);
    }

    public void shareToQZone(Activity activity, String title, String weblink,
                             String imageUrl, String content) {

        com.umeng.socialize.sso.b_2 qqSsoHandler = new com.umeng.socialize.sso.b_2(
                activity, AppConstants.tencentAppId, AppConstants.qqAppSecret);
        qqSsoHandler.i();

        QZoneShareContent qzoneContent = new QZoneShareContent();
        fillContent(activity, qzoneContent, title, weblink, imageUrl, content);
        // Unlike the QQ path, QZone content goes through authorizeThenPost, so it may only be
        // posted after AuthListener's Bundle callback.
        authorizeThenPost(activity, SHARE_MEDIA.QZONE, qzoneContent);
    }

    public void shareToSina(Context context, String title, String weblink,
                            String imageUrl, String content) {

        SinaShareContent sinaContent = new SinaShareContent();
        // The weblink slot receives weblink and content joined by a comma, so "link" and "text"
        // give "link,text", while the text slot still gets content alone. A null content appears
        // as "null", and no SSO handler is built on this path.
        fillContent(context, sinaContent, title, weblink + "," + content, imageUrl, content);
        authorizeThenPost(context, SHARE_MEDIA.SINA, sinaContent);
    }

    /**
     * 分享
     */
    public void share(Context context, int platform, String title,
                      String weblink, String imageUrl, String content) {

        // Any platform value outside 0 to 4 matches no case, so nothing is shared or logged.
        try {
            switch (platform) {
                case PLATFORM_WEIXIN:
                    shareToWeixin(context, title, weblink, imageUrl, content);
                    break;
                case PLATFORM_WEIXIN_CIRCLE:
                    shareToWeixinCircle(context, title, weblink, imageUrl,
                            content);
                    break;
                case PLATFORM_SINA:
                    shareToSina(context, title, weblink, imageUrl, content);
                    break;
                case PLATFORM_QQ: {
                    // The QQ and QZONE cases cast the context to Activity. A non-Activity context
                    // throws ClassCastException, which the catch below logs instead of
                    // propagating.
                    Activity activity = (Activity) context;
                    shareToQQ(activity, title, weblink, imageUrl, content);
                }
                break;
                case PLATFORM_QZONE: {
                    Activity activity = (Activity) context;
                    shareToQZone(activity, title, weblink, imageUrl, content);
                }
                break;
            }
        } catch (Exception e) {
            // Exceptions are only logged through LogManager with the tag "share", and no
            // ShareCallback is told. Nothing is printed until LogManager.init has set a level.
            LogManager.getInstance().error("share", e.getMessage());
        }
    }

    /**
     * Passes title to content.a, weblink to content.d and text to content.b, then returns the same
     * object it was given. An image is added only when imageUrl is neither null nor empty, as
     * judged by TextUtils.isEmpty.
     */
    private UMediaObject fillContent(Context context,
                                     BaseShareContent content, String title, String weblink,
                                     String imageUrl, String text) {
        content.a(title);
        content.d(weblink);
        if (!TextUtils.isEmpty(imageUrl)) {
            content.a(new UMImage(context, imageUrl));
        }
        content.b(text);
        return content;
    }

    private void authorizeThenPost(Context context, SHARE_MEDIA platform,
                                   UMediaObject content) {
        // The boolean returned by j_2.a for this context and platform picks the path: true posts
        // at once, while false starts the AuthListener flow.
        boolean isOAuthed = j_2.a(context, platform);

        if (isOAuthed) {
            postShare(context, platform, content);

        } else {
            // 发起授权, 授权成功后调用postShare()进行分享
            socialService.c().p();
            socialService.a(context, platform,
                    new AuthListener(this, context, platform, content));
        }
    }

    /**
     * Package-private so AuthListener can reach it. It hands the content to the shared
     * socialService and then starts the post with a new SharePostListener bound to the same
     * context, which later reports the outcome by toast and ShareCallback.
     */
    final void postShare(Context context, SHARE_MEDIA platform, UMediaObject content) {
        socialService.a(content);
        socialService.c().p();
        socialService.b(context, platform, new SharePostListener(this,
                context));
    }
}
