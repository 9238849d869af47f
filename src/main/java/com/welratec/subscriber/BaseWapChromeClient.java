/*
 * Web chrome client for the activity's web view. It answers JavaScript alerts without showing
 * them, grows the app cache quota on demand and drives the activity's progress bar from the load
 * progress.
 */
package com.welratec.subscriber;

import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

class BaseWapChromeClient extends WebChromeClient {

    final BaseWapOAuthActivity activity;

    BaseWapChromeClient(BaseWapOAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        // Confirming at once dismisses the alert silently, and returning true tells the web view
        // the alert was handled.
        result.confirm();
        return true;

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    @Override
    public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota,
                                         WebStorage.QuotaUpdater quotaUpdater) {
        // Grants double the requested size; for example, 4 MB needed gives an 8 MB quota.
        quotaUpdater.updateQuota(spaceNeeded * 2);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The bar is shown again here because a previous load that reached 100 hid it.
        if (activity.progressBar.getVisibility() == View.GONE) {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
        activity.progressBar.setProgress(newProgress);
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
