/*
 * Handles the buttons of the app-update dialog for one ApkVersion. On OK, an APK already on disk
 * for that version is installed if its MD5 matches the version checksum. Otherwise UpdateService
 * is started with the version under "updateInfo" to fetch it. forceUpdate decides whether
 * cancelling exits the app or only clears MainApplication.debugMode.
 */
package com.welratec.subscriber;

import android.content.Intent;
import android.view.View;

import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.ApkVersion;
import com.welratec.subscriber.service.UpdateService;
import com.welratec.subscriber.util.FileUtil;
import com.welratec.subscriber.view.CustomDialog;

import java.io.File;

class ApkUpdateDialogListener implements CustomDialog.DialogListener {

	final BaseActivity activity;

	final ApkVersion version;

	final boolean forceUpdate;

	ApkUpdateDialogListener(BaseActivity activity, ApkVersion version,
			boolean forceUpdate) {
		super();
		this.activity = activity;
		this.version = version;
		this.forceUpdate = forceUpdate;
	}

	@Override
	public void onOkClick(View view) {
		// The file is looked up by the version string, so each version is checked against its own
		// file.
		File apkFile = FileUtil.getApkFile(activity, version.getVersion());
		// Any checksum mismatch takes the download branch instead of installing.
		boolean checkFile = FileUtil.isFileMd5Match(apkFile,
				version.getChecksum());
		if (checkFile) {
			FileUtil.installApk(activity, apkFile);
			// Only an optional update clears MainApplication.debugMode. A forced one leaves it
			// set.
			if (!forceUpdate) {
				MainApplication.debugMode = false;
			}
		} else {
			Intent intent = new Intent(activity, UpdateService.class);
			// For putExtra to accept ApkVersion, it must be Serializable or Parcelable.
			intent.putExtra("updateInfo", version);
			activity.startService(intent);
		}
	}

	@Override
	public void onLoadingCloseClick(View view) {

	}

	@Override
	public void onCancelClick(View view) {
		// Declining a forced update exits the app. Declining an optional one clears debugMode.
		if (forceUpdate) {
			activity.app.exitApp();
		} else {
			MainApplication.debugMode = false;
		}
	}

}
