/*
 * Carries the parameters of a download meta request as a list of MapConstructor key-value pairs,
 * and renders them as one line of text.
 */
package com.alipay.mobileapp.biz.rpc.datatunnel.ext.vo;

import java.io.Serializable;
import java.util.List;

public class DownloadMetaRequest implements Serializable{

	private static final long serialVersionUID = -6151928051769124142L;
    
    // 采用MapConstructor的list，存储KV
    public List<MapConstructor> collections;

    public List<MapConstructor> getCollections() {
        return collections;
    }

    public void setCollections(List<MapConstructor> collections) {
        this.collections = collections;
    }

	/**
	 * A null list gives an empty string, and null entries are skipped. For example, pairs a=1 and
	 * b=2 give "a:1,b:2," with a trailing comma.
	 */
	@Override
	public String toString() {
		 StringBuilder strResponse =new StringBuilder("");
		 
		 if(collections!=null){
			 for(MapConstructor element:collections){
				 if(element!=null){
					 strResponse.append(element.getKey()+":" +element.getValue()+",");
				 }
			 }
		 }
		return strResponse.toString();
	}
    
    
    
}
