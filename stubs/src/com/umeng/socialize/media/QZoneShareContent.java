// Stand-in for the umeng social SDK 4.x's QZoneShareContent: the share content for QZone.
package com.umeng.socialize.media;

public class QZoneShareContent extends BaseShareContent {
}
