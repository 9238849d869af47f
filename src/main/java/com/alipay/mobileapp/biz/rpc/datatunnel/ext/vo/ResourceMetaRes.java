/*
 * Describes one downloadable resource: its identity, version, storage location, URL, allowed
 * networks and md5 checksum. Its enums name the storage and network choices.
 */
package com.alipay.mobileapp.biz.rpc.datatunnel.ext.vo;

import java.io.Serializable;

/**
 * 资源Meta返回体
 */
public class ResourceMetaRes implements Serializable{

	private static final long serialVersionUID = 2193240796787281771L;
	
	public String uuid;
    public String name;
    public String group;
    public int version;
    public String versionName;
    /**
     * This is held as a plain string, so nothing here ties it to the Storage enum values.
     */
    public String storage;
    public String path;
    public String type;
    public String url;
    /**
     * This is also a plain string, so nothing here ties it to NetworkType.
     */
    public String networks;
    public String md5;
    
    public enum Storage{
    	/**
		 * 存储在外置设备
		 */
		EXTERNAL, 
		
		/**
		 * 存储在外置设备，空间不足则存在内部
		 */
		EXTERNAL_ELSE_INTERNAL, 
		
		/**
		 * 存储在内部磁盘
		 */
		INTERNAL;
		
	}

	public enum NetworkType{
        
        /**
         * 所有网络
         */
        ALL,
        
        /**
         * WIFI网络
         */
        WIFI,
        
        /**
         * 数据网络
         */
        MOBILE;
        
    }
    
}
