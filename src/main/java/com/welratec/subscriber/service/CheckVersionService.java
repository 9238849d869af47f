/*
 * Checks in the background for a newer app version. Each start command asks the application's data
 * manager for a data source, with a CheckVersionCallback built from this service and
 * DataSourceResult. checkAndPrompt takes the version that was found and shows a two-button update
 * dialog. START_STICKY asks the system to recreate the service if it is killed.
 */
package com.welratec.subscriber.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.ApkVersion;
import com.welratec.subscriber.javabean.DataSourceResult;
import com.welratec.subscriber.util.PackageHelper;
import com.welratec.subscriber.util.NotificationUtils;

/**
 * 后台版本检测service
 */
public class CheckVersionService extends Service {

    public CheckVersionService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MainApplication.getDataManager().getDataSource(this, "", new CheckVersionCallback(this, DataSourceResult.class));
        return START_STICKY;
    }

    /**
     * 检测并提示更新
     * @param apkVersion 新版本
     */
    public void checkAndPrompt(final ApkVersion apkVersion){
        // All three checks must pass: a null version, one that PackageHelper.isUpdateRequired
        // rejects, or an empty download URL shows no dialog.
        if (apkVersion != null && PackageHelper.isUpdateRequired(this, apkVersion.getVersion()) && !TextUtils.isEmpty(apkVersion.getDownUrl())) {
            String desc = apkVersion.getVersionDes();
            if (TextUtils.isEmpty(desc))
                desc = "检测到新版本,是否更新?";
            NotificationUtils.showCancelableTwoButtonDialog(this, "提示", desc, "是", "否", new UpdateDialogListener(this, apkVersion), true);
        }
    }

}
