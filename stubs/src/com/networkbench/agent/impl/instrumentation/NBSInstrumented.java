// Stand-in for the NetworkBench APM SDK's @NBSInstrumented: a marker annotation with no effect.
package com.networkbench.agent.impl.instrumentation;

public @interface NBSInstrumented {
}
