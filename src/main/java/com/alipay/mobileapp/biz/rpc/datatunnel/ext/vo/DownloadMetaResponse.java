/*
 * Pairs one resource's meta with its task settings, as returned by the download meta call, and
 * renders both as multi-line text with one name:value line per field.
 */
package com.alipay.mobileapp.biz.rpc.datatunnel.ext.vo;

import java.io.Serializable;

public class DownloadMetaResponse implements Serializable{

	private static final long serialVersionUID = -7065854086139447135L;
	
    /**
     * Either field may be null. toString checks each one before reading it, and it writes nothing
     * for a missing part.
     */
    public ResourceMetaRes resourceMeta;
    
    public DataTunnelTask task;

    public ResourceMetaRes getResourceMeta() {
        return resourceMeta;
    }

    public void setResourceMeta(ResourceMetaRes resourceMeta) {
        this.resourceMeta = resourceMeta;
    }

    public DataTunnelTask getTask() {
        return task;
    }

    public void setTask(DataTunnelTask task) {
        this.task = task;
    }

	@Override
	public String toString() {
		  StringBuilder strResponse =new StringBuilder("");
		  // When resourceMeta is null this whole block is left out, so the text starts with the
		  // task lines. When both parts are null the result is an empty string.
		  if(resourceMeta!=null){
			  strResponse.append("uuid:"  +resourceMeta.uuid+"\n");
			  strResponse.append("name:"  +resourceMeta.name+"\n");
			  strResponse.append("group:"  +resourceMeta.group+"\n");
			  strResponse.append("version:"  +resourceMeta.version+"\n");
			  strResponse.append("versionName:"  +resourceMeta.versionName+"\n");
			  strResponse.append("storage:"  +resourceMeta.storage+"\n");
			  strResponse.append("path:"  +resourceMeta.path+"\n");
			  strResponse.append("type:"  +resourceMeta.type+"\n");
			  strResponse.append("url:"  +resourceMeta.url+"\n");
			  strResponse.append("networks:"  +resourceMeta.networks+"\n");
			  // The md5 line has no label prefix, unlike the other fields, so it shows only the
			  // bare checksum value.
			  strResponse.append(""  +resourceMeta.md5+"\n");
		  }
		  
		  // needInstall is written twice, first and last. The final line has no trailing newline,
		  // unlike every line before it.
		  if(task!=null){
			  strResponse.append("needInstall:"  +task.needInstall+"\n");
			  strResponse.append("needPopMessage:"  +task.needPopMessage+"\n");
			  strResponse.append("whenPop:"  +task.whenPop+"\n");
			  strResponse.append("intervalPop:"  +task.intervalPop+"\n");
			  strResponse.append("popMaxTimes:"  +task.popMaxTimes+"\n");
			  strResponse.append("whenInstall:"  +task.whenInstall+"\n");
			  strResponse.append("businessText:"  +task.businessText+"\n");
			  strResponse.append("needInstall:"  +task.needInstall);
		  }
		 
		return strResponse.toString();
	}
   
}
