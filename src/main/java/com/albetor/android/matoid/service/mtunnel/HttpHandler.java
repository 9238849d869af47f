/*
 * Loads a native tunnel library and wraps its entry points. initialize records the app files
 * directory, copies the wspx.tmp asset there, then extracts the libwsld.tmp asset to libwsld.so
 * and loads it with System.load. The static nativeReady flag is set at the start of initialize and
 * cleared again if loading fails. Every native wrapper checks that flag first and returns early,
 * or returns null or -1, while the library is not loaded. Static methods also keep a map from
 * client id to original "host:port" destination and a signal strength value, both in concurrent
 * containers.
 */
package com.albetor.android.matoid.service.mtunnel;

import android.content.Context;

import com.albetor.sdk.proxy.ProxyAgent;
import com.albetor.sdk.utils.AndroidUtils;
import com.albetor.sdk.utils.ErrorLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class HttpHandler extends Thread {
    private static final String TAG = "";

    /**
     * Gates every native call below. Calling a native method before System.load succeeds would
     * throw UnsatisfiedLinkError.
     */
    private static boolean nativeReady = false;

    /**
     * Maps client id to destination text. A ConcurrentHashMap, so puts, gets and removes from
     * several threads need no extra locking.
     */
    private static Map<Integer, String> originalDestAddrs = new ConcurrentHashMap<Integer, String>();
    private static AtomicInteger signalStrength = new AtomicInteger();

    /**
     * Set by initialize and empty until then. With an empty value, the wspx.tmp path built from it
     * would be "/wspx.tmp".
     */
    private static String filesDirPath = "";
    private static boolean initialized = true;
    private static boolean started;

    private static native int getBindPort();

    private static void putOriginalDestAddr(String str, int id) {
        originalDestAddrs.put(id, str);
    }

    private static void clearOriginalDestAddrs() {
        originalDestAddrs.clear();
    }

    private native String getAuthString(String url);

    private native void handleHTTP();

    private native void resetCustomHeaders(String headers[], int numHeaders);

    private native void setBypassRemoteProxy(boolean bypass);

    private native void setSettings(byte[] setting, int compressionLevel, boolean forceSsl);

    private native void stopServer();

    private native void resetTunnel(boolean sslEnabled);

    private static native int getVersion();

    /**
     * Deletes any earlier wspx.tmp, then streams the asset of the same name into the app files
     * directory in 1 KB chunks, using openFileOutput with private mode 0. IOExceptions are
     * swallowed: a missing asset throws before the output is opened, so no file is left.
     */
    private static void copyWspxTmpFile(Context context) {
        FileOutputStream outputStream = null;
        String filePath = new StringBuilder(String.valueOf(HttpHandler.getFilesDir())).append(File.separator).append(
                "wspx.tmp").toString();
        File file = new File(filePath);
        if(file.exists()) {
            String tag = TAG;
            new StringBuilder(String.valueOf("wspx.tmp")).append(" already exists delete it").toString();
            // A failed delete is not fatal, because openFileOutput without append mode truncates
            // and overwrites the file.
            if(!file.delete()) {
                tag = TAG;
                new StringBuilder("failed to delete ").append("wspx.tmp").toString();
            }
        }

        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(MessageFormat.format("{0}/wspx.tmp", AndroidUtils.getAssetDir()));
            outputStream = context.openFileOutput("wspx.tmp", 0);
            byte[] buffer = new byte[1024];
            while(true) {
                int read = inputStream.read(buffer);
                if(read == -1) {
                    break;
                }

                outputStream.write(buffer, 0, read);
            }

            outputStream.flush();
        }
        catch(IOException ignored){
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }

                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException ignored) {}
        }
    }

    /**
     * Creates parent directories, then copies the libwsld.tmp asset into the given file through an
     * 8 KB buffer. Returns true only after the whole copy finishes. Any exception, such as a
     * missing asset or an unwritable directory, yields false and may leave a partial file, which
     * loadLibrary then deletes. Each stream is closed in its own try, so one failing close does
     * not skip the other.
     */
    private static boolean extractLibraryFile(Context context, File file) {
        FileOutputStream fileOutputStream = null;
        boolean bugFixed = false;
        InputStream inputStream = null;
        try {
            file.getParentFile().mkdirs();
            fileOutputStream = new FileOutputStream(file);

            String assetDir = AndroidUtils.getAssetDir();

            inputStream = context.getAssets().open(new StringBuilder(String.valueOf(assetDir)).append("/libwsld.tmp").toString());

            byte[] buf = new byte[8192];
            while (true) {
                int read = inputStream.read(buf);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buf, 0, read);
            }
            bugFixed = true;
        } catch (Exception ex) {
            String tag = TAG;
        }
        finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
        }

        return bugFixed;
    }

    /**
     * Returns "" rather than null for an unknown client id.
     */
    public static String getOriginalDestAddr(int clientId) {
        String originalDestAddr = originalDestAddrs.get(clientId);
        return originalDestAddr != null ? originalDestAddr : "";
    }

    public static void setSignalStrength(int strength) {
        signalStrength.set(strength);
    }

    /**
     * Joins host and port with a colon. For example, host "h", port 8080 and client 7 store 7 ->
     * "h:8080". A later call for the same id replaces the earlier entry.
     */
    public static void registerOriginalDestAddr(String host, int port, int clientId) {
        String destAddr = new StringBuilder(String.valueOf(host)).append(":").append(port).toString();
        originalDestAddrs.put(clientId, destAddr);
    }

    /**
     * Removing an id that is not present does nothing.
     */
    public static void removeOriginalDestAddr(int clientId) {
        if (originalDestAddrs.containsKey(clientId)) {
            originalDestAddrs.remove(Integer.valueOf(clientId));
        }
    }

    public static String getFilesDir() {
        return filesDirPath;
    }

    /**
     * Returns 3 when no ProxyAgent instance exists; otherwise returns the integer value of the
     * agent's current network state.
     */
    public static int getNetworkState() {
        ProxyAgent proxyAgent = ProxyAgent.getInstance();
        int ret = 3;
        if (proxyAgent == null) {
            String tag = TAG;
        } else {
            ret = proxyAgent.getNetworkState().getValue();
        }
        return ret;
    }

    public static int getFreeMemory() { return 0;}

    public static int getCpuUsage() {
        return 0;
    }

    public static int getSignalStrength() {
        return signalStrength.get();
    }

    /*
     * @see java.lang.Thread#run()
     */
    @Override
    public void run() {
        // Without the library, the thread ends at once. handleHTTP runs on this thread, and a
        // RuntimeException from it is caught, so the thread ends without propagating it.
        if (!nativeReady) {
            return;
        }

        try {
            handleHTTP();
        } catch (RuntimeException e) {
            String tag = TAG;
            String message = "handle http error: " + e.getMessage();
        }
        String tag = TAG;
    }

    /**
     * query authorizing string
     *
     * @return authorizing string or null if not ready
     */
    public final String queryAuthString(String destAddress) {
        // A null result means the library is not loaded, not that the auth string is empty.
        if (!nativeReady) {
            return null;
        }

        return getAuthString(destAddress);
    }


    public final void setBypassRemoteProxyEnabled(boolean enabled) {
        if (!nativeReady) {
            return;
        }

        setBypassRemoteProxy(enabled);
    }

    /**
     * apply proxy settings
     */
    public final void applySettings(byte[] setting, int compressionLevel,
                                    boolean sslEnabled) {
        if (!nativeReady) {
            return;
        }

        setSettings(setting, compressionLevel, sslEnabled);
    }

    /**
     * apply custom http headers
     */
    public final void applyCustomHeaders(String[] headers, int numHeaders) {
        if (!nativeReady) {
            return;
        }

        resetCustomHeaders(headers, numHeaders);
    }

    /**
     * stop native mtunnel server
     */
    public final void stopNativeServer() {
        // Any Exception from stopServer is caught and discarded, so this method never throws, and
        // a failed stop is not reported to the caller.
        if (!nativeReady) {
            return;
        }
        String tag = TAG;
        try {
            stopServer();
            tag = TAG;
        } catch (Exception e) {
            tag = TAG;
            String message = "Failed to stop native mtunnel: " + e.getMessage();
        }
    }

    /**
     * restart native mtunnel
     */
    public final void restartTunnel(boolean forceSsl) {
        if (!nativeReady) {
            return;
        }

        resetTunnel(forceSsl);
    }

    public static boolean isNativeReady() {
        return nativeReady;
    }

    public static int getNativeVersion() {
        // -1 stands for "library not loaded", because getVersion is native and cannot run before
        // the load.
        return nativeReady ? getVersion() : -1;
    }

    public static void onNdkCrashed() {
        String tag = TAG;
        ErrorLogger.getInstance().handleNdkCrash();
    }

    public static int getProxyPort() {
        // Same rule as getNativeVersion: -1 until the native library is loaded.
        return nativeReady ? getBindPort() : -1;
    }

    /**
     * Order matters here. The files path is recorded first, because getFilesDir feeds the wspx.tmp
     * path. Then the asset is copied with the same steps as copyWspxTmpFile, and then the library
     * is loaded. A copy failure does not change the result; only loadLibrary decides the returned
     * flag.
     */
    public static boolean initialize(Context context) {
        FileOutputStream outputStream = null;
        HttpHandler.nativeReady = true;
        HttpHandler.filesDirPath = context.getFilesDir().getAbsolutePath();
        String filePath = new StringBuilder(String.valueOf(HttpHandler.getFilesDir())).append(File.separator).append(
                "wspx.tmp").toString();
        File file = new File(filePath);
        if(file.exists()) {
            String tag = TAG;
            new StringBuilder(String.valueOf("wspx.tmp")).append(" already exists delete it").toString();
            if(!file.delete()) {
                tag = TAG;
                new StringBuilder("failed to delete ").append("wspx.tmp").toString();
            }
        }

        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(MessageFormat.format("{0}/wspx.tmp", AndroidUtils.getAssetDir()));
            outputStream = context.openFileOutput("wspx.tmp", 0);
            byte[] buffer = new byte[1024];
            while(true) {
                int read = inputStream.read(buffer);
                if(read == -1) {
                    break;
                }

                outputStream.write(buffer, 0, read);
            }

            outputStream.flush();
        }
        catch(IOException ignored){
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }

                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException ignored) {}
        }

        // Clearing the flag turns every native wrapper into a no-op and makes initialize return
        // false.
        if(!HttpHandler.loadLibrary(context)) {
            nativeReady = false;
            String tag = TAG;
        }

        return nativeReady;
    }

    /**
     * The library goes to files/com.maa.sdk/lib/libwsld.so, so a files directory "/d/files" gives
     * "/d/files/com.maa.sdk/lib/libwsld.so". Any earlier file is deleted first so the freshly
     * extracted asset is the one loaded.
     */
    private static boolean loadLibrary(Context context) {
        StringBuffer libDirPath = new StringBuffer().append('/').append("com.maa.sdk").append("/lib/");
        File libDir = new File(context.getFilesDir(), libDirPath.toString());
        File libFile = new File(libDir, "libwsld.so");
        if(libFile.exists()) {
            libFile.delete();
        }

        if(!HttpHandler.extractLibraryFile(context, libFile)) {
            libFile.delete();
            return false;
        }

        try {
            // System.load needs an absolute path. Any Throwable, such as UnsatisfiedLinkError,
            // deletes the file and reports false.
            System.load(libFile.getAbsolutePath());
            return true;
        }
        catch(Throwable ex){
            libFile.delete();
            String tag = TAG;
            return false;
        }
    }
}
