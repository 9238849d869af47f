package com.welratec.subscriber.javabean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**杂志类型
 */
public class PaperType implements Serializable{
	/**
	 * 原价
	 */
	public static final int COMMON = 0;
	
	/**
	 * 限时抢购
	 */
	public static final int LIMIT_BUY = 1;
	
	/**
	 * 一元订
	 */
	public static final int ONE_YUAN = 2;
	
	/**
	 * 免费提货
	 */
	public static final int FREE_MAGAZINE = 3;
	
	/**
	 * 每期赠书
	 */
	public static final int EVERY_GIFT = 4;
	
	/**
	 * 热门事件
	 */
	public static final int HOT_TOPIC = 5;
	
	/**
	 * 零买杂志
	 */
	public static final int RETAIL_MAGAZINE = 6;
	
	private static final String TAG = PaperType.class.getSimpleName();
	
	/**是否是活动
	 * @param type
	 * @return boolean
	 */
	public static boolean isActivity(int type){
		// Every value other than COMMON counts as an activity, including unknown values.
		return type != COMMON;
	}
	
	/**是否是“点击购买”
	 * @param type
	 * @return boolean
	 */
	public static boolean isOrderNow(int type){
		return LIMIT_BUY == type 
				|| ONE_YUAN == type 
				|| FREE_MAGAZINE == type;
	}
	
	/**不允许选择 起订期 或 订期
	 * @param type
	 * @return boolean
	 */
	public static boolean disallowChoosePeroid(int type){
		return ONE_YUAN == type 
				|| FREE_MAGAZINE == type;
	}
	
	/**返回原价购买按钮的名称
	 * @param type
	 * @return String
	 */
	public static String getOrderTxt(int type){
		// Returns the same text for every type.
		return "加入购物车";
	}
	
	/**隐藏起订期 扣时价
	 * @param type
	 * @return boolean
	 */
	public static boolean hidePricePeroid(int type){
		return type == PaperType.FREE_MAGAZINE
				|| type == PaperType.ONE_YUAN;
	}
	
	/**订阅信息是否可编辑
	 * @param type
	 * @return boolean
	 */
	public static boolean subInfoEditable(int type){
		return type != PaperType.FREE_MAGAZINE
				&& type != PaperType.ONE_YUAN;
	}
	
	/**是否显示订阅时间
	 * @param type
	 * @return boolean
	 */
	public static boolean showSubDate(int type){
		return type != PaperType.FREE_MAGAZINE
				&& type != PaperType.ONE_YUAN;
	}
	
	/**获取默认的订阅类型
	 * @param paperType
	 * @param primaryType
	 * @param subTypes
	 * @return SubType
	 */
	public static SubType getDefaultSubType(int paperType, String primaryType, List<SubType> subTypes){
		// A null or empty list gives null.
		if(subTypes == null || subTypes.size() <= 0)
			return null;

		boolean matchByTypeName = false;

		// 每期赠书按指定类型选择，零买杂志固定选择 "s" 类型
		switch (paperType) {
			case EVERY_GIFT:
				// An empty primaryType falls through to the first entry.
				if(!TextUtils.isEmpty(primaryType))
					matchByTypeName = true;
				break;
			case RETAIL_MAGAZINE:
				primaryType = "s";
				matchByTypeName = true;
				break;
		}
		SubType returnType = null;
		// Matching ignores case. If no entry matches, the result is null rather than the first
		// entry.
		if(matchByTypeName){
			Iterator<SubType> typeItr = subTypes.iterator();
			SubType candidate = null;
			while (typeItr.hasNext()){
				candidate = typeItr.next();
				if(primaryType.equalsIgnoreCase(candidate.getTypeName())){
					returnType = candidate;
					break;
				}
			}
		}else{
			// Every other type, and every-gift without a primary type, takes the first entry.
			returnType = subTypes.get(0);
		}

		return returnType;
	}
	
	/**
	 * 对赠品进行排序后返回 
	 * @param paperType
	 * @param selectPeroid
	 * @param gifts
	 * @return List<GiftInfo>
	 */
	public static List<GiftInfo> sortGiftList(int paperType, String selectPeroid, List<GiftInfo> gifts){
		// Returns the list unchanged when there is nothing to reorder.
		if(gifts == null || gifts.size() <= 1 
				|| paperType != EVERY_GIFT // 非每期赠书类型
				|| TextUtils.isEmpty(selectPeroid)) // 选择期为空
			return gifts;
		List<GiftInfo> selectedList = new ArrayList<GiftInfo>();
		// 选择了赠品期的提到最上位显示
		for(GiftInfo info : gifts){
			if(selectPeroid.equalsIgnoreCase(info.getPeroid()))
				selectedList.add(info);
		}
		// Reorders in place, so the caller's list changes and must be mutable. Matching gifts move
		// to the front in their original relative order.
		gifts.removeAll(selectedList);
		gifts.addAll(0, selectedList);
		return gifts;
	}
	
}
