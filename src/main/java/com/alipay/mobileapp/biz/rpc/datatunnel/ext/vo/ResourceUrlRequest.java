/*
 * Asks for resource URLs by business line and scene, with resource meta items attached.
 */
package com.alipay.mobileapp.biz.rpc.datatunnel.ext.vo;

import java.util.List;

public class ResourceUrlRequest {
    /**
     * 业务线描述
     */
    public String bizCode;

    /**
     * 业务场景描述
     */
    public String sceneCode;

    /**
     * 资源元信息
     */
    public List<ResourceItem> items;
}
