// Stand-in for the UnionPay SDK's pay screen: it finishes at once with the result extra "pay_result"
// set to "cancel", unless a test has set the next answer ("success", "fail" or "cancel").
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {

    private static String nextResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result;
        synchronized (PayActivity.class) {
            result = nextResult != null ? nextResult : "cancel";
            nextResult = null;
        }
        setResult(RESULT_OK, new Intent().putExtra("pay_result", result));
        finish();
    }

    /** For tests only: the "pay_result" that the next pay screen answers. */
    public static void setNextResultForTest(String result) {
        synchronized (PayActivity.class) {
            nextResult = result;
        }
    }
}
