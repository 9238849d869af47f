package com.welratec.lib.tracker.event;

/**
 * 
 * 事件名称
 */
public class EventNames {
	//页面开始
	public static final String PAGE_START = "onPageStart";
	//页面结束
	public static final String PAGE_END = "onPageEnd";
	//暂停
	public static final String PAUSE = "onPause";
	//恢复
	public static final String RESUME = "onResume";
	//添加
	public static final String ADD_CART = "onaddcart";
	//删除
	public static final String RM_CART = "onrmcart";
	//购物
	public static final String ORDER = "onorder";
	//访问
	public static final String VISIT = "onvisit";
	//搜索
	public static final String SEARCH = "onsearch";
	// 推荐
	public static final String RECOMMEND = "recoomend";
	// 商品详情
	public static final String FEEDBACK_DETAILS = "feedbackDetails";
	// 购物车
	public static final String FEEDBACK_CART = "feedbackCart";
	// 添加用户
	public static final String ADD_USER = "onadduser";

	// 购物车推荐位编码
	public static final String REC_ID_3 = "rec_98467F26_0904_0880_48D5_272F7CCEADC7";
	// 推荐位编码
	public static final String REC_ID_1 = "rec_20CAE514_0252_B1FD_7542_248A0853C117";
	// 推荐位编码
	public static final String REC_ID_2 = "rec_D5555B21_406C_C38D_5968_9071299BE697";
}
