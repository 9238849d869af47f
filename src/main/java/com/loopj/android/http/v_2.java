/*
 * Parses a successful response body off the callback path. It stores the handler d, body a, status
 * b and headers c, calls parseResponse, and posts a w_2 with the result or an x_2 with the
 * JSONException.
 */
package com.loopj.android.http;

import org.apache.http.Header;
import org.json.JSONException;

class v_2 implements Runnable {
    final JsonHttpResponseHandler d;
    final byte[] a;
    final int b;
    final Header[] c;

    v_2(JsonHttpResponseHandler responseHandler, byte[] responseBody, int statusCode, Header[] responseHeaders) {
        this.d = responseHandler;
        this.a = responseBody;
        this.b = statusCode;
        this.c = responseHeaders;
    }

    @Override
    public void run() {
        try {
            Object jsonResult = d.parseResponse(a);
            d.postRunnable(new w_2(this, jsonResult));
        } catch (JSONException ex) {
            d.postRunnable(new x_2(this, ex));
        }
    }
}
