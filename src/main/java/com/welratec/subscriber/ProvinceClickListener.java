/*
 * Handles taps in a three-level region picker: province, then city, then district. At the province
 * or city level, the tapped name is saved on the activity, shown on that level's tab, and the next
 * level is loaded. At the district level, the three saved names go back to the caller as the
 * "address" result and the picker closes.
 */
package com.welratec.subscriber;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welratec.subscriber.javabean.ProvinceInfo;
import com.welratec.lib.common.TextViewUtils;

class ProvinceClickListener implements AdapterView.OnItemClickListener {

	final DeliveryDistrictionActivity activity;

	ProvinceClickListener(DeliveryDistrictionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes the activity's current list, so items must hold the entries of the
		// level being shown.
		ProvinceInfo provinceInfo = activity.items.get(position);
		String name = provinceInfo.getName();

		// Below the district (town) level, the chosen name is stored and the next level opens. At
		// the district level, the address is returned.
		if (activity.level != DeliveryDistrictionActivity.LEVEL_DISTRICT) {
			// Stays null if the level is neither province nor city, and is then passed on as null.
			TextView textView = null;

			// 区域分类
			if (activity.level == DeliveryDistrictionActivity.LEVEL_PROVINCE) {
				textView = activity.provinceTab;
				activity.provinceName = name;
			} else if (activity.level == DeliveryDistrictionActivity.LEVEL_CITY) {
				textView = activity.cityTab;
				activity.cityName = name;
			}

			// 显示所选区域名称
			TextViewUtils.setTextOrEmpty(textView, name);
			activity.selectTab(textView);

			// 跳转下一层区域
			activity.loadLevel(activity.level + 1);
		} else {

			activity.districtName = name;
			// The province and city names come from earlier taps, so the array holds them in
			// province, city, district order.
			String[] address = new String[] { activity.provinceName, activity.cityName, activity.districtName };

			// 回传地区
			Intent intent = new Intent();
			intent.putExtra("address", address);
			// The caller reads this array from the "address" extra of its activity result.
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}

}
