/*
 * Button handler for a JavaScript dialog raised through WapChromeClient. A click confirms the held
 * JsResult, so the page's script gets a positive answer.
 */
package com.welratec.subscriber;

import android.content.DialogInterface;
import android.webkit.JsResult;

class WapPayJsConfirmListener implements DialogInterface.OnClickListener {
    final WapPayWebActivity.WapChromeClient handler;
    final JsResult result;

    WapPayJsConfirmListener(final WapPayWebActivity.WapChromeClient handler, final JsResult result) {
        this.handler = handler;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
