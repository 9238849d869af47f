// Stand-in for the UnionPay SDK's UPPayAssistEx: starting a payment opens the given pay screen, which
// answers at once (see uppay.PayActivity); no payment is made.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UPPayAssistEx {

    /** The request code the pay screen's result comes back under. */
    private static final int REQUEST_CODE = 10;

    public static void startPayByJAR(Context context, Class<?> payActivity, String spId, String sysProvider,
            String orderInfo, String mode) {
        Intent intent = new Intent(context, payActivity);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
