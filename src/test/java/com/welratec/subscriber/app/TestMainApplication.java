package com.welratec.subscriber.app;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.loopj.android.http.AsyncHttpClient;

import androidx.test.platform.app.InstrumentationRegistry;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test host: Robolectric runs the manifest's application under this name ("Test" before it). At a
 * test's end it lets the test's requests answer, then closes the screens that the test left open, as
 * leaving them does: Robolectric keeps them, and their timers (the home countdown, the code buttons)
 * went on posting to the main looper while the next test's application was being set up.
 */
public class TestMainApplication extends MainApplication implements TestLifecycleApplication,
        android.app.Application.ActivityLifecycleCallbacks {
    /** Open screens and how far each came: 0 created, 1 started, 2 resumed. */
    private final Map<Activity, Integer> open = new LinkedHashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void afterTest(Method method) {
        // First the answers of requests still on their way arrive: closing a screen aborts its own.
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
        List<Activity> screens = new ArrayList<>(open.keySet());
        Collections.reverse(screens);
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        for (Activity screen : screens) {
            int state = open.get(screen);
            if (state == 2) {
                instrumentation.callActivityOnPause(screen);
            }
            if (state >= 1) {
                instrumentation.callActivityOnStop(screen);
            }
            instrumentation.callActivityOnDestroy(screen);
        }
        // and takes their windows (dialogs too) off the screen, so a late answer lays out nothing
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (View window : new ArrayList<View>(ReflectionHelpers.<List<View>>getField(windows, "mViews"))) {
            windows.removeView(window, true);
        }
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        open.put(activity, 0);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        open.put(activity, 1);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        open.put(activity, 2);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        open.put(activity, 1);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        open.put(activity, 0);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        open.remove(activity);
    }
}
