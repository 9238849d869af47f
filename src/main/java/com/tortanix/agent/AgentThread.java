/*
 * Collects analytics requests on one background handler thread, keeps them in a JSON array
 * mirrored to a cache, and uploads them in batches. Public calls such as pageStart, sendEvent and
 * addUser validate their input and post task objects to the handler. Those tasks call startSession
 * and then enqueueRequest, which stamps each request and caches it. The first time the device is
 * online, enqueueRequest fetches an online configuration that sets the gid, timeouts and upload
 * policy, and then posts RequestUploadTask when that policy allows. The queue, session id, app key
 * and gid are shared between callers and the handler thread, and synchronized methods guard the
 * queue changes.
 */
package com.tortanix.agent;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.talmetec.agent.config.ConfigStore;
import com.a.a.cache.CacheStore;
import com.a.a.cache.DeviceInfo;
import com.a.a.cache.RequestSender;
import com.a.a.cache.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public final class AgentThread extends HandlerThread implements Handler.Callback {

    /**
     * The one shared instance, built in the static block and started lazily by getInstance.
     */
    private static AgentThread instance;
    /**
     * Static and true until the first startSession in the process. Once cleared, it is never set
     * again, so session setup runs once.
     */
    private static boolean sessionPending;
    /**
     * Becomes true only after a config response with status 0. Until then, each online
     * enqueueRequest retries the config request and returns before any upload.
     */
    private static boolean configLoaded;
    private final Lock lock;
    /**
     * Signalled by onLooperPrepared so that getInstance can wait until the handler exists;
     * looperReady is the condition it re-checks.
     */
    private final Condition ready;
    private boolean looperReady;
    /**
     * Null until onLooperPrepared runs. Every method that posts work needs it, so callers should
     * obtain the instance through getInstance.
     */
    private Handler handler;
    /**
     * Set by addUser when non-empty, and added as "uid" to every request enqueued afterwards.
     */
    private String userId;
    /**
     * Read from the "bfd_gid" preference or the config response. RequestUploadTask returns without
     * sending while it is empty.
     */
    String gid;
    /**
     * Set at construction and at each "app" pageEnd. pageStart measures idle time from it to
     * decide whether to start a new session.
     */
    private long lastActiveTime;
    /**
     * Requests not yet confirmed as uploaded. startSession and RequestUploadTask replace it
     * wholesale, and CacheStore.writeCache persists the whole array after changes.
     */
    private JSONArray pendingRequests;
    /**
     * Holds the key pageName + type for each page started but not yet ended.
     */
    private List openPages;
    String appKey;
    /**
     * A fresh UUID from each sendSessionStart, stamped as "sid" on queued requests.
     */
    String sessionId;

    static {
        sessionPending = true;
        configLoaded = false;
        instance = new AgentThread();
    }

    public AgentThread() {
        // Only names the thread; the instance actually used is the one created in the static
        // block.
        this("AnalyticsHandlerThread");
    }

    private AgentThread(final String name) {
        super(name);
        this.lock = new ReentrantLock();
        this.ready = this.lock.newCondition();
        this.looperReady = false;
        this.userId = null;
        this.lastActiveTime = System.currentTimeMillis();
        this.pendingRequests = new JSONArray();
        this.openPages = new CopyOnWriteArrayList();
    }

    // Starts the thread and blocks until its looper and handler are ready
    public static AgentThread getInstance() {
        // The class lock lets only one caller start the thread. The NEW-state check stops a second
        // start, which would throw IllegalThreadStateException.
        synchronized (AgentThread.class) {
            if (AgentThread.instance.getState() == Thread.State.NEW) {
                AgentThread.instance.setPriority(Thread.MAX_PRIORITY);
                AgentThread.instance.start();
            }
        }
        final AgentThread instance = AgentThread.instance;
        instance.lock.lock();
        try {
            // The loop re-checks the flag after each wake-up. If the thread is interrupted, the
            // wait ends and the instance is returned as it is.
            while (!instance.looperReady) {
                instance.ready.await();
            }
        } catch (InterruptedException ex) {
        } finally {
            instance.lock.unlock();
        }
        return AgentThread.instance;
    }

    /**
     * Synchronized on the instance, which the upload snapshot and trim also lock, so appends never
     * interleave with them.
     */
    synchronized void enqueueRequest(final Context context, final JSONObject object) {
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            // "uid" is added only once a user id is set, while "sid" and "ctime" are always
            // written, overwriting any values the task put.
            if (!StringUtils.isEmpty(this.userId)) {
                object.put("uid", this.userId);
            }
            object.put("sid", this.sessionId);
            object.put("ctime", StringUtils.getTimestamp());
        } catch (JSONException ex) {}

        // The request is appended and cached before the network check, so offline requests survive
        // and go out with a later upload.
        this.pendingRequests.put(object);
        CacheStore.writeCache(context, this.pendingRequests);
        if (!DeviceInfo.isNetworkAvailable(context)) {
            return;
        }
        if (!AgentThread.configLoaded) {
            final JSONObject jsonObject = new JSONObject();
            // Requests the online configuration; skipped when no app key can be found
            fetchConfig: {
                try {
                    // The app key is taken from the first non-empty source: ConfigStore, then the
                    // "BFD_APPKEY" manifest meta-data, then the saved "bfd_appkey" preference. It
                    // is then saved back to the preference.
                    this.appKey = ConfigStore.getInstance().getAppKey();
                    if (StringUtils.isEmpty(this.appKey)) {
                        this.appKey = DeviceInfo.getMetaData(context, "BFD_APPKEY");
                        if (StringUtils.isEmpty(this.appKey)) {
                            this.appKey = CacheStore.getStringPref(context, "bfd_appkey");
                            if (StringUtils.isEmpty(this.appKey)) {
                                Log.e("AnalyticsAgent", "your appkey is invalid");
                                // Leaving the block sends no config request, configLoaded stays
                                // false, and the method returns after it with the request still
                                // queued.
                                break fetchConfig;
                            }
                        }
                    }
                    CacheStore.saveString(context, "bfd_appkey", this.appKey);
                    jsonObject.put("appkey", this.appKey);
                    this.gid = CacheStore.getStringPref(context, "bfd_gid");
                    if (!StringUtils.isEmpty(this.gid)) {
                        jsonObject.put("gid", this.gid);
                    }
                    jsonObject.put("v", "1.2.1");
                    final JSONObject deviceIds = new JSONObject();
                    deviceIds.put("mac", DeviceInfo.getMacAddress(context));
                    deviceIds.put("imei", DeviceInfo.imei);
                    deviceIds.put("imsi", DeviceInfo.imsi);
                    // The device identifiers go nested under the "requests" key of the config
                    // request.
                    jsonObject.put("requests", deviceIds);
                } catch (JSONException ex4) {}

                // The body uses the platform-default charset and goes to the online config URL,
                // over HTTPS when mode is 2 and over HTTP otherwise.
                final byte[] bytes = (!(jsonObject instanceof JSONObject) ? jsonObject.toString() : NBSJSONObjectInstrumentation.toString(jsonObject)).getBytes();
                String result;
                if (ConfigStore.getInstance().getMode() == 2) {
                    result = RequestSender.sendHttps(ConfigStore.getInstance().getOnlineConfigUrl(), bytes, "POST", null);
                } else {
                    result = RequestSender.sendHttp(ConfigStore.getInstance().getOnlineConfigUrl(), bytes, "POST", null);
                }
                if (result != null) {
                    try {
                        final JSONArray response = NBSJSONArrayInstrumentation.init(result);
                        // The response is a JSON array with the status at index 0, where 0 means
                        // success, and a settings object at index 2. configLoaded is set before
                        // the settings are read, so if getString throws on a missing key, the
                        // config still counts as loaded and the remaining settings are skipped.
                        if (response.getInt(0) == 0) {
                            AgentThread.configLoaded = true;
                            try {
                                final JSONObject settings = (JSONObject) response.get(2);
                                if (settings != null) {
                                    this.gid = settings.getString("gid");
                                    if (!StringUtils.isEmpty(this.gid)) {
                                        CacheStore.saveString(context, "bfd_gid", this.gid);
                                    }
                                    // mSessionMillis becomes the session timeout that pageStart
                                    // compares idle time against.
                                    final String sessionMillis = settings.getString("mSessionMillis");
                                    if (!StringUtils.isEmpty(sessionMillis)) {
                                        ConfigStore.getInstance().setSessionTimeout(Long.valueOf(sessionMillis));
                                    }
                                    final String enc = settings.getString("mEnc");
                                    if (!StringUtils.isEmpty(enc)) {
                                        ConfigStore.getInstance().setEncMode(Integer.valueOf(enc));
                                    }
                                    // "by_realtime" gives policy 2, an upload on every enqueue;
                                    // anything else gives policy 1, interval or batch gating. It
                                    // is stored through setReportPolicy, which getReportPolicy reads
                                    // below.
                                    int reportPolicy = 1;
                                    final String reportPolicyValue = settings.getString("mReportPolicy");
                                    if (!StringUtils.isEmpty(reportPolicyValue) && reportPolicyValue.equals("by_realtime")) {
                                        reportPolicy = 2;
                                    }
                                    ConfigStore.getInstance().setReportPolicy(reportPolicy);
                                    if (reportPolicy == 1) {
                                        final String intervalValue = settings.getString("mInterval");
                                        if (!StringUtils.isEmpty(intervalValue)) {
                                            final long requestedInterval = Long.valueOf(intervalValue);
                                            long atLeastMin;
                                            // The interval is clamped to between 30 seconds and 1
                                            // hour: "10000" gives 30000, "7200000" gives 3600000,
                                            // and "60000" stays 60000.
                                            if (requestedInterval < 30000L) {
                                                atLeastMin = 30000L;
                                            } else {
                                                atLeastMin = requestedInterval;
                                            }
                                            long interval;
                                            if (atLeastMin > 3600000L) {
                                                interval = 3600000L;
                                            } else {
                                                interval = atLeastMin;
                                            }
                                            ConfigStore.getInstance().setIntervalMillis(interval);
                                        }
                                    }
                                    final String requestType = settings.getString("mRequestType");
                                    if (!StringUtils.isEmpty(requestType)) {
                                        // mRequestType sets the mode, and mode 2 makes all later
                                        // sends use HTTPS.
                                        ConfigStore.getInstance().setMode(Integer.valueOf(requestType));
                                    }
                                    final String cacheLimit = settings.getString("cached_request_limit");
                                    if (!StringUtils.isEmpty(cacheLimit)) {
                                        ConfigStore.getInstance().setCachedRequestLimit(Integer.valueOf(cacheLimit));
                                    }
                                }
                            } catch (Exception ex3) {
                                ex3.printStackTrace();
                            }
                        }
                    } catch (Exception ex2) {
                        ex2.printStackTrace();
                    }
                }
            }
            // When the fetch failed or no key was found, the method stops here, and the next
            // online enqueue tries the config again.
            if (!AgentThread.configLoaded) {
                return;
            }
        }
        if (ConfigStore.getInstance().getDebug()) {
            // Debug mode forces policy 2, so each enqueue uploads at once.
            ConfigStore.getInstance().setReportPolicy(2);
        }
        if (ConfigStore.getInstance().getReportPolicy() == 1) {
            if (DeviceInfo.getNetworkType(context) != "wifi") {
                // "bfd_stime" stores the time of the last gated upload. A value of 0 means there
                // was none yet, so it is seeded with now, and the first gated upload then waits a
                // full interval unless the batch fills first.
                long lastSendTime = context.getSharedPreferences("bfd", Context.MODE_PRIVATE).getLong("bfd_stime", 0L);
                if (lastSendTime == 0L) {
                    CacheStore.saveLong(context, "bfd_stime", currentTimeMillis);
                    lastSendTime = currentTimeMillis;
                }
                // For example, with stime 1000, now 62000 and interval 60000, the elapsed 61000 is
                // at least 60000, so an upload is posted and stime is reset. Reaching the batch
                // size triggers an upload regardless of time.
                if (currentTimeMillis - lastSendTime >= ConfigStore.getInstance().getIntervalMillis() || this.pendingRequests.length() >= ConfigStore.getInstance().getBatchSize()) {
                    CacheStore.saveLong(context, "bfd_stime", currentTimeMillis);
                    // The upload is posted rather than run inline, so it runs on the handler
                    // thread after the current task, outside this lock until it takes its
                    // snapshot.
                    this.handler.post(new RequestUploadTask(context));
                }
            } else {
                // On the "wifi" branch, which is compared with != rather than equals, every
                // enqueue posts an upload.
                this.handler.post(new RequestUploadTask(context));
            }
        } else if (ConfigStore.getInstance().getReportPolicy() == 2) {
            this.handler.post(new RequestUploadTask(context));
        }
    }

    public synchronized void startSession(final Context context) {
        // A null context is ignored and leaves sessionPending set, so a later call can still start
        // the session.
        if (context != null) {
            if (AgentThread.sessionPending) {
                AgentThread.sessionPending = false;
                if (ConfigStore.getInstance().getEnabled()) {
                    new SessionTask().start(context);
                }
                DeviceInfo.init(context);
                // The in-memory queue is replaced by the array read back from the cache, which
                // restores requests left from an earlier run.
                this.pendingRequests = CacheStore.readCachedArray(context);
                // MSession is queued before UserInfoTask is posted, so the session request comes
                // first and user info carries the new sid.
                this.sendSessionStart(context);
                this.handler.post(new UserInfoTask(this, context));
            }
        }
    }

    private synchronized void sendSessionStart(Context context) {
        // Each call starts a new session, at first start and again after the idle timeout in
        // pageStart.
        this.sessionId = StringUtils.generateUuid();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("method", "MSession");
            jsonObject.put("network", DeviceInfo.getNetworkType(context));
            jsonObject.put("net_ip", DeviceInfo.getNetIp(context));
            jsonObject.put("gps_lat", DeviceInfo.gpsLat);
            jsonObject.put("gps_lng", DeviceInfo.gpsLng);
            enqueueRequest(context, jsonObject);
        } catch (JSONException e) {
        }
    }

    public final void flushRequests(final Context context) {
        // Only persists the queue and then blocks the calling thread for one second; it does not
        // upload.
        CacheStore.writeCache(context, this.pendingRequests);
        try {
            Thread.sleep(1000L);
        } catch (InterruptedException ex) {
        }
    }

    public final synchronized void pageStart(final Context context, final String pageName, final String type) {
        if (StringUtils.isEmpty(pageName)) {
            Log.e("AnalyticsAgent", "Invalid parameter: pageName.");
            return;
        }
        try {
            for (int i = 0; i < this.openPages.size(); ++i) {
                final String entry = (String) this.openPages.get(i);
                // The key is pageName followed by type, so "Home" with "page" gives "Homepage". A
                // second start of the same key only logs an error and posts nothing.
                if (entry != null && new StringBuilder(String.valueOf(pageName)).append(type).toString().equals(entry)) {
                    if ("app".equals(type)) {
                        Log.e("AnalyticsAgent", String.valueOf(pageName) + "\u672a\u8c03\u7528 onPause");
                        return;
                    }
                    Log.e("AnalyticsAgent", String.valueOf(pageName) + "\u672a\u8c03\u7528 onPageEnd");
                    return;
                }
            }
            this.openPages.add(new StringBuilder(String.valueOf(pageName)).append(type).toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // A new session is posted when an "app" start follows an idle gap of at least the session
        // timeout, measured from the last "app" pageEnd. For example, with a timeout of 30000 and
        // a gap of 45000, it is posted ahead of the ActionStartTask, and the handler runs tasks in
        // order.
        if (!AgentThread.sessionPending && "app".equals(type) && System.currentTimeMillis() - this.lastActiveTime >= ConfigStore.getInstance().getSessionTimeout()) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    AgentThread.this.sendSessionStart(context);
                }
            });
        }
        this.handler.post(new ActionStartTask(this, context, pageName, type));
    }

    public final void configure(final Context context, final String appKey, final String channel, final String protocol, final String configUrl, final boolean enabled) {
        // A null context ignores the whole call. Empty strings leave the stored values unchanged,
        // a non-empty protocol other than "https" selects mode 1, and enabled is always written.
        if (context != null) {
            if (!StringUtils.isEmpty(appKey)) {
                ConfigStore.getInstance().setAppKey(appKey);
            }
            if (!StringUtils.isEmpty(channel)) {
                ConfigStore.getInstance().setChannel(channel);
            }
            if (!StringUtils.isEmpty(protocol)) {
                if ("https".equals(protocol)) {
                    ConfigStore.getInstance().setMode(2);
                } else {
                    ConfigStore.getInstance().setMode(1);
                }
            }
            if (!StringUtils.isEmpty(configUrl)) {
                ConfigStore.getInstance().setOnlineConfigUrl(configUrl);
            }
            ConfigStore.getInstance().setEnabled(enabled);
            // InitTask starts the session 5 seconds later, unless another posted task has already
            // run startSession.
            this.handler.postDelayed(new InitTask(this, context), 5000L);
        }
    }

    public final void sendOrder(final Context context, final String method, final String orderId, final String[] itemIds, final double[] prices, final int[] counts, final double total, final Map map) {
        if (context == null) {
            Log.e("AnalyticsAgent", "your context is null");
            return;
        }
        // The instanceof test also rejects a null orderId.
        if (!(orderId instanceof String) || StringUtils.isEmpty(orderId)) {
            Log.e("AnalyticsAgent", "Invalid parameter: orderId.");
            return;
        }
        // A total of exactly 0.0 is rejected, while negative totals pass.
        if (total == 0.0) {
            Log.e("AnalyticsAgent", "Invalid parameter: total.");
            return;
        }
        this.handler.post(new OrderTask(this, context, map, method, itemIds, prices, counts, orderId, total));
    }

    public final void addUser(final Context context, final String userId, final Map map) {
        if (!StringUtils.isEmpty(userId)) {
            // The field is set on the caller's thread, so requests already posted but not yet
            // enqueued also pick up this uid.
            this.userId = userId;
        }
        // The task is posted even when userId is empty.
        this.handler.post(new AddUserTask(this, context, map, userId));
    }

    public final void fetchRecommend(final Context context, final String recommendId, final Map map, final Handler replyHandler) {
        if (context == null) {
            Log.e("AnalyticsAgent", "your context is null");
            return;
        }
        if (StringUtils.isEmpty(recommendId)) {
            Log.e("AnalyticsAgent", "your recommendId is invalid");
            return;
        }
        // Applies the same checks as fetchRecommendList but posts a FetchRecommendTask.
        this.handler.post(new FetchRecommendTask(this, context, map, recommendId, replyHandler));
    }

    public final synchronized void sendEvent(final Context context, final String method, final JSONObject jsonObject) {
        if (context == null) {
            Log.e("AnalyticsAgent", "your context is null");
        } else {
            // A null context logs an error and posts nothing. The task builds and queues the event
            // on the handler thread.
            this.handler.post(new EventTask(this, context, jsonObject, method));
        }
    }

    public final synchronized void pageEnd(final Context context, final String pageName, final String type) {
        if (StringUtils.isEmpty(pageName)) {
            Log.e("AnalyticsAgent", "Invalid parameter: pageName");
            return;
        }
        // An empty open-page list only logs an error. A call whose key matches no entry is ignored
        // without a log.
        if (this.openPages != null && this.openPages.size() == 0) {
            if ("app".equals(type)) {
                Log.e("AnalyticsAgent", String.valueOf(pageName) + "未调用 onPause");
                return;
            }
            Log.e("AnalyticsAgent", String.valueOf(pageName) + "未调用 onPageEnd");
            return;
        } else {
            for (int i = 0; i < this.openPages.size(); ++i) {
                final String entry = (String) this.openPages.get(i);
                if (entry != null && new StringBuilder(String.valueOf(pageName)).append(type).toString().equals(entry)) {
                    this.openPages.remove(entry);
                    if ("app".equals(type)) {
                        // The time of an "app" end is what pageStart measures idle time from.
                        this.lastActiveTime = System.currentTimeMillis();
                    }
                    this.handler.post(new ActionEndTask(this, context, pageName, type));
                    return;
                }
            }
        }
    }

    public final synchronized void sendCustomEvent(final Context context, final String method, final Map map) {
        if (context == null) {
            Log.e("AnalyticsAgent", "your context is null");
        } else {
            // Posts only when the context is non-null; the task merges the map with the method and
            // queues it.
            this.handler.post(new CustomEventTask(this, context, map, method));
        }
    }

    public final void fetchRecommendList(final Context context, final String recommendId, final Map map, final Handler replyHandler) {
        if (context == null) {
            Log.e("AnalyticsAgent", "your context is null");
            return;
        }
        if (StringUtils.isEmpty(recommendId)) {
            Log.e("AnalyticsAgent", "your recommendId is invalid");
            return;
        }
        this.handler.post(new RecommendTask(this, context, recommendId, map, replyHandler));
    }

    public final void sendRecord(final Context context, final String method, final Map map) {
        if (context == null) {
            Log.e("AnalyticsAgent", "your context is null");
            return;
        }
        // RecordTask builds and queues the request on the handler thread.
        this.handler.post(new RecordTask(this, context, map, method));
    }

    public final synchronized boolean reportError(final Context context, final String method, final String error) {
        // Bypasses enqueueRequest: no uid is added and no network check or upload is triggered. It
        // returns the result of writeCache, or false if any step throws.
        final JSONObject jsonObject = new JSONObject();
        boolean writeCache = false;
        try {
            jsonObject.put("method", method);
            jsonObject.put("sid", this.sessionId);
            jsonObject.put("ctime", StringUtils.getTimestamp());
            jsonObject.put("error", error);
            this.pendingRequests.put(jsonObject);
            writeCache = CacheStore.writeCache(context, this.pendingRequests);
        } catch (Exception ex) {
        }
        return writeCache;
    }

    @Override
    public final boolean handleMessage(final Message message) {
        // Returning false leaves every Message unhandled; the handler is used only to run posted
        // Runnables.
        return false;
    }

    @Override
    protected final void onLooperPrepared() {
        super.onLooperPrepared();
        // This runs on the new thread before it loops. The handler is created before the flag is
        // set, so a woken getInstance caller finds it ready.
        this.handler = new Handler(this.getLooper(), this);
        this.lock.lock();
        this.looperReady = true;
        this.ready.signal();
        this.lock.unlock();
    }

    public static final class ResponseData
    {
        public String message;
        public JSONArray data;

        public ResponseData(final String message, final JSONArray data) {
            this.message = message;
            this.data = data;
        }
    }

    /**
     * Uploads the queue to the multi URL and, on success, removes only the requests that were
     * actually sent.
     */
    @NBSInstrumented
    final class RequestUploadTask implements Runnable
    {
        private Context context;

        public RequestUploadTask(final Context context) {
            this.context = context;
        }

        @Override
        public final void run() {
            int uploaded = 1;
            // With an empty or null queue there is nothing to send, and the cache is left as it
            // is.
            if (AgentThread.this.pendingRequests == null || AgentThread.this.pendingRequests.length() == 0) {
                return;
            }
            final JSONObject jsonObject = new JSONObject();
            try {
                // Uploading needs both the app key and the gid, which the config fetch supplies.
                // Until both are set, the queue stays as it is.
                if (StringUtils.isEmpty(AgentThread.this.appKey)) {
                    if (ConfigStore.getInstance().getDebug()) {
                        Log.e("AnalyticsAgent", "appkey is null");
                    }
                    return;
                }
                if (StringUtils.isEmpty(AgentThread.this.gid)) {
                    return;
                }
                jsonObject.put("appkey", AgentThread.this.appKey);
                jsonObject.put("gid", AgentThread.this.gid);
                jsonObject.put("stime", StringUtils.getTimestamp());
                jsonObject.put("v", "1.2.1");
                // The queue array is put by reference, and the trim after a successful send relies
                // on that identity.
                jsonObject.put("requests", AgentThread.this.pendingRequests);
            }
            catch (JSONException ex) {
                // A JSON failure here discards the whole in-memory queue, but the cache is not
                // rewritten at this point.
                AgentThread.this.pendingRequests = new JSONArray();
            }

            final String body;
            final JSONArray sent;
            final int sentCount;
            // The body text and count are fixed under the lock, so requests enqueued later are
            // neither sent nor removed.
            synchronized (AgentThread.this) {
                body = !(jsonObject instanceof JSONObject) ? jsonObject.toString() : NBSJSONObjectInstrumentation.toString(jsonObject);
                sent = jsonObject.optJSONArray("requests");
                sentCount = sent == null ? 0 : sent.length();
            }
            byte[] bytes = null;
            try {
                // The batch is encoded as UTF-8, unlike the config request, which uses the default
                // charset.
                bytes = body.getBytes("UTF-8");
            } catch (UnsupportedEncodingException ex2) {}

            String result;
            if (ConfigStore.getInstance().getMode() == 2) {
                result = RequestSender.sendHttps(ConfigStore.getInstance().getMultiUrl(), bytes, "POST", null);
            } else {
                result = RequestSender.sendHttp(ConfigStore.getInstance().getMultiUrl(), bytes, "POST", null);
            }

            // A null reply or an unparseable reply counts as a failure. Status 0 counts as success
            // and status 1 as a failure that keeps the queue. A status above 1 logs the server
            // message at index 1 and still counts as sent, so those requests are dropped.
            if (result != null) {
                JSONArray response = null;
                int status = 0;
                try {
                    response = NBSJSONArrayInstrumentation.init(result);
                    status = response.getInt(0);
                } catch (Exception ex3) {
                    uploaded = 0;
                }
                if (uploaded != 0 && status != 0) {
                    if (status > 1) {
                        try {
                            Log.e("AnalyticsAgent", response.getString(1));
                        } catch (Exception ex4) {}
                    } else {
                        uploaded = 0;
                    }
                }
            } else {
                uploaded = 0;
            }
            if (uploaded != 0) {
                Log.d("AnalyticsAgent", "requests were successfully sent.");
                synchronized (AgentThread.this) {
                    final JSONArray remaining = new JSONArray();
                    // If the queue is still the array that was sent, its first sentCount entries
                    // are skipped. For example, if 5 were sent and 2 arrived meanwhile, the length
                    // is 7 and indexes 5 and 6 are kept. If the queue was replaced, every entry is
                    // kept.
                    for (int i = AgentThread.this.pendingRequests == sent ? sentCount : 0; i < AgentThread.this.pendingRequests.length(); ++i) {
                        remaining.put(AgentThread.this.pendingRequests.opt(i));
                    }
                    AgentThread.this.pendingRequests = remaining;
                    // The cache is cleared when nothing remains; otherwise it is rewritten with
                    // the leftover requests.
                    if (remaining.length() == 0) {
                        CacheStore.clearCache(this.context);
                    } else {
                        CacheStore.writeCache(this.context, remaining);
                    }
                }
            }
        }
    }
}
