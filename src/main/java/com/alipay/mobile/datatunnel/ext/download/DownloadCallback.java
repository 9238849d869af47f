/*
 * Reacts to the downloader's events for one resource. It marks the resource DOWNLOADING when the
 * request starts. On completion it checks the temporary file's MD5 and, if it matches, moves the
 * file to the resource's download path. On success it drops the uuid from the manager's futures
 * and tasks, saves the task list and hands follow-up work to a PostDownloadTask. On a bad checksum
 * or a failure it resets the state to NEW and reports a failed status. It reads and writes the
 * manager's futures, tasks and progress fields directly.
 */
package com.alipay.mobile.datatunnel.ext.download;

import com.alipay.mobile.datatunnel.ext.res.ResMeta;
import com.download.log.Logger;
import com.download.request.BaseRequest;
import com.download.request.BaseResponse;
import com.download.request.ResponseCallback;

import java.io.File;

class DownloadCallback implements ResponseCallback{
    private final ResMeta meta;
    private final String uuid;
    private final File tmpFile;
    final DownloadManager manager;
    DownloadCallback(DownloadManager manager, ResMeta meta,
            String uuid, File tmpFile) {
        super();
        this.manager = manager;
        this.meta = meta;
        this.uuid = uuid;
        this.tmpFile = tmpFile;
    }
    
    @Override
    public void onCancelled(BaseRequest request) {

    }
    
    @Override
    public void onPreExecute(BaseRequest request) {
       Logger.info("AlipayDataTunnel/DownloadMgr", "pre download: " + meta.getDownloadUrl());
       manager.tunnel.updateState(this.uuid, ResMeta.State.DOWNLOADING);
    }

    @Override
    public void onPostExecute(BaseRequest request, BaseResponse response) {
        Logger.info("AlipayDataTunnel/DownloadMgr", "post download: " + meta.getDownloadUrl());
        // The exists check comes first, so a missing file goes to the failure branch without being
        // hashed.
        if (tmpFile.exists() && manager.tunnel.verifyFileMd5(tmpFile, meta.getMd5())) {
            // The rename sits between onFileReplacing and onFileReplaced, so the resource's hooks
            // run on either side of the file swap.
            meta.onFileReplacing();
            tmpFile.renameTo(new File(meta.getDownloadPath()));
            meta.onFileReplaced();
            manager.tunnel.updateState(uuid, ResMeta.State.DOWNLOADED);
            manager.futures.remove(uuid);
            // Removing the task and then saving means the finished download is gone from the
            // persisted list, so restartAll and onNetworkChanged will not pick it up again.
            manager.tasks.remove(uuid);
            manager.saveTasks();
            // Reporting and scheduling run as a separate task on the tunnel's executor rather than
            // inside this callback.
            manager.tunnel.getExecutor().submit(new PostDownloadTask(DownloadCallback.this, meta, uuid));
            Logger.info("AlipayDataTunnel/DownloadMgr", "下载成功: " + meta.getDownloadUrl());
        } else {
            Logger.info("AlipayDataTunnel/DownloadMgr", "file md5 error: " + meta.toString());
            // The task stays in the manager's list here, and the partial file is deleted.
            tmpFile.delete();
            manager.tunnel.updateState(uuid, ResMeta.State.NEW);
            manager.reportStatus(uuid, meta.getExtParams(), false);
        }
    }

    @Override
    public void onProgressUpdate(BaseRequest request, double d) {
        // Example: at d = 0.237 now is 23; with manager.progress at 10 the gap is 13, so it logs
        // and stores 23, and a later 30 (gap 7) is not logged. The progress field is shared by
        // every callback of the manager.
        final int now = (int) (d * 100);
        // logs only every 10 percent
        if ( (now - manager.progress) >= 10) {
            manager.progress = now;
            Logger.info("AlipayDataTunnel/DownloadMgr", "下载进度: " + manager.progress + "%");
        }
    }

    @Override
    public void onFailed(BaseRequest request, int code, String msg) {
        // The stale future is dropped and the state reset so the task can be retried.
        Logger.debug("AlipayDataTunnel/DownloadMgr", "下载失败 - code:" + code + ",msg:" + msg);
        // Unlike the checksum failure in onPostExecute, the temporary file is left in place here.
        manager.futures.remove(uuid);
        manager.tunnel.updateState(uuid, ResMeta.State.NEW);
        manager.reportStatus(uuid, meta.getExtParams(), false);
    }

}
