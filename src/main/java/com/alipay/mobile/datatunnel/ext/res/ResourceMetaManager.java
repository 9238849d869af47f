/*
 * Keeps two in-memory maps of resource metadata, one for all resources and one for pop tasks owned
 * by the current app's package, each filled from its own cache file when the manager is built.
 * Pop-task changes are written to disk at once, while the main map is written only by setMetaState
 * and saveMetas. syncMetas asks the server for a meta described by a Bundle and builds a ResMeta
 * with a DownloadStrategy and a task from the response, without adding it to either map. Each
 * cache file holds a header line, a version line, then one line per meta from toString, read back
 * through ResMeta.parseLine; writes go to a package-prefixed temp file that is then renamed over
 * the cache file.
 */
package com.alipay.mobile.datatunnel.ext.res;

import android.os.Bundle;

import com.alipay.mobile.datatunnel.ext.AlipayDataTunnelTask;
import com.alipay.mobile.datatunnel.ext.TaskManager;
import com.alipay.mobile.datatunnel.ext.TunnelUtil;
import com.alipay.mobile.datatunnel.ext.strategy.DownloadStrategy;
import com.alipay.mobileapp.biz.rpc.datatunnel.ext.DownloadApi;
import com.alipay.mobileapp.biz.rpc.datatunnel.ext.vo.DownloadMetaRequest;
import com.alipay.mobileapp.biz.rpc.datatunnel.ext.vo.DownloadMetaResponse;
import com.alipay.mobileapp.biz.rpc.datatunnel.ext.vo.ResourceMetaRes;
import com.download.RpcServiceManager;
import com.download.http.RpcException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载meta信息的管理器.
 */
public class ResourceMetaManager {

    /**
     * 本地meta缓存文件.
     */
    private final static String META_FILE       = ".meta.config";
    /**
     * readMetaFile compares the file name with this constant to choose the loader that filters by
     * owning package.
     */
    private final static String POP_META_FILE   = ".meta.pop.config";
    /**
     * readMetaFile rejects a file whose first line differs from HEADER or whose version string
     * compares greater than VERSION; compareTo is lexical, so "1.1" is rejected and "0.9" is
     * accepted.
     */
    private final static String HEADER          = "alipay.res";
    private final static String VERSION         = "1.0";

    private final static String TAG = "AlipayDataTunnel/ResMgr";

    /**
     * 行分隔符.
     */
    private final static byte   NEWLINE         = '\n';

    /**
     * RPC client taken from the TaskManager, used only by syncMetas.
     */
    private RpcServiceManager                   serviceManager;

    /**
     * ConcurrentHashMap iteration has no fixed order, so findMetaKey and writeMetaFile see entries
     * in an unspecified order.
     */
    private Map<String, ResMeta>                metas;
    private Map<String, ResMeta>                popMetas;

    private TaskManager                         context;

    /**
     * The result of getContext is discarded; a null context fails here with a NullPointerException
     * before any field is set.
     */
    public ResourceMetaManager(TaskManager context) {
        context.getContext();
        this.context = context;

        this.metas = new ConcurrentHashMap<String, ResMeta>();
        this.popMetas = new ConcurrentHashMap<String, ResMeta>();
        this.serviceManager = context.getClient();
        // If a read fails partway, the cache file is deleted but lines parsed before the failure
        // stay in the map.
        readMetaFile(metas, META_FILE);
        readMetaFile(popMetas, POP_META_FILE);
    }

    /**
     * 根据参数类型和参数，得到该资源的Meta键值
     * 
     * @param type
     *            类型
     * @param metaArgs
     *            参数
     * @return 匹配的Meta键值，没有匹配时为null
     */
    public synchronized String findMetaKey(String type, String metaArgs) {
        // Returns the first match in iteration order, so when several metas match, which key comes
        // back is unspecified.
        for (ResMeta meta : metas.values()) {
            if (meta.matches(type, metaArgs))
                return meta.getKey();
        }

        return null;
    }

    /**
     * Returns the live map, so callers' changes affect the manager directly; the lock covers only
     * this getter.
     */
    public synchronized Map<String, ResMeta> getMetas() {
        return metas;
    }

    public synchronized Map<String, ResMeta> reloadMetas() {
        // Clearing before reading drops any addMeta entries not yet saved to disk.
        metas.clear();
        readMetaFile(metas, META_FILE);
        return metas;
    }

    /**
     * 重新读取meta文件，并返回对应的meta
     */
    public synchronized ResMeta refreshMeta(String key) {
        // Returns null when the key is absent from the file on disk, even if it was in memory
        // before.
        metas.clear();
        readMetaFile(metas, META_FILE);
        return metas.get(key);
    }

    public synchronized ResMeta getMeta(String key) {
        return metas.get(key);
    }

    /**
     * Only in memory; a meta with the same key is replaced, and the change reaches disk on the
     * next setMetaState or saveMetas.
     */
    public synchronized void addMeta(ResMeta meta) {
        com.download.log.Logger.info(TAG, "add Meta: " + meta.getKey());
        metas.put(meta.getKey(), meta);
    }

    public synchronized void removeMeta(String key) {
        com.download.log.Logger.info(TAG, "remove Meta: " + key);
        metas.remove(key);
    }

    public synchronized Map<String, ResMeta> reloadPopMetas() {
        popMetas.clear();
        readMetaFile(popMetas, POP_META_FILE);
        return popMetas;
    }

    public synchronized Map<String, ResMeta> getPopMetas() {
        return popMetas;
    }

    public synchronized ResMeta getPopMeta(String key) {
        return popMetas.get(key);
    }

    public synchronized void addPopTask(ResMeta meta) {
        com.download.log.Logger.info(TAG, "put Task : " + meta.getKey());
        popMetas.put(meta.getKey(), meta);
        writeMetaFile(popMetas, POP_META_FILE); 
    }

    public synchronized void removePopTask(String key) {
        com.download.log.Logger.info(TAG, "remove Task : " + key);
        // Nothing is rewritten when the key is absent.
        if(popMetas.containsKey(key)){
            popMetas.remove(key);
            writeMetaFile(popMetas, POP_META_FILE);
        }
    }

    /**
     * 同步资源meta信息.
     * 
     * @return 解析得到的meta，失败时为null
     */
    public synchronized ResMeta syncMetas(Bundle bundle) {
        com.download.log.Logger.info(TAG, "startSyncMetas - bundle : " + bundle);
        DownloadApi downloadApi = serviceManager.getRpcProxy(DownloadApi.class);

        DownloadMetaRequest request = new DownloadMetaRequest();
        // The request parameters come entirely from the bundle.
        request.setCollections(TunnelUtil.toMapConstructors(bundle));
        TunnelUtil.logRequest(request);

        DownloadMetaResponse response = null;
        try {
            com.download.log.Logger.info(TAG, "dataTunnelFacade.getDownloadMeta");
            // An RpcException leaves response null, so parseMetaResponse returns null; other
            // runtime exceptions propagate to the caller.
            response = downloadApi.getDownloadMeta(request);
        } catch (RpcException e1) {
            e1.printStackTrace();
            com.download.log.Logger.error(TAG, e1);
        }

        return parseMetaResponse(bundle, response);
    }

    private ResMeta parseMetaResponse(Bundle bundle, DownloadMetaResponse response) {
        com.download.log.Logger.info(TAG, "handleDownloadMetaResponse");
        ResMeta meta = null;
        TunnelUtil.logResponse(response);
        // The resource meta and the task must both be present, otherwise null is returned.
        if (response != null && response.getResourceMeta() != null && response.getTask() != null) {

            ResourceMetaRes resourceMeta = response.getResourceMeta();

            try {

                meta = new ResMeta(context);
                meta.setUuid(resourceMeta.uuid);
                meta.setGroup(resourceMeta.group);

                // 标志为wallet的时候，当做包名为com.eg.android.AlipayGphone来处理
                if ("wallet".equalsIgnoreCase(resourceMeta.name)) {
                    meta.setName("com.eg.android.AlipayGphone");
                } else {
                    meta.setName(resourceMeta.name);
                }
                meta.setType(resourceMeta.type);
                meta.setVersion(resourceMeta.version);
                meta.setVersionName(resourceMeta.versionName);
                // Enum.valueOf throws for an unknown or null name; the catch below then turns the
                // whole result into null.
                meta.setStorage(ResMeta.Storage.valueOf(resourceMeta.storage));
                meta.setPath(resourceMeta.path);
                meta.setUrl(resourceMeta.url);
                meta.setNetworkType(ResMeta.NetworkType.valueOf(resourceMeta.networks));
                meta.setMd5(resourceMeta.md5);
                meta.setBundle(bundle);
                meta.setAppBundle(new Bundle());

                // 设置下载策略
                meta.setStrategy(new DownloadStrategy());

                // 设置后台推送任务信息
                AlipayDataTunnelTask popTask = new AlipayDataTunnelTask();
                popTask.needInstall = response.getTask().needInstall;
                popTask.needPopMessage = response.getTask().needPopMessage;
                // whenPop must contain "|"; without it substring(0, -1) throws here, before
                // parseWhenInstall runs.
                popTask.whenPop = parseWhenPop(response.getTask().whenPop);

                // whenPop中"|"之后的部分为安装时间
                popTask.whenInstall = parseWhenInstall(response.getTask().whenPop);
                popTask.intervalPop = response.getTask().intervalPop;
                popTask.popMaxTimes = response.getTask().popMaxTimes;
                popTask.businessText = response.getTask().businessText;
                // A new task starts with no pops counted.
                popTask.popTimes = 0;

                // 设置应用的包名
                popTask.owner = context.getContext().getPackageName();
                meta.setTask(popTask);

                meta.setPopTask(new AlipayDataTunnelTask());
            } catch (Exception e) {
                e.printStackTrace();
                com.download.log.Logger.error(TAG, e);
                // Any failure returns null rather than a partly filled meta.
                meta = null;
            }

        }

        return meta;
    }

    private String parseWhenInstall(String whenPop) {
        // Everything after the first "|" is taken; for "x|a-b-c" that is "a-b-c", which the next
        // lines split at the last "-" into "a-b" and "c", giving "a-b c". If the remainder has no
        // "-", substring(0, -1) throws.
        String date = whenPop.substring(whenPop.indexOf("|") + 1);

        String dateStr = date.substring(0, date.lastIndexOf("-"));
        String timeStr = date.substring(date.lastIndexOf("-") + 1);

        // 将日期与时间之间的最后一个"-"替换为空格
        return dateStr + " " + timeStr;
    }

    private String parseWhenPop(String whenPop) {
        return whenPop.substring(0, whenPop.indexOf("|"));
    }

    /**
     * 设置Meta对应任务的状态
     * 
     * @param key
     * @param state
     */
    public synchronized void setMetaState(String key, ResMeta.State state) {
        com.download.log.Logger.info(TAG, "changeState: " + key + state.name());
        // The key must already be in metas; an unknown key yields null here.
        ResMeta meta = getMeta(key);
        meta.setState(state);
        // Update time is stored as epoch milliseconds in string form.
        meta.setUpdateTime(String.valueOf(System.currentTimeMillis()));
        // The whole main map is rewritten, not just this entry.
        writeMetaFile(metas, META_FILE);
    }

    /**
     * Not synchronized itself, but getMeta is; an unknown key reports NEW.
     */
    public ResMeta.State getMetaState(String key) {
        ResMeta meta = getMeta(key);
        return meta != null ? meta.getState() : ResMeta.State.NEW;
    }

    /**
     * 保存资源Meta信息到缓存文件.
     */
    public void saveMetas() {
        // Not synchronized, but writeMetaFile takes the lock.
        writeMetaFile(metas, META_FILE);
    }

    /**
     * 写入meta缓存文件.
     * 
     * @param metas
     */
    private synchronized void writeMetaFile(Map<String, ResMeta> metas, String metaFile) {
        File file = context.getTunnelFile(metaFile);
        // Without a target cache file, nothing is written.
        if (file == null) {
            return;
        }
        // The temp file name is the package name with the cache name appended, so package "p"
        // gives "p.meta.config".
        File metaCache = context.getTunnelFile(context.getContext().getPackageName() + metaFile);
        if (metaCache == null) {
            return;
        }
        boolean succ = false;
        BufferedWriter writer = null;
        try {
            // FileWriter truncates any earlier temp file.
            writer = new BufferedWriter(new FileWriter(metaCache));
            writer.write(HEADER);
            writer.write(NEWLINE);
            writer.write(VERSION);
            writer.write(NEWLINE);
            for (ResMeta meta : metas.values()) {
                // readMetaFile treats each line as one meta, so one meta must serialize to a
                // single line.
                writer.write(meta.toString());
                writer.write(NEWLINE);
            }
            writer.flush();
            succ = true;
        } catch (IOException e) {
            // On a write error the temp file is deleted and the existing cache file is kept.
            metaCache.delete();
            e.printStackTrace();
            com.download.log.Logger.error(TAG, e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    com.download.log.Logger.error(TAG, e);
                }
            }
        }
        if (succ) {
            // The rename runs only when every line was written and flushed; otherwise the temp
            // file has been deleted.
            metaCache.renameTo(file);
        }
    }

    /**
     * 读取meta缓存文件.
     */
    private synchronized void readMetaFile(Map<String, ResMeta> metas, String metaFile) {
        File file = context.getTunnelFile(metaFile);
        // A missing file leaves the map as it was.
        if (file == null || file.exists() == false) {
            return;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            // An empty file gives a null header, and the resulting NullPointerException is caught
            // below, deleting the file.
            String header = reader.readLine();
            String version = reader.readLine();

            if (!header.equals(HEADER)) {
                throw new IOException("Unexpected cache meta file: [" + header + ", " + version
                                      + "]");
            }

            if (version.compareTo(VERSION) > 0) {
                throw new IOException("Unexpected meta file version:" + version);
            }

            String line;
            while ((line = reader.readLine()) != null) {
                // The file name, not the content, decides whether lines are filtered by owner.
                if (POP_META_FILE.equals(metaFile)) {
                    loadPopMetaLine(metas, line);
                } else {
                    loadMetaLine(metas, line);
                }
            }
        } catch (Exception e) {
            // Any parse or format error deletes the cache file so the next start begins empty.
            file.delete();
            e.printStackTrace();
            com.download.log.Logger.error(TAG, e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // A close failure escapes as an unchecked exception, including from the
                    // constructor.
                    throw new RuntimeException(e);
                }
            }
        }
    }

    private void loadMetaLine(Map<String, ResMeta> metas, String line) throws Exception {
        ResMeta meta = new ResMeta(context);
        meta.parseLine(line);
        // When two lines share a key, the later line wins.
        metas.put(meta.getKey(), meta);
    }

    /**
     * 推送任务需要先过滤是否属于当前应用，只保留属于当前应用的metas
     * 
     * @param metas
     * @param line
     * @throws Exception
     */
    private void loadPopMetaLine(Map<String, ResMeta> metas, String line) throws Exception {
        ResMeta meta = new ResMeta(context);
        meta.parseLine(line);

        // 按当前应用包名过滤
        String packageName = context.getContext().getPackageName();
        com.download.log.Logger.info(TAG, "当前应用包名：" + packageName);
        com.download.log.Logger.info(TAG, "task对应的处理应用的包名： " + meta.getTask().owner);
        // Lines for tasks owned by other apps are skipped without error.
        if (packageName.equals(meta.getTask().owner)) {
            metas.put(meta.getKey(), meta);
        }
    }
}
