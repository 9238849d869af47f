// Stand-in for the NetworkBench APM SDK's trace engine: tracing calls do nothing.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceEngine {

    public static void startTracing(String name) {
    }
}
