/*
 * The failure-path counterpart of v_2. It keeps the handler e, body a, status b, headers c and
 * original error d, parses the body, and posts a z with the result or an aa carrying the
 * JSONException.
 */
package com.loopj.android.http;

import org.apache.http.Header;
import org.json.JSONException;

class y_2 implements Runnable {
    final JsonHttpResponseHandler e;
    final byte[] a;
    final int b;
    final Header[] c;
    final Throwable d;

    y_2(JsonHttpResponseHandler responseHandler, byte[] responseBody, int statusCode, Header[] responseHeaders, Throwable throwable) {
        this.e = responseHandler;
        this.a = responseBody;
        this.b = statusCode;
        this.c = responseHeaders;
        this.d = throwable;
    }

    @Override
    public void run() {
        try {
            Object jsonResult = this.e.parseResponse(this.a);
            this.e.postRunnable(new z(this, jsonResult));
        } catch (JSONException ex) {
            this.e.postRunnable(new aa(this, ex));
        }
    }
}
