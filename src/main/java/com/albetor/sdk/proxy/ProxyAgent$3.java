/*
 * Runnable that initializes ProxyRuntime with the agent's context when run.
 */
package com.albetor.sdk.proxy;

final class ProxyAgent$3 implements Runnable {
    private ProxyAgent agent;

    ProxyAgent$3(ProxyAgent agent) {
        this.agent = agent;
    }

    @Override
    public final void run() {
        ProxyRuntime.initialize(agent.context);
    }
}
