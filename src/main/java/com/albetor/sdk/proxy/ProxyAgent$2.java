/*
 * Runnable that creates a PhoneSignalListener for the agent, stores it in the agent's
 * signalListener field, then starts it listening.
 */
package com.albetor.sdk.proxy;

final class ProxyAgent$2 implements Runnable {
    private ProxyAgent agent;

    ProxyAgent$2(ProxyAgent agent) {
        this.agent = agent;
    }

    @Override
    public final void run() {
        agent.signalListener = new ProxyAgent.PhoneSignalListener(agent);
        agent.signalListener.startListening();
    }
}
