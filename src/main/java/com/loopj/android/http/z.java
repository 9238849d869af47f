/*
 * Routes a parsed failure body by type, passing y_2's original error along. JSONObject and
 * JSONArray go to the matching onFailure overload, and a String goes to the String onFailure. Any
 * other value, such as null, is reported with a new JSONException naming the type in place of the
 * original error.
 */
package com.loopj.android.http;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class z implements Runnable {
    final y_2 b;
    final Object a;

    z(y_2 parent, Object parsedResult) {
        this.b = parent;
        this.a = parsedResult;
    }

    @Override
    public void run() {
        if (a instanceof JSONObject) {
            b.e.onFailure(b.b, b.c, b.d, (JSONObject) a);
        } else if (a instanceof JSONArray) {
            b.e.onFailure(b.b, b.c, b.d, (JSONArray) a);
        } else if (a instanceof String) {
            b.e.onFailure(b.b, b.c, (String) a, b.d);
        } else {
            b.e.onFailure(b.b, b.c, new JSONException("Unexpected response type " + (a == null ? "null" : a.getClass().getName())), (JSONObject) null);
        }
    }
}
