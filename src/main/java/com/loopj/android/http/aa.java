package com.loopj.android.http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An error body that failed to parse is reported as a failure with the JSONException and a null
 * JSONObject.
 */
class aa implements Runnable {
    final y_2 b;
    final JSONException a;

    aa(y_2 parent, JSONException ex) {
        this.b = parent;
        this.a = ex;
    }

    @Override
    public void run() {
        b.e.onFailure(b.b, b.c, a, (JSONObject) null);
    }
}
