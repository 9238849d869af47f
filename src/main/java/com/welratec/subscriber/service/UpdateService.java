/*
 * Downloads a new APK in the background and reports back through a Handler. onStartCommand reads
 * an ApkVersion from the "updateInfo" extra. When it differs from the current one, it stops the
 * old executor, deletes the old version's cached file and runs a DownloadThread on a new
 * single-thread executor. The thread streams the URL into the file from FileUtil.getApkFile. It
 * posts MSG_START, then MSG_PROGRESS with a percentage in arg1, then MSG_SUCCESS or MSG_FAILURE
 * with the file in obj. UpdateHandler receives all of these. Bound clients reach the instance
 * through LocalBinder.
 */
package com.welratec.subscriber.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.welratec.subscriber.javabean.ApkVersion;
import com.welratec.lib.log.Logger;
import com.welratec.subscriber.util.FileUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 下载新版apk的service
 */
public class UpdateService extends Service {

    /**
     * Both timeouts are in milliseconds, 10 seconds each, and apply to the download connection.
     */
    private static final int TIMEOUT_READ = 10000;
    private static final int TIMEOUT_CONNECT = 10000;

    /**
     * Message what codes posted from the download thread to handler.
     */
    static final int MSG_START = 0;
    static final int MSG_PROGRESS = 1;
    static final int MSG_SUCCESS = 2;
    static final int MSG_FAILURE = 3;
    static NotificationManager notificationManager;
    static Notification notification;

    /**
     * Returned from onBind so that a client in the same process can call getService.
     */
    private LocalBinder binder = new LocalBinder(this);
    private ExecutorService executor;//服务
    private final Handler handler = new UpdateHandler(this);//线程通信
    /**
     * Version currently being downloaded; DownloadThread compares it with its own captured copy to
     * tell whether it has been replaced.
     */
    ApkVersion apkVersion;

    public static class LocalBinder extends Binder {
        UpdateService service;

        public LocalBinder(UpdateService service) {
            this.service = service;
        }

        public UpdateService getService() {
            return service;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // shutdownNow interrupts the worker thread and drops any queued task.
        if (executor != null && !executor.isShutdown()) {
            executor.shutdownNow();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            ApkVersion updateInfo = (ApkVersion) intent.getSerializableExtra("updateInfo");
            if (updateInfo != null && !TextUtils.isEmpty(updateInfo.getDownUrl())) {
                //校验数据
                if (TextUtils.isEmpty(updateInfo.getChecksum()) && apkVersion == null) {
                    handler.sendEmptyMessage(MSG_FAILURE);
                    return super.onStartCommand(intent, flags, startId);
                }

                // An update equal to the current one leaves the running download alone instead of
                // restarting it.
                if (!updateInfo.equals(apkVersion)) {
                    //中止旧的下载任务
                    if (executor != null && !executor.isShutdown()) {
                        // The old worker is interrupted and the old version's partly written file
                        // is removed.
                        executor.shutdownNow();
                        if (apkVersion != null) {
                            //删除本地缓存的旧文件
                            File apkFile = FileUtil.getApkFile(this, apkVersion.getVersion());
                            if (apkFile.exists())
                                apkFile.delete();
                        }
                    }
                    //启动新的下载任务
                    executor = Executors.newSingleThreadExecutor();
                    // apkVersion is set before execute, so the new task reads the new version and
                    // the old one sees it has been replaced.
                    apkVersion = updateInfo;
                    executor.execute(new DownloadThread());
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    final String getTitle(){
        return apkVersion == null ? "示例阅读" : "示例阅读"+apkVersion.getVersion();
    }

    /**
     * 下载更新程序
     */
    public class DownloadThread extends Thread {

        /**
         * Although it extends Thread, it is handed to the executor as a Runnable, so run executes
         * on the executor's worker thread.
         */
        @Override
        public void run() {
            super.run();
            if (apkVersion == null)
                return;
            String version = apkVersion.getVersion();
            // The version this run started with; the check after the download uses it to drop the
            // result if onStartCommand has switched versions meanwhile.
            ApkVersion current = apkVersion;
            File apkFile = FileUtil.getApkFile(UpdateService.this, version);
            //防止创建文件失败
            try {
                // A creation failure is only printed; if the file cannot be written, opening the
                // stream below throws and the run ends as a failure.
                apkFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            String downUrl = apkVersion.getDownUrl();
            HttpURLConnection conn = null;
            FileOutputStream fos = null;
            BufferedInputStream bis = null;
            boolean isSuccess = false;

            //开始下载
            Message startMsg = handler.obtainMessage();
            startMsg.what = MSG_START;
            handler.sendMessage(startMsg);

            try {
                conn = (HttpURLConnection) new URL(downUrl).openConnection();
                if (conn != null) {
                    conn.setReadTimeout(TIMEOUT_READ);
                    conn.setConnectTimeout(TIMEOUT_CONNECT);
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        int apkFileSize = conn.getContentLength();
                        // getContentLength gives -1 when the size is unknown, and only an explicit
                        // zero counts as an error. With an unknown size the download still runs,
                        // but sends no progress messages.
                        if (apkFileSize == 0) {
                            throw new IOException("empty content");
                        }
                        bis = new BufferedInputStream(conn.getInputStream());
                        fos = new FileOutputStream(apkFile);
                        byte[] buffer = new byte[1024];
                        int length = -1;
                        int len = 0;
                        int read = 0;
                        while ((length = bis.read(buffer)) > 0) {
                            fos.write(buffer, 0, length);//输出文件
                            len += length;
                            // A report goes out each time more than 8% of the total has arrived
                            // since the last one. Example: for 1,000,000 bytes the threshold is
                            // 80,000. If every read fills the 1024-byte buffer, the first report
                            // follows 79 reads (80,896 bytes), and arg1 = 80,896 / 1,000,000 * 100
                            // = 8.
                            if (apkFileSize > 0 && len - read > apkFileSize * 0.08) {//更新8%
                                //发送进度
                                read = len;
                                Message msg = handler.obtainMessage();
                                msg.what = MSG_PROGRESS;
                                msg.arg1 = (int) (((len * 1.0f) / apkFileSize) * 100);//len/apkFileSize

                                handler.sendMessage(msg);
                            }
                        }
                        // A non-200 response leaves isSuccess false, while success only needs one
                        // byte, not the full advertised length.
                        isSuccess = len > 0;
                    }
                }
            } catch (Exception ex) {
                // Any exception is logged and leaves isSuccess false, so it is reported as
                // MSG_FAILURE below.
                ex.printStackTrace();
                Logger.getInstance().debug("UpdateService", ex.getMessage());
            } finally {
                if (conn != null)
                    conn.disconnect();
                if (fos != null)
                    try {
                        fos.close();
                    } catch (IOException e1) {
                        Logger.getInstance().debug("UpdateService", e1.getMessage());
                    }
                if (bis != null)
                    try {
                        bis.close();
                    } catch (IOException e1) {
                        Logger.getInstance().debug("UpdateService", e1.getMessage());
                    }
            }

            // Reference comparison: if a newer request replaced apkVersion during the download,
            // this run posts no result.
            if (current != apkVersion)
                return;
            Message endMsg = handler.obtainMessage();
            endMsg.what = isSuccess ? MSG_SUCCESS : MSG_FAILURE;
            // The file is attached whether the download succeeded or failed.
            endMsg.obj = apkFile;
            handler.sendMessage(endMsg);

        }
    }

}
