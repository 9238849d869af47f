/*
 * Turns raw HTTP response bytes into JSON-typed callbacks. The final byte-array onSuccess and
 * onFailure hand the body to a v_2 or y_2 runnable. That runnable calls parseResponse and posts
 * the result back as a call to the typed overloads for JSONObject, JSONArray or String. The typed
 * overloads do nothing by default and are meant to be overridden. Parsing runs on a new thread
 * unless synchronous mode is on, in which case it runs on the calling thread.
 */
package com.loopj.android.http;

import android.util.Log;

import org.apache.http.Header;
import org.apache.http.HttpStatus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonHttpResponseHandler extends TextHttpResponseHandler {
    private static final String LOG_TAG = "JsonHttpResponseHandler";

    public JsonHttpResponseHandler() {
        super("UTF-8");
    }

    public JsonHttpResponseHandler(String charset) {
        super(charset);
    }

    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
    }

    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
    }

    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
            JSONObject errorResponse) {
    }

    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
            JSONArray errorResponse) {
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // A 204 No Content reply skips parsing and is reported as success with an empty
        // JSONObject.
        if(statusCode != HttpStatus.SC_NO_CONTENT) {
            Runnable parser = new v_2(this, responseBody,
                    statusCode, headers);
            // parse on a background thread unless running synchronously
            if (!getUseSynchronousMode())
                new Thread(parser).start();
            else
                parser.run();
        } else {
            onSuccess(statusCode, headers, new JSONObject());
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody,
            Throwable error) {
        // A null body cannot be parsed, so the failure goes straight to the JSONObject overload
        // with a null object.
        if (responseBody != null) {
            Runnable parser = new y_2(this, responseBody, statusCode,
                    headers, error);
            if (!getUseSynchronousMode())
                new Thread(parser).start();
            else
                parser.run();
        } else {
            Log.v(LOG_TAG, "response body is null, calling onFailure(Throwable, JSONObject)");
            onFailure(statusCode, headers, error, (JSONObject) null);
        }
    }

    /**
     * Returns null for a null body or a null decoded string. Otherwise the text is trimmed, and
     * only text starting with { or [ goes to JSONTokener. For example, "[1,2]" yields a JSONArray,
     * " ok " yields the String "ok", and malformed JSON such as "{a" throws JSONException to the
     * caller.
     */
    protected Object parseResponse(byte[] responseBody) throws JSONException {
        Object result = null;
        if (responseBody != null) {
            String jsonString = getResponseString(responseBody, getCharset());
            if (jsonString != null) {
                jsonString = jsonString.trim();
                if (jsonString.startsWith("{") || jsonString.startsWith("[")) {
                    result = new JSONTokener(jsonString).nextValue();
                }
                // fall back to the raw text when it is not JSON
                if (result == null) {
                    result = jsonString;
                }
            }
        }
        return result;
    }
}
