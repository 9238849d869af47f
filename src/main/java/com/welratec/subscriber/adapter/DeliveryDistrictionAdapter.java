/*
 * Shows province names in a list view, reading the list given at construction and reusing row
 * views through a holder kept in each row's tag. getCount treats a null list as empty, and each
 * row shows the name of the entry at its position.
 */
package com.welratec.subscriber.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.ProvinceInfo;
import com.welratec.lib.common.TextViewUtils;

import java.util.List;

public class DeliveryDistrictionAdapter extends BaseAdapter {
	private static final String TAG = "DeliveryDistrictionAdapter";
	private Context context;
	private List<ProvinceInfo> provinces;

	public DeliveryDistrictionAdapter(Context context,
			List<ProvinceInfo> provinces) {
		this.context = context;
		this.provinces = provinces;
	}

	@Override
	public int getCount() {
		int count = 0;
		if (provinces != null) {
			count = provinces.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return provinces.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ProvinceHolder holder;
		if (null == view) {
			view = LayoutInflater.from(context).inflate(
					R.layout.choose_province_item, null);
			// The holder's constructor stores itself as the tag, which the cast in the else branch
			// depends on.
			holder = new ProvinceHolder(view);
		} else {
			holder = (ProvinceHolder) view.getTag();
		}

		ProvinceInfo info = provinces.get(position);
		// The name is read from the list at bind time, so a recycled row always shows its current
		// entry.
		TextViewUtils.setTextOrEmpty(holder.nameView, info.getName());
		return view;
	}

	private class ProvinceHolder {
		public TextView nameView;

		public ProvinceHolder(View view) {
			nameView = (TextView) view.findViewById(R.id.province_textview);
			view.setTag(this);
		}
	}

}
