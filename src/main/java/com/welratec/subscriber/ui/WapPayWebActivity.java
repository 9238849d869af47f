/*
 * Hosts a mobile web payment page in a WebView and turns signals from the page into navigation.
 * onCreate reads a title, a URL and an order id from the launching intent. setupWebView then
 * configures the view, registers three JavaScript bridges, and loads the URL only after cookies
 * are cleared on a background thread. Through these bridges the page can mark the order paid,
 * close the screen, or report a result that jumps straight to the pay-success screen. The paid
 * flag decides whether back navigation leaves through the success screen or through a plain
 * finish.
 */
package com.welratec.subscriber.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.util.PackageHelper;
import com.welratec.subscriber.R;

/**
 * 描　述：移动web支付
 */
@NBSInstrumented
public class WapPayWebActivity extends BaseActivity {

    private static final String TAG = "WapPayWebActivity";

    private WebView webView;
    private String orderId;
    /**
     * Only the PaySuccess bridge sets this to true; both back paths read it to choose
     * finishWithSuccess over finish.
     */
    private boolean paid;
    private String payName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // All three values come from the keys that start() writes; without extras the page is
        // never loaded.
        Bundle param = getIntent().getExtras();
        if (param != null) {
            payName = param.getString("payname");
            setNaviRight(payName, null, false);
            String url = param.getString("payurl");
            orderId = param.getString("orderId");
            setupWebView(url);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView(final String url) {
        webView = (WebView) findViewById(R.id.wap_webview);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setWebViewClient(new WapWebViewClient());
        webView.setWebChromeClient(new WapChromeClient());
        WebSettings webSettings = webView.getSettings();
        // These names become the global objects that page scripts call, e.g.
        // window.PaySuccess.paySuccess(), so they must match what the payment page expects.
        webView.addJavascriptInterface(new PayJsInterface(), "PayJava");
        webView.addJavascriptInterface(new CloseInterface(), "CloseWap");
        webView.addJavascriptInterface(new PaySuccessInterface(), "PaySuccess");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        // Caching is turned off and the existing cache is cleared, so each visit fetches the
        // payment page fresh.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearCache(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        /*开启HTML5的应用缓存*/
        webSettings.setAppCacheEnabled(true);
        // The application cache is capped at 5 * 1024 * 1024 = 5,242,880 bytes; WapChromeClient
        // raises the quota when the page needs more.
        webSettings.setAppCacheMaxSize(5 * 1024 * 1024);
        /*应用缓存路径*/
        String cacheDirPath = this.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(cacheDirPath);

        // "/subscriber/" plus the app's version name is appended to the user agent, so a page can
        // tell that it runs inside this app and which version it is.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "/subscriber" + "/" + PackageHelper.getVersionName(this));

        // Cookies are cleared off the main thread, and the load is then posted to the WebView's
        // thread, so it starts only after clearing has finished and runs on the thread WebView
        // requires.
        new Thread(new Runnable() {
            @Override
            public void run() {
                clearCookies();
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl(url);
                    }
                });
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.naviback_click:
                if (paid)
                    finishWithSuccess();
                else {
                    if (webView.canGoBack())
                        webView.goBack();
                    else
                        finish();
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key checks page history first, unlike the toolbar back, so a paid user
        // on a page with history goes back one page instead of to the success screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                if (paid)
                    finishWithSuccess();
                else
                    finish();
            }
            // Returning true consumes the key so that the default back handling does not also
            // finish the activity.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void onPageLoaded(WebView view) {

    }

    /**
     * Opens the pay-success screen for this order and finishes, so that going back from there does
     * not return to the payment page.
     */
    private void finishWithSuccess() {
        ActivityNavigator.openPaySuccess(this, orderId);
        finish();
    }

    /**
     * Lets the page report a successful payment; it only records the fact, and the screen stays
     * until the user goes back.
     */
    private class PaySuccessInterface {
        @JavascriptInterface
        public void paySuccess() {
            paid = true;
        }
    }

    /**
     * Lets the page close the screen directly, without passing through the success screen even
     * when the order is paid.
     */
    private class CloseInterface {
        @JavascriptInterface
        public void close() {
            finish();
        }
    }

    private class PayJsInterface {

        /**
         * 页面回传支付结果后跳转到支付成功页
         */
        @JavascriptInterface
        public void PayResultLoad(String value) {
            // The value passed by the page is ignored; any call leads to the success screen.
            finishWithSuccess();
        }

    }

    @NBSInstrumented
    private class WapWebViewClient extends NBSWebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Shows the loading indicator when a link is followed; onPageFinished or
            // onReceivedError hides it again.
            showLoading(null, true);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            hideLoading();
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            onPageLoaded(view);
            hideLoading();
            super.onPageFinished(view, url);
        }
    }

    private class WapChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url,
                                 String message, final JsResult result) {
            // Replaces the default alert with a non-cancelable dialog titled with the app name.
            // Confirming the JsResult on OK resumes the script, and returning true tells WebView
            // the alert was handled.
            AlertDialog.Builder builder = new AlertDialog.Builder(WapPayWebActivity.this);
            builder.setTitle(getResources().getString(R.string.app_name));
            builder.setMessage(message);
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                }
            });
            builder.setCancelable(false);
            builder.create();
            builder.show();
            return true;
        }

        @Override
        public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUseSpace,
                                             WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the requested space, e.g. a request for 6 MB raises the quota to 12 MB.
            quotaUpdater.updateQuota(spaceNeeded * 2);
        }
    }

    //清除Cookie
    private void clearCookies() {
        // Removes session cookies and then all cookies, and sync writes the change to storage;
        // cookies stay accepted so the payment site can set fresh ones.
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(webView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        cookieSyncManager.sync();
    }

    public static void start(Context context, String name, String payUrl, String orderId) {
        // Uses the same extra keys that onCreate reads, so the two must be kept in step.
        Intent intent = new Intent(context, WapPayWebActivity.class);
        intent.putExtra("payname", name);
        intent.putExtra("payurl", payUrl);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

}
