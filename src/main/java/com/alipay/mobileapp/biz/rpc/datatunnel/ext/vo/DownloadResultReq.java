/*
 * Pairs a resource uuid with a result string, and names four download states from NEW to COMPLETE.
 */
package com.alipay.mobileapp.biz.rpc.datatunnel.ext.vo;

public class DownloadResultReq {
    public String resourceUuid;
    
    public String result;
    
    public enum State{
    	NEW,
    	DOWNLOADING,
    	DOWNLOADED,  //下载完成描述下载过程已完成, 但不保证下载结果的正确性, 请进行md5校验
    	COMPLETE,    //下载完成
    }
    
}
