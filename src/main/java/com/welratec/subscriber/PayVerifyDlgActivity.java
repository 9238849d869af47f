/*
 * Shows a dialog-style screen whose load-state view is set to loading as soon as it is created; no
 * code here moves it out of that state.
 */
package com.welratec.subscriber;

import android.os.Bundle;

import com.welratec.subscriber.ui.widget.RefreshResult;

public class PayVerifyDlgActivity extends BaseActivity {
    private static final String TAG = "PayVerifyDlgActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payverifydlg);

        initLoadStateView(this.findViewById(R.id.loadContent_linearLayout), false);
        setRefreshResult(RefreshResult.LOADING);
    }

    @Override
    protected String getPageName() {
        return null;
    }
}
