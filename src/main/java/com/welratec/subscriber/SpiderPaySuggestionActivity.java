/*
 * Static screen that shows the pay-suggestion layout under a title bar, with no logic beyond
 * BaseActivity; its page name is its class name.
 */
package com.welratec.subscriber;

import android.os.Bundle;

public class SpiderPaySuggestionActivity extends BaseActivity {
    private static final String TAG = "SpiderPaySuggestionActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spider_pay_suggestion_main);
        initNaviBar(getString(R.string.spider_pay_suggestion), null, false);
    }
    
    @Override
    protected String getPageName() {
        return TAG;
    }

}
