/*
 * Runs startSession on the handler thread. configure posts it 5 seconds after the settings are
 * stored.
 */
package com.tortanix.agent;

import android.content.Context;

final class InitTask implements Runnable
{
    final AgentThread owner;
    private final Context context;
    
    InitTask(final AgentThread owner, final Context context) {
        this.owner = owner;
        this.context = context;
    }
    
    @Override
    public final void run() {
        this.owner.startSession(this.context);
    }
}
