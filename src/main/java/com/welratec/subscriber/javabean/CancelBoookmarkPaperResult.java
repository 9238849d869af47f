package com.welratec.subscriber.javabean;

/**
 * 取消收藏的实体
 */
public class CancelBoookmarkPaperResult extends BaseBean {

}
