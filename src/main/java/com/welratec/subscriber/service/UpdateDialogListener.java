/*
 * Handles the buttons of the update prompt. OK installs the cached APK for the offered version
 * when its MD5 matches the version's checksum. Otherwise OK hands the version to UpdateService to
 * download. OK and cancel both stop the checking service.
 */
package com.welratec.subscriber.service;

import android.content.Intent;
import android.view.View;

import com.welratec.subscriber.javabean.ApkVersion;
import com.welratec.subscriber.util.FileUtil;
import com.welratec.subscriber.view.CustomDialog;

import java.io.File;

/**
 * 是否更新监听器
 */
class UpdateDialogListener implements CustomDialog.DialogListener {

    final CheckVersionService service;
    final ApkVersion version;

    UpdateDialogListener(CheckVersionService service, ApkVersion version) {
        this.service = service;
        this.version = version;
    }

    @Override
    public void onOkClick(View v) {

        //版本
        String apkVersion = this.version.getVersion();
        File apkFile = FileUtil.getApkFile(service, apkVersion);

        //对比
        String md5 = this.version.getChecksum();

        // Any file that fails the checksum is never installed and leads to a fresh download
        // instead.
        boolean isApkComplete = FileUtil.isFileMd5Match(apkFile, md5);

        if (isApkComplete) {//安装
            FileUtil.installApk(service, apkFile);
            //结束更新
            service.stopSelf();
        } else {//下载安装
            Intent intent = new Intent(service, UpdateService.class);

            // UpdateService gets the whole version object under the "updateInfo" extra, including
            // the checksum it verifies against after downloading.
            intent.putExtra("updateInfo", this.version);
            service.startService(intent);
            //结束更新
            service.stopSelf();
        }
    }

    /**
     * Closing the loading view leaves the service running.
     */
    @Override
    public void onLoadingCloseClick(View v) {

    }

    @Override
    public void onCancelClick(View v) {
        //结束更新
        service.stopSelf();
    }


}
