/*
 * Reports a JSONException thrown while parsing a success body to the JSONObject onFailure
 * overload, with a null object.
 */
package com.loopj.android.http;

import org.json.JSONException;
import org.json.JSONObject;

class x_2 implements Runnable {
    final v_2 b;
    final JSONException a;

    x_2(v_2 parent, JSONException ex) {
        this.b = parent;
        this.a = ex;
    }

    @Override
    public void run() {
        b.d.onFailure(b.b, b.c, a, (JSONObject) null);
    }
}
