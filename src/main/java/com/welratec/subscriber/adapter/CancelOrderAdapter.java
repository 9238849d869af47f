/*
 * Adapter for a list of cancellation reasons with check boxes. selectedPosition holds the single
 * chosen row, or -1 when none is chosen. Each getView checks only the row at selectedPosition, so
 * setSelectedPosition, which refreshes the list, moves the check to the new row. getSelectedReason
 * turns that position back into the reason text.
 */
package com.welratec.subscriber.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.CancelReason;

import java.util.List;

/**
 * 取消订单的选项
 *
 */
public class CancelOrderAdapter extends BaseAdapter {
	
	private static final String TAG = "CancelOrderAdapter";
	private Context context;
	private List<CancelReason> reasonList;
	/**
	 * -1 means nothing is chosen; the field is package-visible.
	 */
	int selectedPosition = -1;
	private CheckBox selectedBox;

	public CancelOrderAdapter(Context context, List<CancelReason> reasonList) {
		this.context = context;
		this.reasonList = reasonList;
	}

	@Override
	public int getCount() {
		return reasonList != null ? reasonList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return reasonList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.cancel_reason_item, null);
			CancelReasonHolder holder = new CancelReasonHolder();
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.cancel_reason_checkbox);
			holder.reasonText = (TextView) convertView.findViewById(R.id.cancel_reason_textview);
			convertView.setTag(holder);
		}
		
		CancelReasonHolder holder = (CancelReasonHolder) convertView.getTag();
		final CancelReason cancelReason = reasonList.get(position);
		
		// This row's listener is attached before setChecked, so any change callback fired while
		// re-checking a recycled view carries this row's position, not that of the row it showed
		// before.
		holder.checkBox.setOnCheckedChangeListener(new CancelOrderCheckListener(this, position));
		
		holder.checkBox.setChecked(position == selectedPosition);
		holder.reasonText.setText(cancelReason.getReason());
		
		return convertView;
	}
	
	private class CancelReasonHolder {
		public CheckBox checkBox;
		public TextView reasonText;
	}
	
	public void setSelectedPosition(int pos) {
		// Refreshes only on a real change, so passing the same position again does not rebuild the
		// list.
		if (selectedPosition != pos) {
			selectedPosition = pos;
			notifyDataSetChanged();
		}
	}
	
	public int getSelectedPosition() {
		return selectedPosition;
	}
	
	public String getSelectedReason() {
		// Returns null when nothing is chosen or the position is past the end; for example, with 3
		// reasons, position 3 gives null.
		if (selectedPosition != -1 && reasonList != null && reasonList.size() > selectedPosition) {
			return reasonList.get(selectedPosition).getReason();
		}
		
		return null;
	}
}
