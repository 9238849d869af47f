/*
 * Runnable that reads the agent's current proxy address when run and, if one exists, registers its
 * host and port with ProxyRuntime under the application context.
 */
package com.albetor.sdk.proxy;

import android.content.Context;

final class ProxyAgent$1 implements Runnable {
    private ProxyAgent agent;
    private final Context context;

    ProxyAgent$1(ProxyAgent agent, Context context) {
        this.agent = agent;
        this.context = context;
    }

    @Override
    public final void run() {
        final Address addr = agent.getProxyAddress();
        if (addr != null) {
            ProxyRuntime.registerProxyAddress(ProxyAgent.toAppContext(context), addr.getHost(), addr.getPort());
        }
    }
}
