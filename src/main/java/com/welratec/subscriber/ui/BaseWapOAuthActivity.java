/*
 * Web-page sign-in. onCreate sets the web-view layout, then initWebView sets the title, wipes
 * history, form data, cache and all cookies, and loads the subclass's start URL. Subclasses supply
 * the start URL, the title and onPageLoading, which is handed each URL when its page starts
 * loading. A progress bar tracks loading and hides when a page completes.
 */
package com.welratec.subscriber.ui;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.welratec.subscriber.R;

/**
 * 使用webview方式授权登录
 */
@SuppressLint("SetJavaScriptEnabled")
public abstract class BaseWapOAuthActivity extends BaseOAuthActivity {
    private static final String TAG = "BaseWapOAuthActivity";

    private WebView webView;
    private ProgressBar progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_log);
        initWebView();
    }

    private void initWebView() {
        // null right text leaves the right button without a listener, and false leaves its
        // visibility as laid out.
        setNaviRight(getTitleText(), null, false);

        webView = (WebView) findViewById(R.id.wap_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Clearing history, form data, cache and cookies before loading means the sign-in page
        // opens with no session left from an earlier visit.
        webView.clearHistory();
        webView.clearFormData();
        webView.clearCache(true);

        webView.setFocusable(true);
        CookieManager.getInstance().removeAllCookie();
        webView.loadUrl(getStartUrl());

        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        webView.setWebViewClient(new NBSWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The subclass sees the URL before the base client handles the page start.
                onPageLoading(view,url);
                super.onPageStarted(view, url, favicon);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Alerts are confirmed at once, and returning true tells the web view they were
                // handled, so no dialog appears.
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
                // Grants twice the requested space: a 2 MB request raises the quota to 4 MB.
                quotaUpdater.updateQuota(spaceNeeded * 2);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is shown on any progress event while hidden and hidden again at 100, so
                // the next page's first progress event brings it back.
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    protected abstract String getStartUrl();

    protected abstract void onPageLoading(WebView view, String url);

    protected abstract String getTitleText();
}
