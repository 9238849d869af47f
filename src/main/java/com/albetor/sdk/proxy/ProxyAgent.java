/*
 * Runs one process-wide agent that starts a local proxy core, points the app's traffic at it and
 * keeps it in step with auth, configuration and network changes. start checks platform
 * preconditions and builds the instance; setUp loads the stored config, registers the network
 * receiver and posts the phone signal listener. The core then starts at once, or in auth-first
 * mode from onConfigPulled after the controller's auth request. Controller callbacks reschedule
 * the auth task, toggle acceleration and reset the destination host, while network events reapply
 * proxy settings and flush queued requests. shutdown sets stopped permanently, so the guarded
 * entry points then return early.
 */
package com.albetor.sdk.proxy;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.albetor.android.matoid.service.mtunnel.HttpHandler;
import com.albetor.sdk.config.HostResolution;
import com.albetor.sdk.config.ProxyConfig;
import com.albetor.sdk.core.ConnectionMonitor;
import com.albetor.sdk.core.DeviceInfo;
import com.albetor.sdk.core.LogConfig;
import com.albetor.sdk.core.NetworkState;
import com.albetor.sdk.core.ProxyController;
import com.albetor.sdk.core.ProxyException;
import com.albetor.sdk.core.SdkInitializer;
import com.albetor.sdk.core.ServiceKeeper;
import com.albetor.sdk.core.TextEncoder;
import com.albetor.sdk.request.PendingRequest;
import com.albetor.sdk.request.RequestDispatcher;
import com.albetor.sdk.resolve.MappedRequest;
import com.albetor.sdk.resolve.PlainRequest;
import com.albetor.sdk.resolve.RequestExecutor;
import com.albetor.sdk.resolve.ResolveRequest;
import com.albetor.sdk.task.PeriodicTask;
import com.albetor.sdk.task.TaskHandle;
import com.albetor.sdk.task.TaskScheduler;
import com.albetor.sdk.tcp.TcpRecord;
import com.albetor.sdk.utils.AndroidUtils;
import com.albetor.sdk.utils.EmptyCallback;
import com.albetor.sdk.utils.ErrorLogger;
import com.albetor.sdk.utils.ProxyCallback;
import com.albetor.sdk.utils.ProxySettings;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class ProxyAgent {
    private static final String TAG = "MaaAgent";

    /**
     * Set by start and createDefault. getInstance returns null until one of them has run, and each
     * call replaces the previous instance.
     */
    private static ProxyAgent instance;

    final Context context;
    private final Proxy.ProxyOptions options;
    private final Handler mainHandler;
    private final TaskScheduler scheduler;
    private final RequestDispatcher dispatcher;
    /**
     * Holds requests made while there is no network, at most one per key; flushPending hands them
     * back to dispatch after a network change.
     */
    private final List<PendingRequest> pendingRequests;
    /**
     * Loopback address of the running core; set in startCore and cleared when the config disables
     * the SDK or the agent shuts down.
     */
    private final AtomicReference<Address> proxyAddress = new AtomicReference<Address>();
    /**
     * Last seen network, replaced in onNetworkChanged only when the new state differs; its type
     * selects the destination used by isAccelerated, setDestHost and executeRequest.
     */
    private final AtomicReference<NetworkState> networkState = new AtomicReference<NetworkState>();

    private PrefStore prefStore;
    ProxyConfig config;

    private boolean sdkAllowed;
    /**
     * started becomes true only after the core starts and is cleared by shutdown. stopped is set
     * once by shutdown and never cleared, so later callbacks become no-ops.
     */
    private boolean started;
    private boolean stopped;

    private TcpRecord tcpRecord;
    /**
     * True when the config disables the SDK or a native crash mark is stored; the core then waits
     * for a pulled configuration instead of starting during initialize.
     */
    private boolean priorityToAuth;
    private LogConfig logConfig;
    private DeviceInfo deviceInfo;

    private ProxyController controller;
    ProxyService core;

    private TaskHandle authTask;
    private ServiceKeeper keeper;
    PhoneSignalListener signalListener;

    private NetworkReceiver networkReceiver;
    private ConnectionMonitor monitor;

    /**
     * ErrorLogger reports go to this agent until shutdown swaps in an EmptyCallback.
     */
    private ProxyAgent(Context context, boolean sdkAllowed, Proxy.ProxyOptions options) {
        this.context = toAppContext(context);
        this.options = options;
        this.mainHandler = new Handler(Looper.getMainLooper());
        ErrorLogger.setCallback(new ProxyCallback(this));
        SdkInitializer.init();

        this.sdkAllowed = sdkAllowed;

        pendingRequests = new ArrayList<PendingRequest>();

        scheduler = new TaskScheduler();
        dispatcher = new RequestDispatcher();
    }

    public static ProxyAgent getInstance() {
        return instance;
    }

    public static String getVersion() {
        return Proxy.getVersion();
    }

    /**
     * The checks run in order and each failure throws a distinct code: -5 below API 8, -4 on a wap
     * network, -3 for an unsupported CPU architecture and -2 when the native handler fails to
     * load. Errors from startCore inside initialize also propagate out of here.
     */
    public static ProxyAgent start(Context context, boolean sdkAllowed, Proxy.ProxyOptions options)
            throws ProxyException {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            throw new ProxyException("Only support Android 2.2 and above", -5);
        }

        if (AndroidUtils.isWapNetwork(context)) {
            throw new ProxyException("3gwap does not support", -4);
        }

        List<String> supportedCpuArchList = AndroidUtils.getSupportedCpuArchs(context);
        String cpuArch = AndroidUtils.getCpuArch();
        if (!supportedCpuArchList.contains(cpuArch)) {
            throw new ProxyException(cpuArch + " cpu arch does not support", -3);
        }

        if (!HttpHandler.initialize(context)) {
            throw new ProxyException("load wsld failed", -2);
        }

        long start = System.currentTimeMillis();
        instance = new ProxyAgent(context, sdkAllowed, options);
        instance.initialize();
        String tip = "maa agent start used: " + (System.currentTimeMillis() - start);
        return instance;
    }

    private static ProxyAgent createDefault(Context context) throws ProxyException {
        Proxy.ProxyOptions options = new Proxy.ProxyOptions();
        instance = new ProxyAgent(context, false, options);
        instance.setUp();
        return instance;
    }

    /**
     * Synchronized, so controller callbacks arriving on other threads wait until setup and the
     * first core start or auth request are done.
     */
    private synchronized void initialize() throws ProxyException {
        setUp();

        // auth first; the core is started after the configuration is pulled
        if (priorityToAuth) {
            controller.requestAuth();

        } else {
            // startCore shuts the agent down before it throws, so a failed start leaves stopped
            // set.
            startCore();

            if (controller.needsAuth()) {
                controller.requestAuth();

            } else {
                updateServiceKeeper();
            }
        }

        flushLogs();
    }

    private void authOrUpdateKeeper() {
        if (controller.needsAuth()) {
            controller.requestAuth();
        } else {
            updateServiceKeeper();
        }
    }

    private void restartKeeper() {
        updateServiceKeeper();
    }

    private void loadConfig() {
        String cfg = prefStore.getString("config", "");
        String tip = "local configuration: " + cfg;
        config = ProxyConfig.parse(cfg);
    }

    /**
     * The config must be parsed first because applyLogPrefix and isPriorityAuth both read it. With
     * nothing stored, ProxyConfig.parse receives an empty string.
     */
    private void setUp() {
        prefStore = new PrefStore(context);
        String cfg = prefStore.getString("config", "");
        String tip = "local configuration: " + cfg;
        config = ProxyConfig.parse(cfg);

        applyLogPrefix();

        controller = new ProxyController(this);

        networkState.set(NetworkState.from(context));

        monitor = new ConnectionMonitor(context, prefStore);

        // receiver and listener
        networkReceiver = new NetworkReceiver(this);
        networkReceiver.register();

        // The listener is created on the main thread. The stopped check under the agent lock keeps
        // it from starting after shutdown has already run, because shutdown would then have found
        // no listener to stop.
        post(new Runnable() {
            @Override
            public void run() {
                synchronized (ProxyAgent.this) {
                    if (!stopped) {
                        signalListener = new PhoneSignalListener(ProxyAgent.this);
                        signalListener.startListening();
                    }
                }
            }
        });

        // auth first when the SDK is disabled or the native side crashed last time
        priorityToAuth = isPriorityAuth();
        String p2a = "isPriorityToAuth: " + priorityToAuth;
    }

    /**
     * core.start returns 0 on success. Any other code shuts the agent down and is mapped by
     * errorForCode; for example, 3 becomes "service start timeout" with code -8.
     */
    private void startCore() throws ProxyException {
        core = new ProxyService(this);
        int res = core.start();
        if (res != 0) {
            shutdown();
            throw errorForCode(res);
        }

        // The port is read from ProxyService only after a successful start.
        proxyAddress.set(new Address("127.0.0.1", ProxyService.getPort()));
        Address address = getProxyAddress();

        ProxySettings.apply(context, address, sdkAllowed);
        restartOnNetwork(context);
        // started is set only after the address, the system proxy settings and the dispatcher all
        // point at the core.
        dispatcher.setProxy(address.getHost(), address.getPort());
        started = true;

        String via = "via proxy is " + isAccelerated();
    }

    /**
     * Appends the config's tag suffix to the package name: package com.example.app with suffix
     * ".x" gives the tag com.example.app.x. An empty suffix keeps the current tag.
     */
    private void applyLogPrefix() {
        String pfx = config.getTagSuffix();
        if (!TextUtils.isEmpty(pfx)) {
            LogConfig logCfg = getLogConfig();
            logCfg.setAppTag(logCfg.getPackageName() + pfx);
        }
    }

    private boolean isPriorityAuth() {
        // Reads the same encrypted ndk_crash_mark key that PrefStore.setNdkCrashMark writes.
        return !config.isSdkEnabled() || prefStore.getBoolean("ndk_crash_mark", false);
    }

    /**
     * Persists the text only when config.update reports a change. It is stored encrypted under the
     * key that setUp reads on the next launch.
     */
    public final void saveConfig(String cfg) {
        if (config.update(cfg)) {
            prefStore.putEncrypted("config", cfg);
        }
    }

    private void flushPending() {
        // Each request is removed from the queue before dispatch decides again whether to submit
        // it or queue it.
        Iterator<PendingRequest> it = pendingRequests.iterator();
        for (; it.hasNext(); ) {
            PendingRequest req = it.next();
            it.remove();
            dispatch(req);
        }
    }

    /**
     * A network type of 0 is treated as no network.
     */
    private boolean hasNetwork() {
        return getNetworkState().getType() != 0;
    }

    /**
     * Returns true when the current network's destination is not direct, which is the same result
     * as isAccelerated.
     */
    private boolean isDirectMode() {
        int netType = getNetworkState().getType();
        return !config.getDestination(netType).isDirect();
    }

    /**
     * When the keeper is disabled, an existing one is stopped. Otherwise it is created once, then
     * stopped and started again on each call. Failures are logged rather than thrown, so callers
     * such as setDestHost carry on.
     */
    private void updateServiceKeeper() {
        try {
            if (config.getKeeperSettings().isDisabled()) {
                if (keeper != null) {
                    keeper.stop();
                }

            } else {
                if (keeper == null) {
                    keeper = new ServiceKeeper(this);
                } else {
                    keeper.stop();
                }

                keeper.start();
            }

        } catch (Throwable thr) {
            ErrorLogger.getInstance().log(thr);
        }
    }

    private void scheduleAuth() {
        try {
            boolean rec = false;

            if (authTask != null) {
                // The interval is in minutes, so 30 gives 1,800,000 ms. A running task is replaced
                // only when this differs from its stored delay, so repeated callbacks with an
                // unchanged interval keep the current timer.
                long interval = config.getAuthInterval() * 60 * 1000;
                long prevInterval = ((AuthTask) authTask.getTask()).getDelay();

                if (interval != prevInterval) {
                    // cancels current automatic auth timer
                    authTask.cancel();

                    rec = true;
                }

            } else {
                rec = true;
            }

            if (rec) {
                authTask = scheduleTask(new AuthTask(this));
            }

        } catch (Throwable thr) {
            ErrorLogger.getInstance().log(thr);
        }
    }

    /**
     * Reapplies proxy settings with the current address on the main thread. This happens only when
     * the app allowed the proxy, the core has started and the config enables the SDK.
     */
    private void restartOnNetwork(final Context context) {
        // only when the proxy is allowed, started and enabled
        if (sdkAllowed && started && config.isSdkEnabled()) {
            post(new Runnable() {
                @Override
                public void run() {
                    ProxySettings.apply(context, getProxyAddress(), sdkAllowed);
                }
            });
        }
    }

    /**
     * A wap network ends the agent. Otherwise work is done only when the new state differs from
     * the stored one. With a running core, the proxy settings are reapplied, the core is
     * reconfigured and queued requests are flushed. In auth-first mode before the core starts,
     * only the queue is flushed.
     */
    private void onNetworkChanged(Context context) {
        // wap networks are not supported
        if (AndroidUtils.isWapNetwork(context)) {
            shutdown();

        } else {
            // NetworkReceiver#onReceive is called from the main thread, so events arrive serially
            NetworkState networkState = NetworkState.from(context);
            String ns = "network change to " + networkState.getName();

            if (!networkState.isSame(getNetworkState())) {
                this.networkState.set(networkState);

                if (started) {
                    restartOnNetwork(context);
                    core.reconfigure();
                    flushPending();

                } else if (priorityToAuth) {
                    flushPending();
                }
            }
        }
    }

    /**
     * Cellular strength is forwarded only when the device is off wifi; wifi strength reaches the
     * native side through logWifiRssi instead.
     */
    private void onSignalChanged(int rssi) {
        if (!getNetworkState().isWifi()) {
            String rssiStr = "phone signal change to :" + rssi;
            ProxyService.setNativeLevel(rssi);
        }
    }

    /**
     * The toast is shown even after stop. With the core running, the auth timer is rescheduled and
     * a rejected auth turns off proxying. In auth-first mode before the core starts, an auth
     * status ends the agent, so the core starts only if onConfigPulled runs first.
     */
    public final synchronized void onAuthStatus(String status) {
        showToast(status);

        if (stopped) {
            return;
        }

        try {
            if (started) {
                scheduleAuth();

                if (controller.isAuthRejected()) {
                    config.setAccelerated(false);
                    core.setViaProxy(false);
                }

            } else if (priorityToAuth) {
                shutdown();
            }

        } catch (Throwable thr) {
            ErrorLogger.getInstance().log(thr);
        }
    }

    /**
     * With the core running, auth is rescheduled; an enabled SDK then re-resolves the destination,
     * and a disabled one clears the proxy address, reapplies settings and stops proxying. In
     * auth-first mode before start, the crash mark is cleared and the core is started when the SDK
     * is enabled. A disabled SDK or any start failure ends the agent.
     */
    public final synchronized void onConfigPulled() {
        showToast("Pull configuration successfully");

        if (stopped) {
            return;
        }

        try {
            applyLogPrefix();

            if (started) {
                // reschedules the auth task with the pulled interval
                scheduleAuth();

                boolean enabledSdk = config.isSdkEnabled();
                String enableStr = "enableSDK: " + enabledSdk;

                if (enabledSdk) {
                    resetDestination();

                } else {
                    // disable client proxy
                    proxyAddress.set(null);
                    // proxyAddress is cleared before the posted apply runs, so the main thread
                    // reads null when it reapplies settings.
                    dispatchDisabled();
                    config.setAccelerated(false);
                    core.setViaProxy(false);
                }

                showToast(isAccelerated() ? "Accelerated" : "Back to the source");

            } else if (priorityToAuth) {
                // Clearing the mark first means the previous crash no longer forces a later launch
                // into auth-first mode, even if startCore below fails.
                this.prefStore.setNdkCrashMark(false);

                boolean enabledSdk = config.isSdkEnabled();
                String enableStr = "enableSDK is " + enabledSdk;

                if (enabledSdk) {
                    try {
                        startCore();
                        scheduleAuth();
                        resetDestination();
                    } catch (Throwable thr) {
                        // startCore has already shut down on a non-zero code. shutdown returns at
                        // once when stopped is set, so calling it again has no further effect.
                        shutdown();
                    }

                } else {
                    shutdown();
                }
            }

        } catch (Throwable thr) {
            ErrorLogger.getInstance().log(thr);
        }
    }

    /**
     * Clears the address before posting the settings update, so the posted apply sees null. It
     * then stops proxying in both the config and the core.
     */
    private void disableProxy() {
        proxyAddress.set(null);
        dispatchDisabled();
        config.setAccelerated(false);
        core.setViaProxy(false);
    }

    /**
     * Returns after a successful start. A disabled SDK, or any failure from startCore,
     * scheduleAuth or resetDestination, falls through to shutdown, and the empty catch discards
     * the error.
     */
    private void startAfterConfig() {
        this.prefStore.setNdkCrashMark(false);

        boolean enabledSdk = config.isSdkEnabled();
        String enableStr = "enableSDK is " + enabledSdk;

        if (enabledSdk) {
            try {
                startCore();
                scheduleAuth();
                resetDestination();
                return;
            } catch (Throwable thr) {
            }
        }

        shutdown();
    }

    private void stopAgent() {
        shutdown();
    }

    /**
     * Shown only when toasts are enabled and quiet mode is off; it is posted to the main thread,
     * where a Toast can be shown.
     */
    public final void showToast(final String message) {
        String msgStr = "show toast : " + message;
        if (config.isToastEnabled() && !config.isQuiet()) {
            post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "[MaaAgent]: " + message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * The stopped check makes repeat calls return. Listeners, proxy settings, core, scheduled
     * tasks, keeper and dispatcher are torn down in turn, and the error callback is replaced.
     * stopped is never reset, so the instance cannot restart.
     */
    private synchronized void shutdown() {
        if (stopped) {
            return;
        }

        // stop broadcast receiver
        if (networkReceiver != null) {
            networkReceiver.unregister();
        }

        // stop phone signal listener
        if (signalListener != null) {
            signalListener.stopListening();
        }

        // The settings update is posted. When shutdown runs on the main thread, the update
        // executes after proxyAddress is cleared below, so it reads null.
        dispatchDisabled();

        // stop core service
        if (core != null) {
            core.stop();
        }

        // stop all tasks
        if (scheduler != null) {
            scheduler.cancelAll();
        }

        // stop service keeper
        if (keeper != null) {
            keeper.stop();
        }

        // stop request dispatcher
        if (dispatcher != null) {
            dispatcher.stop();
        }

        // disable callback
        ErrorLogger.setCallback(new EmptyCallback());
        proxyAddress.set(null);
        started = false;
        stopped = true;
    }

    private static ProxyException errorForCode(int code) {
        ProxyException ret;

        // Maps core start codes to SDK error codes. Any other code passes through unchanged; for
        // example, 5 becomes "unknown" with code 5.
        switch (code) {
            case 1:
                ret = new ProxyException("load wsld failed", -2);
                break;
            case 2:
                ret = new ProxyException("service start failed", -7);
                break;
            case 3:
                ret = new ProxyException("service start timeout", -8);
                break;
            default:
                ret = new ProxyException("unknown", code);
                break;
        }

        return ret;
    }

    private ResolveRequest buildRequest(HostResolution res) {
        ResolveRequest request;

        // A non-zero type pairs each host with core.rewriteUrl(host); type 0 sends only the IP
        // list.
        if (res.type != 0) {
            Map<String, String> directHosts = new HashMap<String, String>();

            for (String host : res.hosts) {
                directHosts.put(host, core.rewriteUrl(host));
            }

            request = new MappedRequest(res.ips, directHosts);

        } else {
            request = new PlainRequest(res.ips);
        }

        return request;
    }

    private void executeRequest(HostResolution res) {
        RequestExecutor executor = new RequestExecutor(this, buildRequest(res));
        int netType = getNetworkState().getType();
        // The executor targets the destination host of the current network type.
        executor.setHost(config.getDestination(netType).getDestHost());
        executor.execute();
    }

    private void resetDestination() {
        final HostResolution res = config.getHostResolution();

        // With no IPs, setDestHost(null) keeps the configured host but still reloads the core.
        // With one IP, that IP is used directly. With several IPs, a RequestExecutor is posted to
        // the main thread to run over them.
        if (res.ips == null || res.ips.isEmpty()) {
            setDestHost(null);

        } else if (res.ips.size() == 1) {
            String host = res.ips.get(0);
            String goalHost = "only one ip, direct reset dest host: " + host;
            setDestHost(host);

        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    executeRequest(res);
                }
            });
        }
    }

    private String getDestHost() {
        int netType = getNetworkState().getType();
        return config.getDestination(netType).getDestHost();
    }

    /**
     * Returns at once after shutdown. An empty host leaves the configured destination unchanged,
     * but the core still reloads it, the via-proxy flag is recomputed from isAccelerated and the
     * keeper restarts. Failures are logged.
     */
    public final synchronized void setDestHost(String host) {
        if (stopped) {
            return;
        }

        try {
            if (!TextUtils.isEmpty(host)) {
                int netType = getNetworkState().getType();
                config.getDestination(netType).setDestHost(host);
            }

            core.reloadDestination();
            core.setViaProxy(isAccelerated());
            updateServiceKeeper();

        } catch (Throwable thr) {
            ErrorLogger.getInstance().log(thr);
        }
    }

    private static void flushLogs() {
        ErrorLogger.getInstance().flush();
    }

    private static void doNothing() {

    }

    /**
     * Forwards wifi strength to the native side whatever the current network type.
     */
    private static void logWifiRssi(int rssi) {
        String rssiStr = "wifi rssi change to : " + rssi;
        ProxyService.setNativeLevel(rssi);
    }

    private void triggerController() {
        controller.requestAuth();
    }

    public final ProxyConfig getConfig() {
        return config;
    }

    public final PrefStore getPrefStore() {
        return prefStore;
    }

    public final Context getContext() {
        return context;
    }

    public final boolean isAccelerated() {
        int netType = getNetworkState().getType();
        return !config.getDestination(netType).isDirect();
    }

    private ConnectionMonitor getMonitor() {
        return monitor;
    }

    private boolean isStarted() {
        return started;
    }

    /**
     * Marks the proxy as allowed. Settings are reapplied now only if the core is running and the
     * SDK is enabled; otherwise startCore applies them when it runs.
     */
    public final void enable(Context context) {
        sdkAllowed = true;
        restartOnNetwork(context);
    }

    public final Address getProxyAddress() {
        return proxyAddress.get();
    }

    public final NetworkState getNetworkState() {
        return networkState.get();
    }

    /**
     * When the core is not running, the socket is only closed. The local port is passed to
     * ProxyService before close, while the socket is still bound.
     */
    public final synchronized void closeSocket(Socket socket) throws IOException {
        if (started) {
            ProxyService.setNativeStatus(socket.getLocalPort());
        }
        socket.close();
    }

    /**
     * Encodes the identity of the lazily built DeviceInfo.
     */
    public final String getDeviceKey() {
        return TextEncoder.encode(getDeviceInfo().getIdentity());
    }

    /**
     * Built once and cached. Every log path sits under the storage dir plus /com.maa.sdk/; for
     * example, crash.log becomes <storage dir>/com.maa.sdk/crash.log.
     */
    public final LogConfig getLogConfig() {
        if (logConfig != null) {
            return logConfig;
        }

        // This local shadows the config field; only LogConfig setters are called on it here.
        LogConfig config = new LogConfig();
        config.setPackageName(AndroidUtils.getPackageName(context));
        config.setAppTag(config.getPackageName());
        config.setVersionName(AndroidUtils.getVersionName(context));
        config.setAppName(AndroidUtils.getAppName(context));
        config.setStorageDir(AndroidUtils.getStorageDir(context));
        config.setFilesDir(AndroidUtils.getFilesDir(context));

        String baseDir = new StringBuffer().append(config.getStorageDir()).append("/")
                .append("com.maa.sdk").append("/").toString();

        config.setLogDir(baseDir);
        config.setAccessLogPath(new StringBuilder(baseDir).append("access.log").toString());
        config.setCrashLogPath(new StringBuilder(baseDir).append("crash.log").toString());
        config.setDebugLogPath(new StringBuilder(baseDir).append("debug.log").toString());
        config.setTcpLogPath(new StringBuilder(baseDir).append("tcp.log").toString());

        logConfig = config;
        return logConfig;
    }

    /**
     * Built once from Build fields and AndroidUtils lookups, then cached for later calls.
     */
    public final DeviceInfo getDeviceInfo() {
        if (deviceInfo != null) {
            return deviceInfo;
        }

        DeviceInfo info = new DeviceInfo();
        info.setOs("android");
        info.setOsVersion(Build.VERSION.RELEASE);
        info.setModel(Build.MODEL);
        info.setManufacturer(Build.MANUFACTURER);
        info.setDeviceId(AndroidUtils.getDeviceId(context));
        info.setSubscriberId(AndroidUtils.getSubscriberId(context));
        info.setCpuCount(AndroidUtils.getCpuCount());
        info.setTotalMemory(AndroidUtils.getTotalMemory());

        DisplayMetrics dm = AndroidUtils.getDisplayMetrics(context);
        info.setScreenWidth(dm.widthPixels);
        info.setScreenHeight(dm.heightPixels);
        info.setCpuArch(AndroidUtils.getCpuArch());

        deviceInfo = info;
        return deviceInfo;
    }

    public final TcpRecord getTcpRecord() {
        if (tcpRecord == null) {
            tcpRecord = new TcpRecord(this);
        }

        return tcpRecord;
    }

    /**
     * Returns null when the core is not running, the host is empty or socket creation throws an
     * IOException.
     */
    public final synchronized Socket openSocket(String host, int port, int timeout) {
        Socket socket = null;

        if (started && !TextUtils.isEmpty(host)) {
            try {
                socket = ProxySettings.createSocket(host, port, timeout);
            } catch (IOException ex) {
            }
        }

        return socket;
    }

    public final TaskHandle scheduleTask(PeriodicTask task) {
        return scheduler.schedule(task);
    }

    /**
     * With a network, the request goes to the dispatcher. Without one, it is queued unless a
     * request with an equal key is already waiting, so repeated offline calls keep one copy.
     */
    public final void dispatch(PendingRequest request) {
        if (hasNetwork()) {
            dispatcher.submit(request);

        } else {
            boolean exists = false;

            for (PendingRequest pendingRequest : pendingRequests) {
                if (pendingRequest.getKey().equals(request.getKey())) {
                    exists = true;
                    break;
                }
            }

            if (!exists) {
                pendingRequests.add(request);
            }
        }
    }

    /**
     * Uses the same key-based dedupe as the offline branch of dispatch.
     */
    private void addPending(PendingRequest request) {
        boolean exists = false;

        for (PendingRequest pendingRequest : pendingRequests) {
            if (pendingRequest.getKey().equals(request.getKey())) {
                exists = true;
                break;
            }
        }

        if (!exists) {
            pendingRequests.add(request);
        }
    }

    /**
     * Posts a settings update that reads the address when it runs on the main thread. It is
     * skipped when the app has not allowed the proxy.
     */
    private void dispatchDisabled() {
        if (sdkAllowed) {
            post(new Runnable() {
                @Override
                public void run() {
                    ProxySettings.apply(context, getProxyAddress(), sdkAllowed);
                }
            });
        }
    }

    /**
     * Rejects null with IllegalArgumentException. Everything posted here runs on the main looper
     * in posting order.
     */
    private void post(Runnable runnable) {
        if (runnable == null) {
            throw new IllegalArgumentException("runnable can not be null");
        }

        mainHandler.post(runnable);
    }

    /**
     * An Application is kept as is. Any other Context is swapped for its application context, so
     * the singleton does not hold an Activity.
     */
    static Context toAppContext(Context context) {
        return context instanceof Application ? context : context.getApplicationContext();
    }

    /**
     * The period is read from config once at construction, in milliseconds. Delay and period are
     * equal, so the first auth runs one full interval after scheduling. scheduleAuth compares
     * getDelay with the new interval to decide whether to reschedule.
     */
    final static class AuthTask extends PeriodicTask {
        private final ProxyAgent owner;
        private final long periodMs;

        public AuthTask(ProxyAgent owner) {
            this.owner = owner;
            periodMs = owner.config.getAuthInterval() * 60 * 1000;

            String tip = "start schedual auth, period: " + periodMs + " ms";
        }

        @Override
        protected final void execute() {
            owner.triggerController();
        }

        @Override
        protected final long getDelay() {
            return periodMs;
        }

        @Override
        protected final long getPeriod() {
            return periodMs;
        }
    }

    final static class NetworkReceiver extends BroadcastReceiver {
        private static final String CONNECTIVITY_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";

        private final ProxyAgent owner;

        public NetworkReceiver(ProxyAgent owner) {
            this.owner = owner;
        }

        /**
         * Registers for connectivity changes and wifi signal changes on the application context;
         * shutdown calls unregister to pair with it.
         */
        public void register() {
            IntentFilter filter = new IntentFilter();
            filter.addAction(CONNECTIVITY_ACTION);
            filter.addAction("android.net.wifi.RSSI_CHANGED");
            filter.setPriority(1000);
            owner.context.registerReceiver(this, filter);
        }

        public void unregister() {
            owner.context.unregisterReceiver(this);
        }

        /**
         * Connectivity changes go to onNetworkChanged. Wifi RSSI changes read the current
         * connection info and forward its RSSI when it is available.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();

                if (action.equals(CONNECTIVITY_ACTION)) {
                    owner.onNetworkChanged(context);

                } else if (action.equals("android.net.wifi.RSSI_CHANGED")) {
                    WifiManager manager = AndroidUtils.getWifiManager(context);
                    WifiInfo info = manager.getConnectionInfo();

                    if (info != null) {
                        logWifiRssi(info.getRssi());
                    }
                }
            }
        }
    }

    /**
     * Created on the main thread from setUp; it reports signal strength changes to the agent in
     * dBm.
     */
    final static class PhoneSignalListener extends PhoneStateListener {
        private final ProxyAgent owner;

        public PhoneSignalListener(ProxyAgent owner) {
            this.owner = owner;
        }

        public void startListening() {
            TelephonyManager manager = AndroidUtils.getTelephonyManager(owner.context);
            manager.listen(this, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        }

        public void stopListening() {
            TelephonyManager manager = AndroidUtils.getTelephonyManager(owner.context);
            manager.listen(this, PhoneStateListener.LISTEN_NONE);
        }

        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            int rssi;

            if (signalStrength.isGsm()) {
                rssi = signalStrength.getGsmSignalStrength();
                // 99 stands for an unknown strength
                if (rssi != 99) {
                    // GSM strength arrives in ASU and becomes dBm as -113 + 2 * ASU, so 15 gives
                    // -83. CDMA already reports dBm.
                    rssi = -113 + (rssi << 1);
                }

            } else {
                rssi = signalStrength.getCdmaDbm();
            }

            owner.onSignalChanged(rssi);
        }
    }
}
