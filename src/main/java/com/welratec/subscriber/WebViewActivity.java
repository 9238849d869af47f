/*
 * Shows a web page whose URL and title come from the intent extras "url" and "title", with a
 * progress bar tracking each load. Page script alerts are confirmed silently, and downloads are
 * handed to whatever app can view the URL. Both the Back key and the navigation-bar back leave
 * through ActivityNavigator.backToParent before finishing. Only Back walks the WebView history
 * first.
 */
package com.welratec.subscriber;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.welratec.subscriber.app.ActivityNavigator;

public class WebViewActivity extends BaseActivity {

    private WebView webView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.webview_activity);
        Intent intent = getIntent();
        initNaviBar(intent.getStringExtra("title"), "", false);

        setupWebView();
    }

    /**
     * Finds the progress bar and WebView, attaches the clients and the download handler, then
     * loads the "url" extra. Because all of this happens before loadUrl, the first page already
     * reports progress.
     */
    private void setupWebView() {
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        webView = (WebView) findViewById(R.id.wap_webview);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new ContentWebViewClient());
        webView.setWebChromeClient(new ProgressChromeClient());
        webView.setDownloadListener(new DownloadHandler());

        WebSettings websetting = webView.getSettings();

        websetting.setJavaScriptCanOpenWindowsAutomatically(true);
        websetting.setJavaScriptEnabled(true);
        // With LOAD_NO_CACHE, every load goes to the network.
        websetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 加载页面url
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url);
    }

    @Override
    protected String getPageName() {
        return "WebViewActivity";
    }

    @Override
    public void onClick(View v) {
        // Both navigation-bar back ids leave at once, without stepping back through WebView
        // history.
        if (v.getId() == R.id.naviback_click || v.getId() == R.id.navi_back_click) {
            ActivityNavigator.backToParent(this);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through WebView history first; only when none is left does it go to the
        // parent screen and finish.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            ActivityNavigator.backToParent(this);
            finish();
        }
    }

    private class ProgressChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Alerts are confirmed at once and never shown, so script that calls alert() continues
            // as if the user had pressed OK.
            result.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        //设置H5缓存大小
        @Override
        public void onReachedMaxAppCacheSize(long spaceNeeded, long quota, WebStorage.QuotaUpdater quotaUpdater) {
            // Doubles the requested space; for example, 4 MB needed gives an 8 MB quota.
            quotaUpdater.updateQuota(spaceNeeded * 2);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Made visible again on the first progress report of each new load, because the end of
            // the previous load hid it.
            if (progressBar.getVisibility() == View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
            }
            progressBar.setProgress(newProgress);
            // The bar hides at 100; for example, reports of 30, 70 and 100 show the bar at 30 and
            // 70 and then remove it.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    private class ContentWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning the default lets the WebView load links itself instead of handing them to
            // another app.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    private class DownloadHandler implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // The download URL goes to an ACTION_VIEW intent so another app handles it; userAgent,
            // mimetype and contentLength are not used.
            Uri uri = Uri.parse(url);
            Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(viewIntent);
        }
    }
}
