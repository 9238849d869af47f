/*
 * Shows a payment page in a WebView. The page title, URL and order id come from the launching
 * intent's extras "payname", "payurl" and "orderId". loadPage attaches three script bridges to the
 * page. PayJava.submitPay and CloseWap.closePage both end the screen. PaySuccess.markPaid only
 * sets the paid flag, which the navigation-bar back and the Back key later read to send the user
 * to the pay-success screen instead of just leaving. Before the URL loads, caching is turned off
 * and a worker running WapPayReloadTask must finish.
 */
package com.welratec.subscriber;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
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
import android.webkit.WebViewClient;

import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.util.PackageHelper;

/**
 * WAP 支付页面
 */
public class WapPayWebActivity extends BaseActivity {
	
	private final static String TAG = "WapPayWebActivity";
	/**
	 * Title from the "payname" extra, shown in the navigation bar.
	 */
	private String payName;
	private WebView webView;
	/**
	 * Order id that notifyPayResult hands to the pay-success screen.
	 */
	private String orderId;
	/**
	 * 标记已经成功支付了
	 */
	private boolean paid;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_activity);
		Bundle extras = getIntent().getExtras();
		// When the intent carries no extras, nothing is set up and no page is loaded.
		if (extras != null) {
			payName = extras.getString("payname");
			initNaviBar(payName, null, false);
			String paymentUrl = extras.getString("payurl");
			orderId = extras.getString("orderId");
			loadPage(paymentUrl);
		}

	}
    
    /**
     * All settings, bridges and clients are applied before loadUrl at the end, so they are already
     * in force for the first page.
     */
    @SuppressLint("SetJavaScriptEnabled")
	private void loadPage(String url) {
    	webView = (WebView) findViewById(R.id.wap_webview);
    	webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new WapWebViewClient());
        webView.setWebChromeClient(new WapChromeClient());
        WebSettings websetting = webView.getSettings();
        // 供页面脚本调用的接口
        webView.addJavascriptInterface(new PayJavaBridge(), "PayJava");
        webView.addJavascriptInterface(new CloseWapBridge(), "CloseWap");
        // Each bridge object is exposed to page script under the given name; for example, script
        // calling PaySuccess.markPaid() sets paid.
        webView.addJavascriptInterface(new PaySuccessBridge(), "PaySuccess");
		
        websetting.setJavaScriptCanOpenWindowsAutomatically(true);
        websetting.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE together with clearCache(true) makes every payment page come from the
        // network rather than from earlier cached content.
        websetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearCache(true);
        websetting.setDomStorageEnabled(true);
        websetting.setAllowFileAccess(true);

        String appCachePath = this.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        // 5 * 1024 * 1024 = 5,242,880 bytes; when the page reaches it, WapChromeClient raises the
        // quota.
        websetting.setAppCacheEnabled(true);
        websetting.setAppCacheMaxSize(5 * 1024 * 1024);//缓存文件最大5M
        websetting.setAppCachePath(appCachePath);
		
		//设置Webview的UserAgent
		websetting.setUserAgentString(websetting.getUserAgentString()+"/subscriber/"+ PackageHelper.getVersionName(this));

		//清理Cookies
		final Thread cookieSyncThread = new Thread(new WapPayReloadTask(this));
        // The worker is started and then joined, so the calling thread waits and loadUrl runs only
        // after WapPayReloadTask has completed.
        cookieSyncThread.start();
        try {
            cookieSyncThread.join();
        } catch (InterruptedException e) {
            // If the wait is interrupted, the interrupt flag is restored and the page is loaded
            // without waiting further.
            Thread.currentThread().interrupt();
        }
        
        // 加载页面url
        webView.loadUrl(url);
	}

	/**
	 * Navigation-bar back: once the page has reported payment, it goes straight to the pay-success
	 * screen. Otherwise it steps back through WebView history and closes only when no history is
	 * left.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.naviback_click:
				// 已经支付过了
				if (paid) {
					notifyPayResult();
				} else {
					if (webView.canGoBack()) {
						webView.goBack();
					} else {
						finish();
					}
				}
				
				break;

			default:
				break;
		}
	}
	
	/**
	 * The hardware Back key checks history first, unlike the navigation-bar back, so after payment
	 * the user must step back past every page before notifyPayResult runs. Back is always consumed
	 * here.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				// 已经支付过了
				if (paid) {
					notifyPayResult();
				} else {
					finish();
				}
			}
			
			return true;
		}
		// Keys other than Back fall through to the default handling.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * submitPay ignores its payinfo argument and goes straight to notifyPayResult.
	 */
	private class PayJavaBridge {
        @JavascriptInterface
        public void submitPay(String payinfo) {//刷新订单列表
        	notifyPayResult();
        }
	}
	
	/**
	 * Closes the page without opening the pay-success screen.
	 */
	private class CloseWapBridge {
		@JavascriptInterface
		public void closePage() {
			finish();
		}
		
	}
	/**
	 * Only records payment; the page stays open until a back action routes through
	 * notifyPayResult.
	 */
	private class PaySuccessBridge {
		@JavascriptInterface
		public void markPaid() {
			paid = true;
		}
	}

	private void onPageLoaded(WebView view) {
	}
	/** 通知支付结果并关闭页面 */
	private void notifyPayResult() {
		ActivityNavigator.openPaySuccess(this, orderId);
		finish();
	}
	
	/**
	 * Needs webView to be set, because the sync manager is created from its context.
	 */
	final void clearCookies() {
		CookieSyncManager cookieSyncManager= CookieSyncManager.createInstance(webView.getContext());
        CookieManager cookieManager= CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);//接受Cookie
        cookieManager.removeSessionCookie();//清除Session cookie
        cookieManager.removeAllCookie();//清理所有的Cookies
        cookieSyncManager.sync();//同步Cookies及时生效
	}
	
	/**
	 * Page script alerts are shown as a native dialog titled with the app name. Returning true
	 * tells the WebView the alert is handled here. The script's JsResult goes to
	 * WapPayJsConfirmListener on the OK button.
	 */
	class WapChromeClient extends WebChromeClient {

		private WapChromeClient() {
		}

		@Override
		public boolean onJsAlert(WebView view, String url, String message,
				JsResult result) {
			
			AlertDialog.Builder dialog = new AlertDialog.Builder(WapPayWebActivity.this);
			dialog.setTitle(getResources().getString(R.string.app_name));
			dialog.setMessage(message);
			dialog.setPositiveButton(android.R.string.ok,
					new WapPayJsConfirmListener(this, result));
			// Not cancelable, so the dialog can close only through OK.
			dialog.setCancelable(false);
			dialog.create();
			dialog.show();
			
			return true;
		}
		
		//设置H5缓存大小
		@Override
		public void onReachedMaxAppCacheSize(long spaceNeeded, long quota, WebStorage.QuotaUpdater quotaUpdater) {   
			// Doubles the space asked for; a request needing 6 MB sets the quota to 12 MB.
			quotaUpdater.updateQuota(spaceNeeded * 2);   
		}   

	}

	@Override
	public String getPageName() {
		return TAG;
	}

	/**
	 * Shows the loading indicator when a link navigation starts and hides it when the page
	 * finishes or fails.
	 */
	private class WapWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			showLoading(null, true);
			// The default returns false, so the WebView still loads the URL itself.
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// Hidden on error as well, so the indicator does not stay up on a failed load.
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
}
