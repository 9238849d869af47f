/*
 * Wraps the list of resource meta entries returned by the resource URL call.
 */
package com.alipay.mobileapp.biz.rpc.datatunnel.ext.vo;

import java.io.Serializable;
import java.util.List;

public class ResourceMetaPackageResponse implements Serializable {

	private static final long serialVersionUID = -3439468085532590606L;

	public List<ResourceMetaRes> resourceMetaList;
}
