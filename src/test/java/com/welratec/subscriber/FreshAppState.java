package com.welratec.subscriber;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test host (META-INF/services), run before each test's application is created. Robolectric starts
 * an application per test in one process, so state that the app keeps per process carries over:
 * both tracker managers are singletons that every application start appends its trackers to (the
 * n-th test would send each event n times), and the preferences singleton would keep the last
 * test's application and what it stored.
 */
public class FreshAppState implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        ReflectionHelpers.setStaticField(com.welratec.subscriber.tracker.TrackerManager.class, "INSTANCE",
                ReflectionHelpers.callConstructor(com.welratec.subscriber.tracker.TrackerManager.class));
        ReflectionHelpers.setStaticField(com.welratec.lib.tracker.TrackerManager.class, "instance",
                ReflectionHelpers.callConstructor(com.welratec.lib.tracker.TrackerManager.class));
        ReflectionHelpers.setStaticField(com.welratec.subscriber.app.AppPreferences.class, "instance", null);
    }
}
