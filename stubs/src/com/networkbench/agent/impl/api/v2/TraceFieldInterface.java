// Stand-in for the NetworkBench APM SDK's TraceFieldInterface: a marker that the app's traced
// screens implement; they call no member of it.
package com.networkbench.agent.impl.api.v2;

public interface TraceFieldInterface {
}
