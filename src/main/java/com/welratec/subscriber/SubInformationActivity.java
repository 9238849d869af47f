/*
 * Shows subscription information by loading the bundled subinfo.html asset into a WebView below a
 * titled navigation bar.
 */
package com.welratec.subscriber;

import android.os.Bundle;
import android.webkit.WebView;

public class SubInformationActivity extends BaseActivity {

    @Override
    protected String getPageName() {
        // No page name is given; this returns null to BaseActivity.
        return null;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subinfo);
        initNaviBar(getString(R.string.sub_infomation), null, false);
        WebView aboutWebView = (WebView) findViewById(R.id.webView);
        aboutWebView.loadUrl("file:///android_asset/subinfo.html");
    }
}
