package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 限时购状态枚举
 * 
 */
public class TimeLimitBuyStatus implements Serializable {

	/** 开始前 */
	public static final int BEFORE_START = 0;
	/** 开始后、结束前 */
	public static final int START = 1;
	/** 结束 */
	public static final int END = 2;

}
