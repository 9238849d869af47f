// Stand-in for the umeng social SDK 4.x's WeiXinShareContent: the share content for WeChat.
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

public class WeiXinShareContent extends BaseShareContent {
}
