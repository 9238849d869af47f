// Stand-in for the NetworkBench APM SDK's OkHttp wrapper: hands back the connection it is given.
package com.networkbench.agent.impl.instrumentation;

import java.net.HttpURLConnection;

public class NBSOkHttpInstrumentation {

    public static HttpURLConnection open(HttpURLConnection connection) {
        return connection;
    }
}
