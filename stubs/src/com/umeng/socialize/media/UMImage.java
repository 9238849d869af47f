// Stand-in for the umeng social SDK's UMImage (obfuscated setter names, as the app calls them): an
// image by URL or resource id, with a title and a description.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage implements UMediaObject {

    private final String url;
    private final int resId;
    private String title;
    private String description;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
    }

    /** Title. */
    public void b(String title) {
        this.title = title;
    }

    /** Description. */
    public void a(String description) {
        this.description = description;
    }
}
