/*
 * Shows a list of provinces by name in a list view, reusing row views through a holder. A null
 * list gives no rows and a null entry gives a blank name. ProvinceHolder registers itself as the
 * row's tag when created, which is what lets getView cast recycled rows back to it.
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

public class DProvinceAdapter extends BaseAdapter {
	private static final String TAG = "DProvinceAdapter";
	private Context context;
	private List<ProvinceInfo> provinces;
	private LayoutInflater inflater;
	
	public DProvinceAdapter(Context context, List<ProvinceInfo> provinces){
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.provinces = provinces;
	}
	
	@Override
	public int getCount() {
		int count = 0;
		if(provinces == null){
			count = 0;
		}else{
			count = provinces.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		Object object = null;
		if(provinces == null){
			object = null;
		}else{
			object = provinces.get(position);
		}
		return object;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ProvinceHolder holder;
		if(view == null){
			view = inflater.inflate(R.layout.dprovince_item, null);
			view.findViewById(R.id.province_tv);
			holder = new ProvinceHolder(view);
		}else{
			holder = (ProvinceHolder) view.getTag();
		}
		ProvinceInfo info = (ProvinceInfo) getItem(position);
		// A null entry becomes an empty string before it reaches the text helper.
		String name = info == null ? "" : info.getName();
		TextViewUtils.setTextOrEmpty(holder.nameView, name);
		return view;
	}
	
	private class ProvinceHolder{
		private TextView nameView;
		public ProvinceHolder(View view){
			nameView = (TextView) view.findViewById(R.id.province_tv);
			// The tag set here is the only place the holder is stored, so each row view must be
			// built through this constructor.
			view.setTag(this);
		}
	}
}
