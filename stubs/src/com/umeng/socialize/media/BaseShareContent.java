// Stand-in for the umeng social SDK 4.x's BaseShareContent (obfuscated setter names, as the app
// calls them): holds a share's title, link, image and text.
package com.umeng.socialize.media;

public class BaseShareContent implements UMediaObject {

    private String title;
    private String targetUrl;
    private UMImage image;
    private String text;

    /** Title. */
    public void a(String title) {
        this.title = title;
    }

    /** Link. */
    public void d(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    /** Image. */
    public void a(UMImage image) {
        this.image = image;
    }

    /** Text. */
    public void b(String text) {
        this.text = text;
    }
}
