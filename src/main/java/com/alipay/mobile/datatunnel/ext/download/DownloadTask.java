package com.alipay.mobile.datatunnel.ext.download;

import com.alipay.mobile.datatunnel.ext.res.ResMeta;

import java.io.Serializable;

/**
 * 下载器需要的配置信息
 *
 */
public class DownloadTask implements Serializable {
	/**
	 * The task map is saved with Java serialization, and a saved list that no longer reads back is
	 * deleted by DownloadManager.loadTasks, so changing this id drops saved tasks.
	 */
	private static final long serialVersionUID = 1L;
    
    private String mUuid; //下载任务UUID
    private ResMeta.State mState; //下载状态
    /**
     * addTask compares this with the resource's current URL to detect a changed address.
     */
    private String mUrl; //下载地址
    /**
     * @return the uuid
     */
    public String getUuid() {
        return mUuid;
    }
    /**
     * @param uuid the uuid to set
     */
    public void setUuid(String uuid) {
        this.mUuid = uuid;
    }
    /**
     * @return the state
     */
    public ResMeta.State getState() {
        return mState;
    }
    /**
     * @param state the state to set
     */
    public void setState(ResMeta.State state) {
        this.mState = state;
    }
    /**
     * @return the url
     */
    public String getUrl() {
        return mUrl;
    }
    /**
     * @param url the url to set
     */
    public void setUrl(String url) {
        this.mUrl = url;
    }
    
}
