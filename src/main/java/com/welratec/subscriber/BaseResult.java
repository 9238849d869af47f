package com.welratec.subscriber;

/**
 * A parsed server answer as ABaseResultCallBack hands it over: the app's beans
 * (javabean.BaseBean) and the passport entities (BaseEntity) are both.
 */
public interface BaseResult {
}
