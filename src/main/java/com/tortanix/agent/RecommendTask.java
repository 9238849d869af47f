/*
 * Fetches a recommendation list for an id with an HTTP GET and hands the result to the caller's
 * Handler as a Message whose what is 0. The URL holds the app key, the gid, the id and the encoded
 * parameters from the map. Whether the request succeeds or fails, a ResponseData is sent, except
 * when no app key can be found.
 */
package com.tortanix.agent;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.talmetec.agent.config.ConfigStore;
import com.a.a.cache.CacheStore;
import com.a.a.cache.RequestSender;
import com.a.a.cache.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

@NBSInstrumented
final class RecommendTask implements Runnable
{
    final AgentThread owner;
    private final Context context;
    private final String recommendId;
    private final Map params;
    private final Handler replyHandler;
    
    RecommendTask(final AgentThread owner, final Context context, final String recommendId, final Map params, final Handler replyHandler) {
        this.owner = owner;
        this.context = context;
        this.recommendId = recommendId;
        this.params = params;
        this.replyHandler = replyHandler;
    }
    
    @Override
    public final void run() {
        // startSession runs first so that DeviceInfo and the session are initialized.
        this.owner.startSession(this.context);
        if (StringUtils.isEmpty(this.owner.appKey)) {
            // The app key falls back to the saved "bfd_appkey" preference. Without one, the task
            // returns and the reply handler receives nothing.
            this.owner.appKey = CacheStore.getStringPref(this.context, "bfd_appkey");
            if (StringUtils.isEmpty(this.owner.appKey)) {
                Log.e("AnalyticsAgent", "your appkey is invalid");
                return;
            }
        }
        // The search URL is expected to end ready for a query; the fixed parameters are joined
        // directly onto it.
        String url = String.valueOf(ConfigStore.getInstance().getSearchUrl()) + "appkey=" + this.owner.appKey + "&gid=" + this.owner.gid + "&bidlst=" + this.recommendId;
        try {
            if (this.params != null) {
                for (final String key : (Set<String>) this.params.keySet()) {
                    final String value = (String)this.params.get(key);
                    // Values are encoded with URLEncoder and keys are not. If anything throws, the
                    // remaining parameters are skipped, but the request is still sent with the URL
                    // built so far.
                    url = String.valueOf(url) + "&" + key + "=" + URLEncoder.encode(value, "utf8");
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        String response;
        if (ConfigStore.getInstance().getMode() == 2) {
            response = RequestSender.sendHttps(url, null, "GET", null);
        }
        else {
            response = RequestSender.sendHttp(url, null, "GET", null);
        }
        String message;
        JSONArray data;
        // Falls through to an empty result unless the response reports success
        parseResponse: {
            if (response != null) {
                message = null;
                try {
                    // The reply is taken from root[2][0], where the status is at index 0, an
                    // optional message at index 2, and the data array at index 3.
                    JSONArray result = NBSJSONArrayInstrumentation.init(response).getJSONArray(2);
                    if (result != null) {
                        result = result.getJSONArray(0);
                    }
                    if (result.length() >= 3) {
                        message = result.getString(2);
                    } else {
                        message = null;
                    }
                    // Only status 0 keeps the returned data. Any other status or an exception
                    // falls through to an empty array, possibly with a message.
                    if (result.getInt(0) == 0) {
                        data = result.getJSONArray(3);
                        break parseResponse;
                    }
                }
                catch (Exception ex2) {}
            } else {
                message = null;
            }
            data = new JSONArray();
        }
        // A null message becomes "", so the ResponseData always holds a non-null message.
        final String text = message == null ? "" : message;
        final Message reply = this.replyHandler.obtainMessage(0, new AgentThread.ResponseData(text, data));
        this.replyHandler.sendMessage(reply);
    }
}
