/*
 * Checks the server's reported APK version at startup. On a successful result with version info,
 * PackageHelper.isUpdateRequired decides from the server version name whether an update is needed.
 * If one is, the ApkVersion is saved to AppPreferences. A "push" upgrade type or a forceUpdate of
 * "1" also sets MainApplication.debugMode to true. Parse errors reach only the base handler.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.ApkVersion;
import com.welratec.subscriber.javabean.DataSourceResult;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.PackageHelper;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;

class WelcomeVersionCallback extends JsonResponseHandler {
    final WelcomeActivity activity;

    WelcomeVersionCallback(final WelcomeActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void handleParsed(final int code, Object result) {
        DataSourceResult payload = (DataSourceResult) result;

        handleVersionResult(code, payload);
    }

    public void handleVersionResult(final int code, final DataSourceResult payload) {
        super.handleParsed(code, payload);

        if (ResultHelper.isSuccess(payload)) {
            ApkVersion info = payload.getApkVersion();

            if (null != info) {
                String serverVersionName = info.getVersion();

                if (PackageHelper.isUpdateRequired(this.activity, serverVersionName)) {
                    AppPreferences preferences =
                            AppPreferences.getInstance(activity.getApplicationContext());
                    preferences.saveApkVersion(info);

                    // Either condition alone is enough: "push" with forceUpdate "0" sets the flag,
                    // and so does forceUpdate "1" with any upgrade type.
                    if ("push".equals(info.getUpgradeType())
                            || "1".equals(info.getForceUpdate())) {
                        MainApplication.debugMode = true;
                    }
                }
            }
        }
    }

    @Override
    public void handleParseError(int code, Throwable error) {
        super.handleParseError(code, error);
    }
}
