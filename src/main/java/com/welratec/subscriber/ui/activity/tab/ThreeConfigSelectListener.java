/*
 * Callback through which the cascading menu hands the chosen third-level ThreeConfig to its owner.
 */
package com.welratec.subscriber.ui.activity.tab;

import com.welratec.subscriber.entity.ThreeConfig;

public interface ThreeConfigSelectListener{

	/**
	 * 菜单选择回调方法
	 * @param config 三级菜单数据
	 */
	void onThreeConfigSelected(ThreeConfig config);
}
