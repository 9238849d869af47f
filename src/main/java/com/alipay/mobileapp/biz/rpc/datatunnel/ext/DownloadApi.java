/*
 * Declares the remote download calls. Each method is bound through its RpcMethod annotation to a
 * named server operation, and it takes and returns the value objects of the vo package. The first
 * call turns a business request into resource URLs, and the meta call returns a resource plus its
 * task settings. The two void calls send download results and status back and return nothing to
 * the client.
 */
package com.alipay.mobileapp.biz.rpc.datatunnel.ext;

import com.alipay.mobileapp.biz.rpc.datatunnel.ext.vo.DownloadMetaRequest;
import com.alipay.mobileapp.biz.rpc.datatunnel.ext.vo.DownloadMetaResponse;
import com.alipay.mobileapp.biz.rpc.datatunnel.ext.vo.DownloadResultReq;
import com.alipay.mobileapp.biz.rpc.datatunnel.ext.vo.ReportStatusReq;
import com.alipay.mobileapp.biz.rpc.datatunnel.ext.vo.ResourceMetaPackageResponse;
import com.alipay.mobileapp.biz.rpc.datatunnel.ext.vo.ResourceUrlRequest;
import com.download.RpcMethod;

import java.util.List;

/**
 * There is no implementation here, so every call depends on the RPC layer that reads the
 * annotation values. A typo in a value string binds the method to the wrong operation, or to none.
 */
public interface DownloadApi {
	
	/**
     * 根据业务获取资源下载URL
     */
    @RpcMethod(value = "alipay.client.mobileapp.getResourceUrl")
    ResourceMetaPackageResponse getResourceUrl(ResourceUrlRequest request);
    
    /**
     * 检查下载结果
     */
    @RpcMethod(value = "alipay.client.mobileapp.checkResult")
    void checkResult(List<DownloadResultReq> result);
    
    /**
     * 获取下载Meta信息
     * */
    @RpcMethod(value = "alipay.client.mobileapp.getDownloadMeta")
    DownloadMetaResponse getDownloadMeta(DownloadMetaRequest request);
    
    /**
     * 上报下载数据
     * */
    @RpcMethod(value = "alipay.client.mobileapp.reportStatus")
    void reportStatus(ReportStatusReq request);
}
