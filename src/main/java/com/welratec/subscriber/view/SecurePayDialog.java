/*
 * Plain dialog that shows the pay_secur_dlg layout under the shared BasedialogTheme and adds no
 * behaviour of its own.
 */
package com.welratec.subscriber.view;

import android.app.Dialog;
import android.content.Context;

import com.welratec.subscriber.R;

public class SecurePayDialog extends Dialog{

    public SecurePayDialog(Context context) {
        super(context, R.style.BasedialogTheme);
        setContentView(R.layout.pay_secur_dlg);
    }
}
