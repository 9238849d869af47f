package com.welratec.subscriber.service;

import com.welratec.subscriber.javabean.ApkVersion;
import com.welratec.subscriber.javabean.DataSourceResult;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.PackageHelper;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;

/**
 * 版本检测回调
 */
class CheckVersionCallback extends JsonResponseHandler {

    final CheckVersionService service;

    /**
     * type tells the parent handler what to parse the body into; the cast in handleParsed relies on
     * it being DataSourceResult.
     */
    CheckVersionCallback(CheckVersionService service, Type type) {
        super(type);
        this.service = service;
    }

    @Override
    public void handleParsed(int statusCode, Object response) {
        this.onDataResult(statusCode, (DataSourceResult) response);
    }

    public void onDataResult(int statusCode, DataSourceResult dataSourceResult) {
        // Runs the parent's handling first, before the version is inspected.
        super.handleParsed(statusCode, dataSourceResult);

        if (ResultHelper.isSuccess(dataSourceResult)) {

            ApkVersion apkVersion = dataSourceResult.getApkVersion();
            if (apkVersion == null) {
                return;
            }

            // This comparison and PackageHelper.isUpdateRequired in checkAndPrompt must both pass
            // before a dialog appears.
            String newVersion = apkVersion.getVersion();
            if (PackageHelper.isUpdateRequired(service, newVersion)) {//有更新
                service.checkAndPrompt(apkVersion);
            }

        }
    }

    @Override
    public void handleParseError(int statusCode, Throwable e) {
        super.handleParseError(statusCode, e);

    }

}
