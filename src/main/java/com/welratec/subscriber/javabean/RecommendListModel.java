package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 推荐列表接口mode值
 * 
 */
public class RecommendListModel implements Serializable {
	/** 首页推荐列表 */
	public static final String HOME = "home";

	/** 购物车推荐列表 */
	public static final String CART = "cart";

	/** 分类列表推荐列表 */
	public static final String CATEGORY = "category";
}
