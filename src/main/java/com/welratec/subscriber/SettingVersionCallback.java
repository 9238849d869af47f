/*
 * Handles the version-check response on the settings screen. When the server sends an APK version
 * that PackageHelper says needs an update, the screen shows it, saves it in AppPreferences and
 * opens the update dialog. In every other case the user gets a toast: "newest version" when no
 * update is needed or no version was sent, and "load failure" when the request failed or could not
 * be parsed.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.javabean.ApkVersion;
import com.welratec.subscriber.javabean.DataSourceResult;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.PackageHelper;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.subscriber.app.AppPreferences;

import java.lang.reflect.Type;

class SettingVersionCallback extends JsonResponseHandler {
    final SettingActivity activity;

    SettingVersionCallback(SettingActivity activity, Type resultType) {
        super(resultType);
        this.activity = activity;
    }

    @Override
    public void handleParsed(int statusCode, Object result) {
        // Casts the parsed object to the data-source result type, so the parser must be built with
        // a matching Type.
        onResult(statusCode, (DataSourceResult) result);
    }

    public void onResult(int statusCode, DataSourceResult result) {
        // The base handling runs before any of the outcomes below.
        super.handleParsed(statusCode, result);
        if (ResultHelper.isSuccess(result)) {
            ApkVersion apkVersion = result.getApkVersion();
            if (apkVersion != null) {
                String newVersion = apkVersion.getVersion();
                // Versions are compared part by part numerically, so "1.9" is less than "1.10" and
                // triggers the update path.
                if (PackageHelper.isUpdateRequired(activity, newVersion)) {
                    activity.currentVersion.setText("最新版本 " + apkVersion.getVersion());
                    // The version is saved through the application context, so the stored
                    // preference does not hold on to the activity.
                    AppPreferences.getInstance(
                            activity.getApplicationContext()).saveApkVersion(apkVersion);
                    activity.showUpdateDialog(apkVersion);
                } else {
                    NotificationUtils.showToastResId(activity, R.string.newest_version_toast);
                }
            } else {
                // A successful reply without an APK version is treated the same as being up to
                // date.
                NotificationUtils.showToastResId(activity, R.string.newest_version_toast);
            }
        } else {
            // A reply the server marks as failed shows the same toast as a parse error.
            NotificationUtils.showToastResId(activity, R.string.load_data_failure);
        }
    }

    @Override
    public void handleParseError(int statusCode, Throwable error) {
        // The base parse-error handling runs before the failure toast.
        super.handleParseError(statusCode, error);
        NotificationUtils.showToastResId(activity, R.string.load_data_failure);
    }

    @Override
    public void onStart() {
        // After the inherited onStart(), a toast asks the user to wait while the version is checked.
        super.onStart();
        NotificationUtils.showShortToast(activity, "别急正在检测版本...");
    }
}
