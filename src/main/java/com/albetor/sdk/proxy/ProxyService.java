/*
 * Drives a native HttpHandler thread that serves the proxy, feeding it settings that
 * SettingsBuilder builds from the agent. start pushes every setting type, starts the thread and
 * polls until the native side reports a proxy port. restart re-pushes settings with reset and
 * restarts the tunnel, reconfigure restarts the tunnel and refreshes domains and signal level, and
 * stop shuts the server down and clears the handler. Because stop nulls the handler and only stop
 * checks for null, the other instance methods must run before stop, and start can run only once
 * per instance.
 */
package com.albetor.sdk.proxy;

import com.albetor.android.matoid.service.mtunnel.HttpHandler;
import com.albetor.sdk.core.SettingsBuilder;

public final class ProxyService {
    private static final String LOG_TAG = "";

    private static final int POLL_INTERVAL_MILLIS = 50;
    private static final int WAIT_TIMEOUT_MILLIS = 2000;
    private static final int FIRST_JOIN_MILLIS = 10;
    private static final int STOP_TIMEOUT_MILLIS = 5000;

    private static int CODE_UNAVAILABLE = 1;
    private static int CODE_INTERRUPTED = 2;
    private static int CODE_TIMEOUT = 3;

    private final SettingsBuilder adapter;
    private HttpHandler service;

    public ProxyService(ProxyAgent engine) {
        service = new HttpHandler();
        adapter = new SettingsBuilder(engine);
    }

    private static int lastCode;

    private static int getNativeVersion() {
        return HttpHandler.getNativeVersion();
    }

    public static void setNativeLevel(int level) {
        HttpHandler.setSignalStrength(level);
    }

    private void pushSetting(int type, boolean reset) {
        byte[] settings = adapter.buildSettings(type);
        if (settings != null) {
            service.applySettings(settings, type, reset);
        }
    }

    /**
     * Returns the native proxy port; awaitStartup treats zero or less as not yet bound.
     */
    public static int getNativeStatus() {
        return HttpHandler.getProxyPort();
    }

    /**
     * Asks the native side to drop its recorded original destination address for the given port.
     */
    public static void setNativeStatus(int port) {
        HttpHandler.removeOriginalDestAddr(port);
    }

    private void pushAllSettings(boolean reset) {
        String message = "set settings to service, reset: " + reset;

        // Types are pushed in the order 0, 2, 3, 4, then 1; any type for which the builder returns
        // null is skipped.
        pushSetting(0, reset);
        pushSetting(2, reset);
        pushSetting(3, reset);
        pushSetting(4, reset);
        pushSetting(1, reset);
    }

    private void pushDomains() {
        String[] domains = adapter.getDomains();
        service.applyCustomHeaders(domains, domains.length);
    }

    /**
     * Waits until the native service reports a proxy port: 0 once it does,
     * CODE_INTERRUPTED if interrupted or the service died, CODE_TIMEOUT otherwise.
     */
    private int awaitStartup() {
        int code = CODE_TIMEOUT;

        try {
            // join returns early only if the thread dies, so this waits up to 10 ms before polling
            // begins.
            service.join(FIRST_JOIN_MILLIS);
        } catch (InterruptedException e) {
            return CODE_INTERRUPTED;
        }

        // With a 2000 ms budget and 50 ms polls, this loop runs at most 40 times.
        int iterations = WAIT_TIMEOUT_MILLIS / POLL_INTERVAL_MILLIS;
        for (int i = 0; i < iterations; ++i) {
            if (service.isAlive()) {
                if (HttpHandler.getProxyPort() <= 0) {
                    // An interrupt during a poll is swallowed and polling continues, unlike the
                    // first join, which returns CODE_INTERRUPTED.
                    try {
                        service.join(POLL_INTERVAL_MILLIS);
                    } catch (InterruptedException e) {
                        /* ignore */
                    }
                    continue;
                }

                code = 0;
            } else {
                // The thread ended before reporting a port; this is reported with the same code as
                // an interruption.
                code = CODE_INTERRUPTED;
            }
            break;
        }

        return code;
    }

    final public int start() {
        int code;
        // Without the native layer, no settings are pushed and the thread is not started; the
        // caller gets CODE_UNAVAILABLE (1).
        if (!HttpHandler.isNativeReady()) {
            code = CODE_UNAVAILABLE;
        } else {
            pushAllSettings(false);
            // Thread.start throws if called twice, so start cannot be repeated on the same
            // handler.
            service.start();

            long startTime = System.currentTimeMillis();
            code = awaitStartup();
            long endTime = System.currentTimeMillis();
            String message = "service startup time used: " + (endTime - startTime);
        }
        return code;
    }

    final public String rewriteUrl(final String originalUrl) {
        final String uniqueUrl = service.queryAuthString(originalUrl);

        return uniqueUrl;
    }

    final public void setViaProxy(boolean viaProxy) {
        String message = "setViaProxy: " + viaProxy;

        // The native flag is inverted: viaProxy true disables bypassing the remote proxy.
        service.setBypassRemoteProxyEnabled(!viaProxy);
    }

    final public void stop() {
        if (service != null) {
            // Stops the native server first so the thread can finish, then waits up to 5 seconds
            // for it.
            service.stopNativeServer();

            try {
                service.join(STOP_TIMEOUT_MILLIS);
            } catch (InterruptedException e) {
                String message = "service interrupted when join: " + e.getMessage();
            }

            // A thread still alive after the wait, or after an interrupted join, is interrupted;
            // the handler is cleared either way.
            if (service.isAlive()) {
                service.interrupt();
            }

            service = null;
        }
    }

    final public void restart() {
        pushAllSettings(true);
        service.restartTunnel(true);
    }

    final public void reconfigure() {
        service.restartTunnel(false);
        pushDomains();
        // The level comes from the adapter's current config and goes to the same native setter as
        // setNativeLevel.
        setNativeLevel(adapter.getConfig().getLevel());
    }
}
