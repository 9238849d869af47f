/*
 * Gives the download library a fixed gateway URL and a Requester factory; each createRequester
 * call builds a new RequestSender that routes requests through this owner's downloader.
 */
package com.alipay.mobile.datatunnel.ext;

import com.download.GatewayProvider;
import com.download.e.Requester;

class GatewayConfig implements GatewayProvider {
    final TaskManager owner;

    GatewayConfig(TaskManager owner) {
        this.owner = owner;
    }

    @Override
    public String getGatewayUrl() {
        return "https://mobilegw.example/mgw.htm";
    }

    @Override
    public Requester createRequester() {
        return new RequestSender(this);
    }
}
