// Stand-in for the umeng social SDK 4.x's QQShareContent: the share content for QQ.
package com.umeng.socialize.media;

public class QQShareContent extends BaseShareContent {
}
