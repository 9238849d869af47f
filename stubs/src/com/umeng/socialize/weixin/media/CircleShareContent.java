// Stand-in for the umeng social SDK 4.x's CircleShareContent: the share content for WeChat Moments.
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

public class CircleShareContent extends BaseShareContent {
}
