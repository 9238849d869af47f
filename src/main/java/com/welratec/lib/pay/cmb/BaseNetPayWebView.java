/*
 * Makes a WebView the whole content of the activity and loads the URL from the cmbWebUrl intent
 * extra during onCreate; because the class is abstract, only its subclasses are started.
 */
package com.welratec.lib.pay.cmb;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * 招行一网通支付页的基类：打开 PayUtil.payWithCmb 传来的支付网址（cmbWebUrl）。
 */
public abstract class BaseNetPayWebView extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("cmbWebUrl"));
    }
}
