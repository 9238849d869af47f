/*
 * Base for web-page third-party logins. onCreate sets the web view layout, then initWebView sets
 * the nav title from getNaviTitle(). It turns on JavaScript, disables caching, and wipes history,
 * form data, cache and all cookies before loading getUrl(). Web view and chrome clients are then
 * bound to this activity. Subclasses supply the URL, the title and onPageUrl, which reads login
 * results from the loaded URLs.
 */
package com.welratec.subscriber;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 使用wap方式进行第三方登陆时的activity，加载登陆url,在跳转后的url中取得login_token和user_id
 * {@link #onPageUrl(android.webkit.WebView, String)}
 */
@SuppressLint("SetJavaScriptEnabled")
public  abstract  class BaseWapOAuthActivity extends BaseOAuthActivity {
	private WebView webView;
	ProgressBar progressBar;
	private static final String TAG_BASE_WAP_OAUTH = "BaseWapOAuthActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_activity);
		initWebView();

	}

	/**
	 * 初始化WebView,加载登陆url
	 */
	private void initWebView() {
		initNaviBar(getNaviTitle(), null, false);
		webView= (WebView) findViewById(R.id.wap_webview);

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.clearHistory();
		webView.clearFormData();
		webView.clearCache(true);
		webView.setFocusable(true);
		CookieManager cookieManager = CookieManager.getInstance();
		// Removes every WebView cookie in the app, so no earlier session carries into the login
		// page.
		cookieManager.removeAllCookie();
		webView.loadUrl(getUrl());
		progressBar= (ProgressBar) findViewById(R.id.progressbar);
		webView.setWebViewClient(new BaseWapOAuthWebViewClient(this));
		webView.setWebChromeClient(new BaseWapChromeClient(this));




	}

	protected abstract String getUrl();


	protected abstract void onPageUrl(WebView view, String url);

	protected abstract String getNaviTitle();
}
