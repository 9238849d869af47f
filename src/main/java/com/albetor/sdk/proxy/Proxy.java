package com.albetor.sdk.proxy;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.albetor.sdk.core.ProxyException;
import com.albetor.sdk.tcp.TcpRecord;

import java.io.IOException;
import java.net.Socket;
import java.text.MessageFormat;

/**
 * Maa proxy module, providing a set of static global methods to
 * start the proxy and query proxy states.
 */
public class Proxy {
    private static final String TAG = "MAA";
    private static final String VERSION = "4.0.1.289";

    /**
     * Null until start succeeds. Until then every call here is a no-op or returns null.
     */
    private static ProxyAgent engine;
    private static boolean webviewSupported = false;
    private static ProxyOptions settings = new ProxyOptions();

    public static void addTcpMark(TcpRecord.Mark mark) {
        if (engine != null) {
            engine.getTcpRecord().add(mark);
        }
    }

    /**
     * Close a proxied socket, which should be thread safe!
     */
    public synchronized static void close(Socket socket) throws IOException {
        if (engine != null) {
            try {
                engine.closeSocket(socket);
            } catch (Throwable t) {
                // ignore
            }
        }
    }

    /**
     * Connect to the target address using the maa engine,
     */
    public synchronized static Socket connect(String host, int port, int timeout) {
        Socket socket = null;

        if (engine != null) {
            try {
                socket = engine.openSocket(host, port, timeout);
            } catch (Throwable e) {
                // ignore
            }
        }

        return socket;
    }

    /**
     * Get the address of the proxy entry.
     */
    public static Address getAddress() {
        Address addr = null;

        if (engine != null) {
            try {
                addr = engine.getProxyAddress();
            } catch (Throwable t) {
                // ignore
            }
        }

        return addr;
    }

    /**
     * Rewrite the url using the maa proxy address
     */
    public static String getProxifiedUrl(String url) {
        // Null or empty input and a missing proxy address both return the url unchanged.
        if (!TextUtils.isEmpty(url)) {
            Address addr = getAddress();
            if (addr != null) {
                String protocol = "";
                int pos = url.indexOf("://");
                if (pos != -1) {
                    protocol = url.substring(0, pos + 3);
                    url = url.substring(pos + 3);
                }

                // The port is passed as a string, because MessageFormat would format a number with
                // locale grouping, such as "8,123".
                url = MessageFormat.format("{0}{1}:{2}/{3}", protocol, addr.getHost(), String.valueOf(addr.getPort()), url);
            }
        }
        return url;
    }

    /**
     * Get the maa proxy version
     */
    public static String getVersion() {
        return VERSION;
    }

    /**
     * Start the maa proxy service.
     *
     * Returns 0 when started or already running, the exception's code
     * when the proxy failed to initialize, or -6 on any other error.
     */
    public synchronized static int start(Context ctx) {
        int error = 0;

        if (engine != null) {
            Log.d(TAG, "Maa proxy is already running.");
        } else {
            // On failure engine stays null, so a later start tries again.
            try {
                engine = ProxyAgent.start(ctx, webviewSupported, settings);
            } catch (ProxyException e) {
                Log.e(TAG, "Fialed to initialize the proxy: " + e.getMessage());
                error = e.getCode();
            } catch (Throwable t) {
                Log.e(TAG, "Error occurred while starting the Maa proxy:" + t.getMessage());
                error = -6;
            }
        }

        return error;
    }

    public synchronized static void stop() {
    }

    /**
     * Support proxy in webview, optional
     */
    public static void supportWebview(Context ctx) {
        // The flag is set even before start, so a later start passes it to ProxyAgent.start.
        webviewSupported = true;
        if (engine != null) {
            try {
                engine.enable(ctx);
            } catch (Throwable e) {
                // ignore
            }
        }
    }

    public final static class ProxyOptions {
        public String userName = null;
        public String password = null;
    }
}
