/*
 * Handler callback used by requestRecommendations: it casts each message's obj to
 * AgentThread.ResponseData and passes its message and data to the ResultCallback.
 */
package com.talmetec.agent;

import android.os.Handler;
import android.os.Message;

import com.tortanix.agent.AgentThread;

final class ResultMessageHandler implements Handler.Callback {
    private final AnalyticsTracker.ResultCallback callback;

    ResultMessageHandler(AnalyticsTracker.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        AgentThread.ResponseData resp = (AgentThread.ResponseData)msg.obj;
        this.callback.onResult(resp.message, resp.data);
        return true;
    }
}
