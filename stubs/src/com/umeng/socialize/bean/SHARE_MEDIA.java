// Stand-in for the umeng social SDK's SHARE_MEDIA (4.x and 6.x alike): the platforms the app shares
// to and signs in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE
}
