// Stand-in for the umeng social SDK's UMediaObject: the common type of share contents and media.
package com.umeng.socialize.media;

public interface UMediaObject {
}
