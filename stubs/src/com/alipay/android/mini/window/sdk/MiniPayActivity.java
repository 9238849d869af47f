// Stand-in for the Alipay mini SDK's pay screen, which the app reaches by the action
// "com.alipay.mobilepay.android": no payment is made. It finishes at once with the result extra
// "resultStatus" set to "6001" (cancelled by the user).
package com.alipay.android.mini.window.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MiniPayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("resultStatus", "6001"));
        finish();
    }
}
