/*
 * Delegates every hostname check to the previous default verifier, so HttpExecutor can install it
 * as the default while verification results stay the same.
 */
package com.download.executor;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class PlatformHostnameVerifier implements HostnameVerifier {
    final HttpExecutor executor;
    // The default verifier in place before this one is installed
    private final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    PlatformHostnameVerifier(HttpExecutor executor) {
        this.executor = executor;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return platformVerifier.verify(hostname, session);
    }
}
