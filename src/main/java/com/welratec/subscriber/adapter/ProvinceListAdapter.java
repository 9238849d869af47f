/*
 * Each ProvinceInfo in the backing list becomes one row showing its name. getCount and getView
 * read whatever list setProvinces last stored. Replacing the list does not redraw anything until
 * notifyDataSetChanged is called on the adapter.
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
import com.welratec.subscriber.util.ParamsHelper;

import java.util.List;

/**
 * Lists provinces by name (a null name shows as empty). Each row keeps a ViewHolder in its tag so
 * recycled views skip the lookup.
 */
public class ProvinceListAdapter extends BaseAdapter {
	
	private Context context;
	
	private LayoutInflater inflater;

	private List<ProvinceInfo> provinces;

	public ProvinceListAdapter(Context context, List<ProvinceInfo> data) {
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Goes through the same setter that later list swaps use, so both paths store the list the
		// same way.
		this.setProvinces(data);
	}
	
	public List<ProvinceInfo> getProvinces() {
		return provinces;
	}

	public void setProvinces(List<ProvinceInfo> data) {
		provinces= data;
	}

	@Override
	public int getCount() {
		return provinces.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder vh;
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = inflater.inflate(R.layout.provincelist_item, null);
			vh.titleView = (TextView) convertView.findViewById(R.id.title_textview);
			// The holder is stored only when the row is first inflated; later binds cast the tag
			// back in the else branch.
			convertView.setTag(vh);
		}else {
			vh = (ViewHolder) convertView.getTag();
		}
		
		// Position indexes straight into the current list, so it must match the list's size at the
		// time of the call.
		final ProvinceInfo item = provinces.get(position);
		vh.titleView.setText(ParamsHelper.nullToEmpty(item.getName()));
		
		return convertView;
	}
	
	static final class ViewHolder {
		TextView titleView;
	}
}
