// Stand-in for the NetworkBench APM SDK's WebViewClient: a plain WebViewClient that adds nothing.
package com.networkbench.agent.impl.instrumentation;

import android.webkit.WebViewClient;

public class NBSWebViewClient extends WebViewClient {
}
