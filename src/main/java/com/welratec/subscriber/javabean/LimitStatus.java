package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**限时抢订 状态
 */
public class LimitStatus implements Serializable{
	/**
	 * 限时抢订之前
	 */
	public static final int LIMIT_BEFORE = 0;
	
	/**
	 * 限时抢订开始
	 */
	public static final int LIMIT_BEGIN = 1;
	
	/**
	 * 限时抢订结束
	 */
	public static final int LIMIT_END = 2;
}
