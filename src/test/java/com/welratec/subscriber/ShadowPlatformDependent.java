package com.welratec.subscriber;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test host (named in robolectric.properties): RxJava 1 reads android.os.Build$VERSION through the
 * JVM's system class loader, where the plain android-all class can't start (its system properties
 * are native). Skipping that read leaves RxJava taking the host for a plain JVM (API version 0).
 */
@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
public class ShadowPlatformDependent {
    @Implementation
    protected static void __staticInitializer__() {
    }
}
