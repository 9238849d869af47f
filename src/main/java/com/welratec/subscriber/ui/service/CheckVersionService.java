/*
 * Checks once for a newer app build and, if one is offered, asks the user whether to update.
 * onStartCommand requests upgrade data on an IO thread and handles the reply on the main thread.
 * When the reported version needs an update, showUpdateDialog shows a two-button dialog; otherwise
 * the service stops itself. Accepting installs an already downloaded APK whose MD5 matches, or
 * passes the ApkVersion to UpdateService under the "updateInfo" extra so it can be downloaded.
 */
package com.welratec.subscriber.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;

import com.welratec.subscriber.util.PackageHelper;
import com.welratec.subscriber.params.ApiCallback;
import com.welratec.subscriber.params.ApiRequests;
import com.welratec.subscriber.app.AppContext;
import com.welratec.subscriber.entity.ApkVersion;
import com.welratec.subscriber.entity.DataSourceResult;
import com.welratec.subscriber.ui.util.DialogUtils;
import com.welratec.subscriber.ui.util.FileUtils;
import com.welratec.subscriber.ui.widget.CustomDialog;

import java.io.File;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckVersionService extends Service{

    private AppContext appContext;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The cast fails unless the application object is an AppContext, which supplies the API
        // client.
        appContext = (AppContext)getApplicationContext();
        appContext.getApiServiceTertiary().getDataSource(ApiRequests.buildUpgradeParams(this, "")).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ApiCallback<DataSourceResult>() {
            @Override
            public void onSuccess(String tag, DataSourceResult entity) {
                ApkVersion version = entity.getApkVersion();
                if(version!=null) {
                    String versionString = version.getVersion();
                    // A missing version, or one that needs no update, falls through to stopSelf.
                    if (PackageHelper.isUpdateRequired(CheckVersionService.this, versionString)) {
                        showUpdateDialog(version);
                        return;
                    }
                }
                stopSelf();
            }

            @Override
            public void onFailure(String tag, String message) {
                stopSelf();
            }
        });
        // The intent is never read, so a restart by the system simply runs the check again.
        return START_STICKY;
    }

    public void showUpdateDialog(final ApkVersion apkVersion) {
        if (apkVersion != null) {
            // Checks the version again and requires a download URL; if either check fails, no
            // dialog is shown and the service stops.
            if (PackageHelper.isUpdateRequired(this, apkVersion.getVersion()) && !TextUtils.isEmpty(apkVersion.getDownUrl())) {
                String des = apkVersion.getVersionDes();
                // Falls back to a fixed prompt when the server sends no description.
                String content = TextUtils.isEmpty(des) ? "检测到新版本,是否更新?" : des;
                DialogUtils.showCancelableTwoButtonDialog(this, "提示", content, "是", "否", new CustomDialog.DialogClickListener() {
                    @Override
                    public void onOkClick(View view) {
                        File apkFile = FileUtils.getApkFile(CheckVersionService.this, apkVersion.getVersion());
                        String md5 = apkVersion.getChecksum();
                        // Reuses a file from an earlier download of the same version only when its
                        // MD5 matches the server checksum; otherwise UpdateService downloads it
                        // again.
                        if (FileUtils.verifyFileMd5(apkFile, md5)) {
                            FileUtils.installApk(CheckVersionService.this, apkFile);
                            stopSelf();
                        }else {
                            Intent intent = new Intent(CheckVersionService.this, UpdateService.class);
                            intent.putExtra("updateInfo", apkVersion);
                            startService(intent);
                            stopSelf();
                        }
                    }

                    @Override
                    public void onCloseClick(View view) {
                        stopSelf();
                    }

                    @Override
                    public void onCancelClick(View view) {
                        stopSelf();
                    }
                }, true);
                return;
            }
        }
        stopSelf();
    }
}
