/*
 * Lists press activities by name as tappable rows and sends the tapped PressActivityInfo to an
 * ActivityClickListener set through setOnItemClickListener. getView reuses or inflates a row, sets
 * its text and a per-bind click listener, and gives every row except the first a top gap.
 */
package com.welratec.subscriber.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.PressActivityInfo;

import java.util.List;

public class PressActivityInfoAdaper extends BaseAdapter {

	private List<PressActivityInfo> items;
	private LayoutInflater inflater;
	ActivityClickListener listener;

	public interface ActivityClickListener {
		void onClick(PressActivityInfo act);
	}

	public PressActivityInfoAdaper(Context context,
			List<PressActivityInfo> items) {
		super();
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		if (convertView == null) {
			// Inflating against the parent with attach set to false keeps the layout's own layout
			// parameters without adding the row to the parent.
			convertView = inflater.inflate(R.layout.detail_act_item, parent,
					false);
		}
		TextView tv = (TextView) convertView.findViewById(R.id.txt);
		final PressActivityInfo item = items.get(position);
		tv.setText(item.getName());
		// Rebuilt on every bind so a recycled row reports the item now at its position; nothing
		// happens while no listener is set.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClick(item);
				}
			}
		});
		// Padding is set in both branches because a recycled row may carry the other padding. The
		// gap is 12dp in pixels, for example 24px on a screen with a density of 2.0.
		if (position == 0) {
			convertView.setPadding(0, 0, 0, 0);
		} else {
			final ViewGroup parentVG = parent;
			int dp12 = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 12, parentVG.getResources()
							.getDisplayMetrics());
			convertView.setPadding(0, dp12, 0, 0);
		}
		return convertView;
	}

	public void setOnItemClickListener(ActivityClickListener listener) {
		this.listener = listener;
	}
}
