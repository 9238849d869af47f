/*
 * Keeps an item's weekly display order of editions: a missing order is filled as
 * 0..editionCount-1, and a selectedPos not already in it is put first.
 */
package com.welratec.subscriber.ui.util;

import com.welratec.subscriber.entity.SubInfoLineItem;

/**
 * 当前报纸的展示顺序行数据层
 */
public class ShowPosHelper {
	
	/**
	 * 更新当前报纸在一周内的展示顺序
	 * @param editionCount 数组长度
	 * @param item 需要更新展示顺序的行数据
	 */
	public static void updateShowPos(int editionCount, SubInfoLineItem item) {
		if (item != null) {
			if (item.showPos == null) {
				item.showPos = new int[editionCount];
				//初始化默认的展示位置
				for (int index = 0; index < editionCount; index++) {
					item.showPos[index] = index;
				}
			}
			//已在展示位置中时不做改动,否则将选中位置移到最前,其余依次后移
			boolean isContain = false;
			for (int i = 0;i < editionCount;i++) {
				if (item.showPos[i] == item.selectedPos) {
					isContain = true;
					break;
				}
			}
			// Example: {0,1,2} with selectedPos 5 becomes {5,0,1}, and the old last entry is
			// dropped.
			if (!isContain) {
				for (int index = editionCount - 1; index > 0; index--) {
					item.showPos[index] = item.showPos[index - 1]; 
				}
				item.showPos[0] = item.selectedPos;
			}
		}
	}

}
