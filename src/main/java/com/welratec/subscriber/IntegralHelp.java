/*
 * Help screen that loads a bundled HTML page from the app assets into a WebView, under a
 * navigation bar titled with the integral_explain string.
 */
package com.welratec.subscriber;

import android.os.Bundle;
import android.webkit.WebView;

/**
 * 展示积分和积分规则的帮助页面
 */
public class IntegralHelp extends BaseActivity {
	public static final String TAG = "IntegralHelp";
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.integral_help_activity);
		initNaviBar(getString(R.string.integral_explain), "", false);
		webView = (WebView) findViewById(R.id.integral_help);
		webView.loadUrl("file:///android_asset/integaryhelp.html");
	}

	@Override
	protected String getPageName() {
		return TAG;
	}
}
