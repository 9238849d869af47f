/*
 * Runnable that shows the given message as a long Toast through the agent's context;
 * Toast.makeText requires a thread with a prepared Looper.
 */
package com.albetor.sdk.proxy;

import android.widget.Toast;

final class ProxyAgent$4 implements Runnable {
    private ProxyAgent agent;
    private final String message;

    ProxyAgent$4(ProxyAgent agent, String message) {
        this.agent = agent;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(agent.context, message, Toast.LENGTH_LONG).show();
    }
}
