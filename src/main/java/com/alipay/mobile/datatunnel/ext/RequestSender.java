/*
 * Requester that forwards each request to the downloader held by the gateway's TaskManager and
 * returns that Future without waiting on it.
 */
package com.alipay.mobile.datatunnel.ext;

import com.download.e.BaseRequest;
import com.download.e.BaseResponse;
import com.download.e.Requester;

import java.util.concurrent.Future;

class RequestSender implements Requester {
    final GatewayConfig gateway;

    RequestSender(GatewayConfig gateway) {
        this.gateway = gateway;
    }

    @Override
    public Future<BaseResponse> send(BaseRequest baseRequest) {
        return this.gateway.owner.downloader.execute(baseRequest);
    }
}
