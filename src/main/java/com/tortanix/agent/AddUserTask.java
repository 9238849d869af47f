/*
 * Queues an "MAddUser" request on the agent thread. Its fields are the caller's map plus the user
 * id, and startSession runs first so a session exists.
 */
package com.tortanix.agent;

import android.content.Context;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class AddUserTask implements Runnable
{
    final AgentThread owner;
    private final Context context;
    private final Map params;
    private final String userId;
    
    AddUserTask(final AgentThread owner, final Context context, final Map params, final String userId) {
        this.owner = owner;
        this.context = context;
        this.params = params;
        this.userId = userId;
    }
    
    @Override
    public final void run() {
        this.owner.startSession(this.context);
        JSONObject jsonObject;
        if (this.params != null) {
            // The caller's map becomes the request body, and the "method" and "uid" put after it
            // overwrite any keys of those names in the map.
            jsonObject = new JSONObject(this.params);
        }
        else {
            jsonObject = new JSONObject();
        }
        try {
            jsonObject.put("method", "MAddUser");
            // enqueueRequest later replaces "uid" with the thread's stored user id whenever that
            // id is non-empty.
            jsonObject.put("uid", this.userId);
            this.owner.enqueueRequest(this.context, jsonObject);
        }
        catch (JSONException ex) {}
    }
}
