/*
 * Turns UpdateService's download messages into status-bar notifications and service lifecycle
 * calls. A start message puts the service in the foreground with an empty progress bar, and
 * progress messages redraw that bar. A success message checks the downloaded file's MD5 against
 * the expected checksum, then posts either a tap-to-install notice or a failure notice. A failure
 * message posts the failure notice. The notification manager and current notification are static
 * fields of UpdateService that this handler writes. Success and failure both end by stopping the
 * service.
 */
package com.welratec.subscriber.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;

import com.welratec.subscriber.R;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.Md5Utils;
import com.umeng.socialize.utils.h_2;

import java.io.File;

/**
 * Runs on the main thread. msg.what values are UpdateService's MSG_ constants.
 */
class UpdateHandler extends Handler {

    final UpdateService service;

    UpdateHandler(UpdateService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {

            case UpdateService.MSG_START://开始

                // Created on first use; MSG_PROGRESS and MSG_SUCCESS rely on MSG_START having run
                // first.
                if (UpdateService.notificationManager == null) {
                    UpdateService.notificationManager = (NotificationManager) service
                            .getSystemService(Context.NOTIFICATION_SERVICE);
                }

                int icon = android.R.drawable.stat_sys_download;

                // The bar has a maximum of 100 and starts at 0. Ongoing keeps the user from
                // swiping it away while the download runs.
                UpdateService.notification = new NotificationCompat.Builder(service.getApplicationContext())
                        .setTicker("开始下载示例阅读...")
                        .setProgress(100, 0, false)
                        .setContentTitle("正在下载" + service.getTitle() + "...")
                        .setSmallIcon(icon)
                        .setWhen(System.currentTimeMillis())
                        .setOngoing(true)
                        .build();

                // The layout resource id doubles as the notification id, and every later notify
                // uses the same id, so each notice replaces the one before instead of stacking.
                service.startForeground(R.layout.updateremoteview, UpdateService.notification);
                break;
            case UpdateService.MSG_PROGRESS://进度
                // arg1 is read as a percentage because the bar's maximum is 100; for example, arg1
                // = 45 fills the bar 45%.
                int progress = msg.arg1;
                // Each update builds a new notification from scratch, so any field not set here is
                // dropped.
                UpdateService.notification = new NotificationCompat.Builder(service.getApplicationContext())
                        .setTicker("开始下载示例阅读...")
                        .setProgress(100, progress, false)
                        .setContentTitle("正在下载" + service.getTitle() + "...")
                        .setSmallIcon(android.R.drawable.stat_sys_download)
                        .setWhen(System.currentTimeMillis())
                        .setOngoing(true)
                        .build();
                UpdateService.notificationManager.notify(R.layout.updateremoteview, UpdateService.notification);

                break;
            case UpdateService.MSG_SUCCESS://完成 弹出安装
                try {
                    // msg.obj must be the downloaded File. A null digest or a case-insensitive
                    // mismatch takes the failure branch. Any exception in this block is logged,
                    // and the service still stops below.
                    String md5 = Md5Utils.getFileMd5((File) msg.obj);
                    if (md5 != null && md5.equalsIgnoreCase(service.apkVersion.getChecksum())) {

                        h_2.c("updateservice", "md5 equal");
                        // The notification leaves foreground state before the install notice
                        // reuses the same id.
                        service.stopForeground(true);

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The installer is launched from a notification outside any activity task,
                        // so it needs a new task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The package-archive MIME type routes the file URI to the system
                        // installer.
                        intent.setDataAndType(Uri.fromFile((File) msg.obj), "application/vnd.android.package-archive");
                        // Cancel-current drops any earlier pending intent with request code 0, so
                        // the tap opens this file.
                        PendingIntent pendingIntent = PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

                        UpdateService.notification = new NotificationCompat.Builder(service.getApplicationContext())
                                .setTicker("下载完成")
                                .setContentTitle(service.getTitle())
                                .setContentText("下载完成,点击安装")
                                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                                .setWhen(System.currentTimeMillis())
                                .setContentIntent(pendingIntent)
                                .build();

                        // Auto-cancel replaces all other flags, so tapping the notice also
                        // dismisses it.
                        UpdateService.notification.flags = Notification.FLAG_AUTO_CANCEL;
                        UpdateService.notificationManager.notify(R.layout.updateremoteview, UpdateService.notification);
                    } else {
                        service.stopForeground(true);
                        // This notice matches the MSG_FAILURE one and has no content intent, so
                        // tapping it only dismisses it.
                        UpdateService.notification = new NotificationCompat.Builder(service.getApplicationContext())
                                .setTicker("下载失败")
                                .setContentTitle(service.getTitle())
                                .setContentText("下载失败")
                                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                                .setWhen(System.currentTimeMillis())
                                .build();
                        UpdateService.notification.flags = Notification.FLAG_AUTO_CANCEL;
                        UpdateService.notificationManager.notify(R.layout.updateremoteview, UpdateService.notification);
                    }

                } catch (Exception e) {
                    LogManager.getInstance().error("updateservice", e.getMessage());
                }
                // Stopping runs after either branch and after a caught exception.
                service.stopSelf();
                break;
            // Can arrive straight from onStartCommand before any start message, so notificationManager
            // may still be null here.
            case UpdateService.MSG_FAILURE://下载失败

                //去除可能已经弹出的图标
                if (UpdateService.notification != null) {
                    // The notification field is the only check here for whether a foreground
                    // notice may be showing.
                    service.stopForeground(true);
                }

                if (UpdateService.notificationManager == null) {
                    UpdateService.notificationManager = (NotificationManager) service
                            .getSystemService(Context.NOTIFICATION_SERVICE);
                }

                UpdateService.notification = new NotificationCompat.Builder(service.getApplicationContext())
                        .setTicker("下载失败")
                        .setContentTitle(service.getTitle())
                        .setContentText("下载失败")
                        .setSmallIcon(android.R.drawable.stat_sys_download_done)
                        .setWhen(System.currentTimeMillis())
                        .build();
                UpdateService.notification.flags = Notification.FLAG_AUTO_CANCEL;
                // Using the shared id replaces any progress bar still on screen.
                UpdateService.notificationManager.notify(R.layout.updateremoteview, UpdateService.notification);
                //结束服务
                service.stopSelf();
                break;
            // Any other message code is ignored.
            default:
                break;
        }
    }

}
