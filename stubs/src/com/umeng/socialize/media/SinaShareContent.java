// Stand-in for the umeng social SDK 4.x's SinaShareContent: the share content for Sina.
package com.umeng.socialize.media;

public class SinaShareContent extends BaseShareContent {
}
