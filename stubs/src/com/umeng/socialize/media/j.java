// Stand-in for the umeng social SDK 6.x's web page media under the obfuscated name the app calls
// ("j"): a link with a title, a thumbnail and a description.
package com.umeng.socialize.media;

public class j implements UMediaObject {

    private final String url;
    private String title;
    private UMImage thumb;
    private String description;

    public j(String url) {
        this.url = url;
    }

    /** Title. */
    public void b(String title) {
        this.title = title;
    }

    /** Thumbnail. */
    public void a(UMImage thumb) {
        this.thumb = thumb;
    }

    /** Description. */
    public void a(String description) {
        this.description = description;
    }
}
