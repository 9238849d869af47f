// Stand-in for the Easemob chat SDK's EMChat (no registry serves the SDK): setup of the in-memory
// chat. init keeps the application context, which EMChatManager uses for its new-message broadcast.
package com.easemob.chat;

import android.content.Context;

public class EMChat {
    private static final EMChat instance = new EMChat();

    public static EMChat getInstance() {
        return instance;
    }

    public void init(Context context) {
        EMChatManager.getInstance().context = context.getApplicationContext();
    }

    /** The in-memory chat has no log to turn on. */
    public void setDebugMode(boolean debugMode) {
    }

    /** Events are delivered from the start; nothing waits for this. */
    public void setAppInited() {
    }
}
