/*
 * Dispatches a parsed success body by type. JSONObject and JSONArray go to the matching onSuccess.
 * A String, meaning text that was not JSON, goes to onFailure with a JSONException. Anything else,
 * such as null from a null body, goes to onFailure with a JSONException naming the type.
 */
package com.loopj.android.http;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class w_2 implements Runnable {
    final v_2 b;
    final Object a;

    w_2(v_2 parent, Object parsedResult) {
        this.b = parent;
        this.a = parsedResult;
    }

    @Override
    public void run() {
        if (a instanceof JSONObject) {
            b.d.onSuccess(b.b, b.c, (JSONObject) a);
        } else if (a instanceof JSONArray) {
            b.d.onSuccess(b.b, b.c, (JSONArray) a);
        } else if (a instanceof String) {
            b.d.onFailure(b.b, b.c, (String) a, new JSONException("Response cannot be parsed as JSON data"));
        } else {
            b.d.onFailure(b.b, b.c, new JSONException("Unexpected response type " + (a == null ? "null" : a.getClass().getName())), (JSONObject) null);
        }
    }
}
