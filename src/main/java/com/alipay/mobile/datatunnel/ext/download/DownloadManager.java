/*
 * Keeps a map of download tasks keyed by resource uuid, which is saved to disk. It also keeps an
 * in-memory map of the futures of downloads that are running. Downloads go through FileDownloader,
 * with a DownloadCallback for each request. addTask records a task, serializes the list into the
 * tunnel's task config file, and starts the download only if the resource's network rule allows
 * it. onNetworkChanged later pauses or starts tasks when the network changes. The callbacks report
 * back by editing tasks, futures and progress directly and by calling saveTasks and reportStatus.
 * Pausing removes only the future, so the task stays listed for a later start; cancelling removes
 * both.
 */
package com.alipay.mobile.datatunnel.ext.download;

import android.os.Bundle;

import com.alipay.mobile.datatunnel.ext.TaskManager;
import com.alipay.mobile.datatunnel.ext.TunnelUtil;
import com.alipay.mobile.datatunnel.ext.res.ResMeta;
import com.alipay.mobileapp.biz.rpc.datatunnel.ext.DownloadApi;
import com.alipay.mobileapp.biz.rpc.datatunnel.ext.vo.DownloadResultReq;
import com.alipay.mobileapp.biz.rpc.datatunnel.ext.vo.ReportStatusReq;
import com.download.FileDownloader;
import com.download.RpcFactory;
import com.download.http.RpcException;
import com.download.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;

/**
 * Implementation of 'Download', keeps the download task list and downloads files asynchronously.
 */
public class DownloadManager {

    private static final String TAG = "AlipayDataTunnel/DownloadMgr";
    private static final String TASK_CONFIG_SUFFIX =  ".task.config";
    /**
     * Replaced wholesale by loadTasks with whatever map was read from disk; a ConcurrentHashMap is
     * created only when nothing could be read.
     */
    Map<String, DownloadTask> tasks;
    /**
     * The presence of a uuid here is what addTask and onNetworkChanged use to decide whether a
     * download is already running; it is never saved.
     */
    Map<String, Future<?>> futures;
    /**
     * The last logged percentage, shared by all DownloadCallbacks of this manager.
     */
    int progress = 0;
    TaskManager tunnel;
    private FileDownloader downloader;
    private RpcFactory rpcFactory;

    public DownloadManager(TaskManager tunnel) {
        this.tunnel = tunnel;
        this.downloader = new FileDownloader(tunnel.getContext());
        // Loading happens before the null check, so a saved list is reused and an empty map is
        // created only if none was read.
        loadTasks();
        if (tasks == null) {
            tasks = new ConcurrentHashMap<String, DownloadTask>();
        }
        futures = new HashMap<String, Future<?>>();
        this.rpcFactory = tunnel.getClient();
    }

    public synchronized Map<String, DownloadTask> getTasks() {
        // Returns the live map itself, which the callbacks and cancel/pause calls keep changing.
        return tasks;
    }
    
    public synchronized Map<String, DownloadTask> refreshTasks() {
        // If the file is missing or unreadable, tasks is not reassigned, so the current map is
        // returned unchanged.
        loadTasks();
        return tasks;
    }
    /**
     * load download task list from local file.
     * @return whether the list was read
     */
    private boolean loadTasks() {
        boolean result = false;
        FileInputStream in = null;
        ObjectInputStream objIn = null;
        File tmpFile = tunnel.getTunnelFile(TASK_CONFIG_SUFFIX);
        if (tmpFile != null && tmpFile.exists()) {
            try {
                in = new FileInputStream(tmpFile);
                objIn = new ObjectInputStream(in);
                // tasks is assigned only after readObject succeeds, so an exception leaves the
                // previous map in place.
                tasks = (Map<String, DownloadTask>) objIn.readObject();
                result = true;
            } catch (Exception e) {
                // An unreadable config file is deleted, so later loads find no file and skip
                // reading.
                tmpFile.delete();
                result = false;
                e.printStackTrace();
                Logger.logThrowable(TAG, e);
            } finally {
                try {
                    if (objIn != null) {
                        objIn.close();
                    }
                    if (in != null) {
                        in.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.logThrowable(TAG, e);
                }
            }
        }
        return result;
    }

    /**
     * save download task list to local file
     * @return whether the list was written
     */
    final boolean saveTasks() {
        FileOutputStream out = null;
        ObjectOutputStream objOut = null;
        boolean result = false;
        File out_f = tunnel.getTunnelFile(TASK_CONFIG_SUFFIX);
        if (out_f != null) {
            // written to a separate file first, then renamed over the config file
            final File f = tunnel.getTunnelFile(tunnel.getContext().getPackageName() + TASK_CONFIG_SUFFIX);
            if (f != null) {
                try {
                    out = new FileOutputStream(f);
                    objOut = new ObjectOutputStream(out);
                    objOut.writeObject(tasks);
                    objOut.flush();
                    result = true;
                } catch (Exception e) {
                    result = false;
                    e.printStackTrace();
                    Logger.logThrowable(TAG, e);
                } finally {
                    try {
                        if (objOut != null) {
                            objOut.close();
                        }
                        if (out != null) {
                            out.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.logThrowable(TAG, e);
                    }
                }
                // The rename runs only after a successful write, so a failed write leaves the
                // previous config file untouched.
                if (result) {
                    f.renameTo(out_f);
                }
            }
        }
        return result;
    }
    /**
     * how to handle a download task, start downloading immediately or wait
     * @param uuid
     * @return whether the download was started
     */
    public synchronized boolean addTask(String uuid) {
        Logger.debug(TAG, "addDownloadTask： " + uuid);
        ResMeta meta = tunnel.getResMeta(uuid);
        if (meta == null) {
            return false;
        }
        if (tasks.containsKey(uuid)) {
            Logger.info(TAG, "下载列表中已经有： " + uuid);
            final String url = tasks.get(uuid).getUrl();
            if (url == null || !url.equals(meta.getDownloadUrl())) {
                Logger.error(TAG, "下载地址有变化");
                Logger.error(TAG, "old url: " + url);
                Logger.error(TAG, "new url: " + meta.getDownloadUrl());
                // Same path convention as startDownload, so bytes fetched from the old URL are
                // discarded before the new download writes there.
                final String tmpPath = meta.getDownloadPath() + ".tmp";
                final File tmpFile = new File(tmpPath);
                tmpFile.delete();
                cancelTask(uuid);
            }
        }
        if (!futures.containsKey(uuid)) {
            // Any existing entry for the uuid is overwritten with a fresh task carrying the
            // current URL.
            final DownloadTask task = new DownloadTask();
            task.setUuid(uuid);
            // DOWNLOADING is stored even when the network check below fails and nothing starts.
            task.setState(ResMeta.State.DOWNLOADING);
            task.setUrl(meta.getDownloadUrl());
            tasks.put(uuid, task); //add url and uuid to task list
            Logger.debug(TAG, "下载任务列表");
            for (String str : tasks.keySet()) {
                Logger.debug(TAG, "任务: " + str);
            }
            // Saved before the network check, so a task that must wait still survives a reload and
            // can be started later by onNetworkChanged.
            saveTasks(); //write task list to local file
            //如果支持当前网络环境
            if (meta.isNetworkAllowed()) {
                Logger.info(TAG, "网络OK，开始下载");
                return startDownload(meta);
            } else {
                Logger.error(TAG, "网络不OK，等待");
                return false;
            }

        } else {
            Logger.error(TAG, "正在下载中： " + uuid);
            return false;
        }
    }

    /**
     * Start downloading immediately into a temporary file.
     * @param meta
     * @return always true
     */
    public boolean startDownload(ResMeta meta) {
        Logger.info(TAG, "start download: " + meta.getDownloadUrl());
        final String uuid = meta.getUuid();
        final String tmpPath = meta.getDownloadPath() + ".tmp";
        final File tmpFile = new File(tmpPath);
        final Future<?> future = downloader.download(meta.getDownloadUrl(), tmpPath, null, new DownloadCallback(this, meta, uuid, tmpFile));
        if (future != null) {
            futures.put(uuid, future);
        }
        return true;
    }
    
    /**
     * The request lists one RUNNING entry per listed task, then the entry for uuid last. Example:
     * tasks {a, b} with a success for c gives [a RUNNING, b RUNNING, c TERMINATED]. On the failure
     * paths the uuid is still listed, so it appears as RUNNING and again last as FAILED.
     */
    final void reportStatus(String uuid, Bundle paramsBundle, boolean isSuccess) {
        Logger.info(TAG, "start reportStatus: " + uuid + ", succes: " + isSuccess);
        TunnelUtil.doNothing();
        final DownloadApi api = this.rpcFactory.getRpcProxy(DownloadApi.class);
        final ReportStatusReq req = new ReportStatusReq();
        final List<DownloadResultReq> reqList = new ArrayList<DownloadResultReq>();
        DownloadResultReq drr = new DownloadResultReq();
        drr.resourceUuid = uuid;
        if (isSuccess) {
            drr.result = ResMeta.OPState.TERMINATED.getValue();
        } else {
            drr.result = ResMeta.OPState.FAILED.getValue();
        }
        for (final DownloadTask task : tasks.values()) {
            final DownloadResultReq running = new DownloadResultReq();
            running.resourceUuid = task.getUuid();
            running.result = ResMeta.OPState.RUNNING.getValue();
            reqList.add(running);
        }
        reqList.add(drr);
        req.setDownloadResults(reqList);
        // The resource's ext params bundle is converted to a map and sent as the request's extend
        // field.
        req.setExtend(TunnelUtil.toMapConstructors(paramsBundle));
        try {
            api.reportStatus(req);
        } catch (RpcException e) {
            e.printStackTrace();
            Logger.debugThrowable(TAG, e);
        }
    }
    
    /**
     * A listed uuid whose ResMeta is gone is skipped.
     */
    public synchronized void restartAll() {
        for (final DownloadTask task : tasks.values()) {
            final String uuid = task.getUuid();
            final ResMeta meta = tunnel.getResMeta(uuid);
            if (meta != null) {
                meta.restart();
            }
        }
    }

    public synchronized void cancelAll() {
        // Iterates over a copy of the keys because cancelTask removes entries from the HashMap
        // while the loop runs.
        for (String uuid : new ArrayList<String>(futures.keySet())) {
            cancelTask(uuid);
        }
    }

    /**
     * Acts only when a future exists, so a listed task that is waiting for the network stays
     * listed. The removal is not written to the config file here.
     */
    public synchronized void cancelTask(String uuid) {
        final Future<?> f = futures.get(uuid);
        if (f != null) {
            f.cancel(true);
            futures.remove(uuid);
            tasks.remove(uuid);
        }
    }
    
    /**
     * Unlike cancelTask, the task entry is kept so onNetworkChanged can start it again.
     */
    public synchronized void pauseTask(String uuid) {
        final Future<?> f = futures.get(uuid);
        if (f != null) {
            f.cancel(true);
            futures.remove(uuid);
        }
    }

    /**
     * Returns the state stored in the task entry, which addTask sets to DOWNLOADING; the callbacks
     * report state through the tunnel's updateState rather than through this entry.
     */
    public synchronized ResMeta.State getState(String uuid) {
        if (tasks == null || uuid == null) {
            return null;
        }
        final DownloadTask task = tasks.get(uuid);
        if (task != null) {
            return task.getState();
        }
        return null;
    }

    public synchronized ResMeta.State getStateAfterReload(String uuid) {
        // Reads the saved file first; if that fails, the current in-memory map answers instead.
        loadTasks();
        if (tasks == null || uuid == null) {
            return null;
        }
        final DownloadTask task = tasks.get(uuid);
        if (task != null) {
            return task.getState();
        }
        return null;
    }

    /**
     * First pauses running downloads the network no longer allows, then calls startDownload for
     * every listed task the network allows that has no future yet.
     */
    public synchronized void onNetworkChanged() {
        Logger.info(TAG, "checkNetwork");
        // A copy of the keys is needed because pauseTask removes entries from futures during the
        // loop.
        for (final String uuid : new ArrayList<String>(futures.keySet())) {
            Logger.info(TAG, "暂停已经运行但不符合网络要求的");
            final ResMeta meta = tunnel.getResMeta(uuid);
            if (meta != null && !meta.isNetworkAllowed()) {
                Logger.info(TAG, "网络不ok，暂停下载: " + uuid);
                pauseTask(uuid);
            }
        }
        for (final DownloadTask task : tasks.values()) {
            Logger.info(TAG, "启动暂停但符合网络要求的");
            final ResMeta meta = tunnel.getResMeta(task.getUuid());
            // A paused task has no future, so it passes the futures check and restarts here. A
            // task whose future was stored is skipped even though it is listed.
            if (meta != null && meta.isNetworkAllowed() && !futures.containsKey(task.getUuid())) {
                Logger.info(TAG, "网络ok，开始下载: " + task.getUuid());
                startDownload(meta);
            } else {
                Logger.info(TAG, "网络不ok，没有下载: " + task.getUuid());
            }
        }
    }

}
