/*
 * Downloads a new APK in the background, shows its progress in a foreground notification, and
 * offers it for install once the file's MD5 matches the expected checksum. onStartCommand reads
 * the ApkVersion from the "updateInfo" extra and runs a DownloadThread on a single-thread
 * executor. The task reports start, progress and outcome by posting messages to handler, which
 * updates the notification on the thread that created the service and stops the service when done.
 * A new request for a different version cancels the running download and deletes that version's
 * file, and onDestroy also interrupts the download.
 */
package com.welratec.subscriber.ui.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.welratec.lib.log.Logger;
import com.welratec.subscriber.util.Md5Utils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.ApkVersion;
import com.welratec.subscriber.ui.util.FileUtils;
import com.umeng.socialize.utils.c;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpdateService extends Service {

    /**
     * Version being downloaded; it is set before the task is submitted and read by both the
     * download task and handler.
     */
    private ApkVersion apkVersion;
    private LocalBinder binder = new LocalBinder(this);
    /**
     * Replaced for each new version; shutdownNow interrupts its worker thread, and DownloadThread
     * checks for that interrupt.
     */
    private ExecutorService executor;

    private static final int MSG_DOWNLOAD_START = 0;
    private static final int MSG_PROGRESS = 1;
    private static final int MSG_DOWNLOAD_SUCCESS = 2;
    private static final int MSG_DOWNLOAD_FAILED = 3;

    /**
     * Both timeouts are 10 seconds.
     */
    private static final int CONNECT_TIMEOUT_MS = 10000;
    private static final int READ_TIMEOUT_MS = 10000;

    /**
     * Static, so all instances share them; every update uses the same notification id, so each new
     * notification replaces the last.
     */
    private static NotificationManager notificationManager;
    private static Notification notification;

    /**
     * Created without an explicit Looper, so it runs on the thread that constructed the service,
     * and notification work happens there instead of on the download thread.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_DOWNLOAD_START:
                    if (notificationManager == null) {
                        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    }
                    notification = new NotificationCompat.Builder(getApplicationContext()).setTicker("开始下载示例应用...").setProgress(100, 0, false).setContentTitle("正在下载" + getNotificationTitle() + "...").setSmallIcon(android.R.drawable.stat_sys_download).setWhen(System.currentTimeMillis()).setOngoing(true).build();
                    // Keeps the service in the foreground during the download; the layout resource
                    // id serves only as the notification id.
                    startForeground(R.layout.updateremoteview, notification);
                    break;
                case MSG_PROGRESS:
                    // Percentage from 0 to 100, computed in DownloadThread.
                    int progress = msg.arg1;
                    notification = new NotificationCompat.Builder(getApplicationContext()).setTicker("开始下载示例应用...").setProgress(100, progress, false).setContentTitle("正在下载" + getNotificationTitle() + "...").setSmallIcon(android.R.drawable.stat_sys_download).setWhen(System.currentTimeMillis()).setOngoing(true).build();
                    notificationManager.notify(R.layout.updateremoteview, notification);
                    break;
                case MSG_DOWNLOAD_SUCCESS:
                    try {
                        // msg.obj is the downloaded file. The comparison ignores case, so upper-
                        // and lower-case hex digests both match, and a null digest counts as a
                        // mismatch and shows the failure notice.
                        String md5 = Md5Utils.getFileMd5((File) msg.obj);
                        if (md5 != null && md5.equalsIgnoreCase(apkVersion.getChecksum())) {
                            c.c("updateservice", "md5 equal");
                            stopForeground(true);
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.setDataAndType(Uri.fromFile((File) msg.obj), "application/vnd.android.package-archive");
                            // Tapping the notice opens the package installer on the file;
                            // FLAG_CANCEL_CURRENT replaces any earlier pending intent with the
                            // same request code.
                            PendingIntent pi = PendingIntent.getActivity(UpdateService.this, 0, i, PendingIntent.FLAG_CANCEL_CURRENT);
                            notification = new NotificationCompat.Builder(getApplicationContext()).setTicker("下载完成").setContentTitle(getNotificationTitle()).setContentText("下载完成,点击安装").setSmallIcon(android.R.drawable.stat_sys_download_done).setWhen(System.currentTimeMillis()).setContentIntent(pi).build();
                            // Assigning the flags directly leaves only auto-cancel, so the notice
                            // disappears once tapped.
                            notification.flags = Notification.FLAG_AUTO_CANCEL;
                            notificationManager.notify(R.layout.updateremoteview, notification);
                        } else {
                            stopForeground(true);
                            notification = new NotificationCompat.Builder(getApplicationContext()).setTicker("下载失败").setContentTitle(getNotificationTitle()).setContentText("下载失败").setSmallIcon(android.R.drawable.stat_sys_download_done).setWhen(System.currentTimeMillis()).build();
                            notification.flags = Notification.FLAG_AUTO_CANCEL;
                            notificationManager.notify(R.layout.updateremoteview, notification);
                        }
                    } catch (Exception e) {
                        // Any exception while checking or notifying is only logged; the service
                        // still stops below.
                        Logger.getInstance().d("updateservice", e.getMessage());
                    }
                    stopSelf();
                    break;
                case MSG_DOWNLOAD_FAILED:
                    // Leaves the foreground only when a notification exists.
                    if (notification != null)
                        stopForeground(true);
                    // The manager may not be fetched yet, because failure can be reported before
                    // any start message, as when onStartCommand finds no checksum.
                    if (notificationManager == null) {
                        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    }
                    notification = new NotificationCompat.Builder(getApplicationContext()).setTicker("下载失败").setContentTitle(getNotificationTitle()).setContentText("下载失败").setSmallIcon(android.R.drawable.stat_sys_download_done).setWhen(System.currentTimeMillis()).build();
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    notificationManager.notify(R.layout.updateremoteview, notification);
                    stopSelf();
                    break;
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // Local clients can bind and reach this instance through LocalBinder.getService.
        return binder;
    }

    @Override
    public void onDestroy() {
        if (executor != null) {
            // Interrupts a running download; the task then exits without posting a result.
            executor.shutdownNow();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent may be null when the system restarts the service; then nothing is started.
        if (intent != null) {
            ApkVersion inputInfo = (ApkVersion) intent
                    .getSerializableExtra("updateInfo");
            if (inputInfo != null) {
                if (!TextUtils.isEmpty(inputInfo.getDownUrl())) {
                    // Without a checksum the file could not be verified, so no download starts;
                    // the failure notice is shown only when no other download is under way.
                    if (TextUtils.isEmpty(inputInfo.getChecksum())) {
                        if (apkVersion == null) {
                            handler.sendEmptyMessage(MSG_DOWNLOAD_FAILED);
                        }
                        return super.onStartCommand(intent, flags, startId);
                    }
                    // Uses ApkVersion.equals; a repeated request for the version already being
                    // downloaded is ignored, so that download is not restarted.
                    if (!inputInfo.equals(apkVersion)) {
                        if (executor != null && !executor.isShutdown()) {
                            // Cancels the previous version's download and deletes its partly
                            // written file before the new one starts.
                            executor.shutdownNow();
                            if (apkVersion != null) {
                                File file = FileUtils.getApkFile(
                                        this, apkVersion.getVersion());
                                if (file.exists()) {
                                    file.delete();
                                }
                            }
                        }
                        executor = Executors.newSingleThreadExecutor();
                        apkVersion = inputInfo;
                        executor.execute(new DownloadThread());
                    }
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Appends the version to the app name when a version is known.
     */
    private String getNotificationTitle() {
        return apkVersion == null ? "示例应用"
                : "示例应用" + apkVersion.getVersion();
    }

    /**
     * Hands bound clients this service instance directly, which only works for clients in the same
     * process.
     */
    public static class LocalBinder extends Binder {
        UpdateService service;

        public LocalBinder(UpdateService service) {
            this.service = service;
        }

        public UpdateService getService() {
            return service;
        }
    }

    @NBSInstrumented
    public class DownloadThread extends Thread {
        @Override
        public void run() {
            super.run();
            if (apkVersion == null) {
                return;
            }
            String version = apkVersion.getVersion();
            // The path is derived from the version, the same file CheckVersionService checks
            // before asking for a new download; a failure to create it is only printed and the
            // download still proceeds.
            File file = FileUtils.getApkFile(UpdateService.this, version);
            try {
                file.createNewFile();
            } catch (IOException e1) {
                e1.printStackTrace();
            }

            String downloadUrl = apkVersion.getDownUrl();
            URL url = null;
            boolean success = false;
            HttpURLConnection urlConnection = null;
            BufferedInputStream in = null;
            FileOutputStream out = null;
            Message startMessage = handler.obtainMessage();
            startMessage.what = MSG_DOWNLOAD_START;
            // Sent before connecting, so the foreground notification appears even if the
            // connection then fails.
            handler.sendMessage(startMessage);
            try {
                url = new URL(downloadUrl);
                urlConnection = (HttpURLConnection) NBSInstrumentation.openConnection(url.openConnection());
                if (urlConnection != null) {
                    urlConnection.setReadTimeout(READ_TIMEOUT_MS);
                    urlConnection.setConnectTimeout(CONNECT_TIMEOUT_MS);
                    // Any status other than 200 leaves success false and ends as a failure.
                    int statusCode = urlConnection.getResponseCode();

                    if (statusCode == HttpURLConnection.HTTP_OK) {
                        // getContentLength returns -1 when the length is unknown; the download
                        // then proceeds but sends no progress messages, while a length of zero is
                        // treated as a failure.
                        int totalLength = urlConnection.getContentLength();
                        if (totalLength == 0) {
                            success = false;
                            throw new IOException("empty content");
                        }
                        int length;
                        in = new BufferedInputStream(urlConnection.getInputStream());
                        out = new FileOutputStream(file);
                        byte[] buf = new byte[1024];
                        int downloadedLength = 0;
                        int lastProgress = 0;
                        // Stops at end of stream, where read returns -1, or as soon as the worker
                        // is interrupted.
                        while (!Thread.currentThread().isInterrupted() && (length = in.read(buf)) > 0) {
                            out.write(buf, 0, length);
                            downloadedLength += length;
                            // report progress after each further 8% of the content
                            if (totalLength > 0 && downloadedLength - lastProgress > totalLength * 0.08) {
                                // Example: for 1,000,000 bytes the step is 80,000, so a message
                                // goes out once more than 80,000 new bytes have arrived, and at
                                // 250,000 bytes the reported progress is 25.
                                Message progressMessage = handler
                                        .obtainMessage();
                                progressMessage.what = MSG_PROGRESS;
                                // Multiplying by 1.0f first avoids integer division, which would
                                // give 0 until the download completes.
                                int progress = (int) (downloadedLength * 1.0f / totalLength * 100);
                                progressMessage.arg1 = progress;
                                handler.sendMessage(progressMessage);
                                lastProgress = downloadedLength;
                            }
                        }
                        // A download that read no bytes counts as failed even with status 200.
                        success = downloadedLength > 0;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                Logger.getInstance().d("UpdateService", e.getMessage());
                success = false;
            } finally {
                if(urlConnection!=null){
                    urlConnection.disconnect();
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        Logger.getInstance().d("UpdateService", e.getMessage());
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        Logger.getInstance().d("UpdateService", e.getMessage());
                    }
                }
            }

            // An interrupted download posts nothing, so a cancelled or destroyed service receives
            // no stale result.
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            Message message = handler.obtainMessage();
            message.what = success ? MSG_DOWNLOAD_SUCCESS : MSG_DOWNLOAD_FAILED;
            // The file is attached for both outcomes, but only the success case reads it.
            message.obj = file;
            handler.sendMessage(message);
        }
    }
}
