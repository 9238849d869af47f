/*
 * Fills a grid with an array of strings, one sub_terminal_gridview cell each. The holder stored in
 * the view tag caches the TextView, so a recycled cell is only given new text. A null array gives
 * an empty grid.
 */
package com.welratec.subscriber.ui.adapter.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welratec.subscriber.R;

public class SubterminalAdapter extends BaseAdapter {
	private String[] items;
	private Context context;

	public SubterminalAdapter(Context context, String[] items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return null == items ? 0 : items.length;
	}

	@Override
	public Object getItem(int position) {
		return null == items ? null : items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (null == convertView) {
			convertView = LayoutInflater.from(context).inflate(R.layout.sub_terminal_gridview, parent, false);
			holder = new ViewHolder();
			holder.textView = (TextView) convertView.findViewById(R.id.sub_ter);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The position is always below the array length, because getCount reports that length and
		// gives 0 when the array is null.
		holder.textView.setText(items[position]);
		return convertView;
	}

	public class ViewHolder {
		TextView textView;
	}
}
