// Stand-in for the Alipay SDK's PayTask: no payment is made. pay answers Alipay's result string with
// resultStatus 6001 (cancelled by the user), unless a test has set the next answer.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static final String CANCELLED = "resultStatus={6001};memo={};result={}";

    private static String nextResult;

    public PayTask(Activity activity) {
    }

    /** Answers the next result a test set, once, and otherwise the cancel result. */
    public String pay(String orderInfo, boolean showLoading) {
        synchronized (PayTask.class) {
            String result = nextResult != null ? nextResult : CANCELLED;
            nextResult = null;
            return result;
        }
    }

    /** For tests only: the whole result string that the next pay call answers. */
    public static void setNextResultForTest(String result) {
        synchronized (PayTask.class) {
            nextResult = result;
        }
    }
}
