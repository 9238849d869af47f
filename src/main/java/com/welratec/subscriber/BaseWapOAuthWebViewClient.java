/*
 * Forwards the start of each page load in a WebView to the owning WAP OAuth activity through
 * onPageUrl. Finished pages and URL loading decisions are left to the default WebViewClient
 * behaviour.
 */
package com.welratec.subscriber;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class BaseWapOAuthWebViewClient extends WebViewClient {
	
	final BaseWapOAuthActivity activity;

	BaseWapOAuthWebViewClient(BaseWapOAuthActivity activity) {
		this.activity = activity;
	}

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
		// The activity sees the URL before the default handling runs.
		activity.onPageUrl(view, url);
		super.onPageStarted(view, url, favicon);
	}
}
