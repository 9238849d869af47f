/*
 * Runnable that performs ProxyAgent.executeRequest for one host resolution and catches any
 * Throwable, passing it to the shared ErrorLogger so the failure does not escape into the thread
 * running it.
 */
package com.albetor.sdk.proxy;

import com.albetor.sdk.dns.HostResolution;
import com.albetor.sdk.utils.ErrorLogger;

final class ProxyAgent$5 implements Runnable {
    private ProxyAgent agent;
    private final HostResolution resolution;

    ProxyAgent$5(ProxyAgent agent, HostResolution resolution) {
        this.agent = agent;
        this.resolution = resolution;
    }

    @Override
    public final void run() {
        try {
            ProxyAgent.executeRequest(agent, resolution);
        } catch (Throwable t) {
            ErrorLogger.getInstance().log(t);
        }
    }
}
