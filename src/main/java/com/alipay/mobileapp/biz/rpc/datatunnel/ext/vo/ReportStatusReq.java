/*
 * Bundles per-resource download results with extra key-value report entries for the status report
 * call. Both lists are public fields with plain accessors.
 */
package com.alipay.mobileapp.biz.rpc.datatunnel.ext.vo;

import java.io.Serializable;
import java.util.List;

public class ReportStatusReq implements Serializable{

	private static final long serialVersionUID = 6860031687647459462L;
	
    /**
     * This list may be null or empty. Nothing here checks it before the request is sent.
     */
    public List<DownloadResultReq> downloadResults;
	/**
	 * 上报信息列表
	 */
    public List<MapConstructor> extend;
    
    public List<DownloadResultReq> getDownloadResults() {
        return downloadResults;
    }

    public void setDownloadResults(List<DownloadResultReq> downloadResults) {
        this.downloadResults = downloadResults;
    }

    public List<MapConstructor> getExtend() {
        return extend;
    }

    public void setExtend(List<MapConstructor> extend) {
        this.extend = extend;
    }


}
