package com.welratec.subscriber;

import com.loopj.android.http.AsyncHttpClient;

import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test host (META-INF/services), run before each test's application is created. Robolectric starts
 * an application per test in one process, so state that the app keeps per process carries over:
 * both tracker managers are singletons that every application start appends its trackers to (the
 * n-th test would send each event n times), and the answers of the last test's requests that are
 * still on their way would run their callbacks in this test.
 */
public class FreshAppState implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        ReflectionHelpers.setStaticField(com.welratec.subscriber.tracker.TrackerManager.class, "INSTANCE",
                ReflectionHelpers.callConstructor(com.welratec.subscriber.tracker.TrackerManager.class));
        ReflectionHelpers.setStaticField(com.welratec.lib.tracker.TrackerManager.class, "instance",
                ReflectionHelpers.callConstructor(com.welratec.lib.tracker.TrackerManager.class));
        long end = System.currentTimeMillis() + 10000;
        for (Class<?> owner : new Class<?>[] {com.welratec.subscriber.util.RemoteDataManager.class,
                com.welratec.subscriber.util.AppUtils.class, com.welratec.mobile.passport.PassportClient.class}) {
            AsyncHttpClient client = ReflectionHelpers.getStaticField(owner, "client");
            ThreadPoolExecutor pool = (ThreadPoolExecutor) client.getThreadPool();
            while (pool.getActiveCount() > 0 && System.currentTimeMillis() < end) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        ShadowPausedLooper.resetLoopers();
    }
}
