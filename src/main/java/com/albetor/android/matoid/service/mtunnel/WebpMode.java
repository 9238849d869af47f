/*
 * Defines three WebP modes as shared singletons with ids 0 to 2. fromId converts an id back to its
 * instance, and a(int) forwards to fromId for the e_2 side.
 */
package com.albetor.android.matoid.service.mtunnel;

import com.google.a.e_2;

public final class WebpMode extends e_2 {
    private static int ORDINAL_WEBP_NONE = 0;
    private static int ORDINAL_WEBP_NOALPHA = 1;
    private static int ORDINAL_WEBP_ALL = 2;
    public static final WebpMode WEBP_NONE = new WebpMode(0, "WEBP_NONE");
    public static final WebpMode WEBP_NOALPHA = new WebpMode(1, "WEBP_NOALPHA");
    public static final WebpMode WEBP_ALL = new WebpMode(2, "WEBP_ALL");
    private static WebpMode[] VALUES = {WebpMode.WEBP_NONE, WebpMode.WEBP_NOALPHA, WebpMode.WEBP_ALL};

    private WebpMode(int id, String name) {
        super(id, name);
    }

    /**
     * 0 gives WEBP_NONE, 1 WEBP_NOALPHA and 2 WEBP_ALL; any other id throws
     * IllegalArgumentException.
     */
    public static WebpMode fromId(int id) {
        WebpMode result;
        switch(id) {
            case 0: {
                result = WebpMode.WEBP_NONE;
                break;
            }
            case 1: {
                result = WebpMode.WEBP_NOALPHA;
                break;
            }
            case 2: {
                result = WebpMode.WEBP_ALL;
                break;
            }
            default: {
                throw new IllegalArgumentException(Integer.toString(id));
            }
        }

        return result;
    }

    /**
     * Returns the shared array itself, so a caller's change to it is seen by every later call.
     */
    public static WebpMode[] getValues() {
        return WebpMode.VALUES;
    }

    @Override
    public final e_2 a(int id) {
        return WebpMode.fromId(id);
    }
}
