/*
 * Holds a static init method with an empty body; the private constructor blocks instances.
 */
package com.albetor.android.matoid.service.mtunnel;

public final class MtunnelUtils {
    private MtunnelUtils() {}


    public static void init() {
    }
}
