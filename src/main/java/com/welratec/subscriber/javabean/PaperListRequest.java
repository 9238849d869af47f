package com.welratec.subscriber.javabean;

/**
 * 杂志列表请求的条件 (MockRequestService.getPaperList). No caller reads a field of it yet.
 */
public class PaperListRequest {
}
