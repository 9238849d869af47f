/*
 * Lays out a list of date strings three to a row, in left, centre and right cells. getCount
 * returns the number of rows, and each row works out its three list indexes as position times 3
 * plus 0, 1 and 2. Tapping a bound cell reports that cell's list index to the OnDateClickListener.
 * The date count is captured once in the constructor, so later changes to the list do not change
 * the row count.
 */
package com.welratec.subscriber.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welratec.subscriber.R;

import java.util.List;

public class SubDateAdapter extends BaseAdapter {

	private List<String> dates;

	private LayoutInflater inflater;
	
	/**
	 * Fixed at construction from the list size; it drives both the row count and the bounds checks
	 * in getView.
	 */
	private int dateCount;

	OnDateClickListener listener;

	public SubDateAdapter(Context context, List<String> data) {
		dates = data;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		dateCount = data.size();
	}

	@Override
	public int getCount() {
		return getRowCount();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams") 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder vh;
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = inflater.inflate(R.layout.subdate_item, null);
			vh.leftView = (TextView) convertView.findViewById(R.id.left_textview);
			vh.centerView = (TextView) convertView.findViewById(R.id.center_textview);
			vh.rightView = (TextView) convertView.findViewById(R.id.right_textview);
			vh.splitView = convertView.findViewById(R.id.split_view);
			convertView.setTag(vh);
		}else {
			vh = (ViewHolder) convertView.getTag();
		}
		
		// For 7 dates, row 2 gives index 6 for the left cell, which is bound; its centre (7) and
		// right (8) cells are cleared.
		int leftIndex = position * 3;
		// Cells past the end of the list in the last row are cleared.
		if (leftIndex < dateCount) {
			bindCell(vh.leftView, leftIndex);
		}
		
		int centerIndex = leftIndex + 1;
		if (centerIndex < dateCount) {
			bindCell(vh.centerView, centerIndex);
		} else {
			clearCell(vh.centerView);
		}
		
		int rightIndex = centerIndex + 1;
		if (rightIndex < dateCount) {
			bindCell(vh.rightView, rightIndex);
		} else {
			clearCell(vh.rightView);
		}
		
		return convertView;
	}
	
	/**
	 * Rounds up, so a partial last row still gets a row: 7 dates give 7 / 3 = 2, and 7 % 3 = 1, so
	 * the result is 3 rows.
	 */
	private int getRowCount(){
		if (dates == null || dates.isEmpty()) {
			return 0;
		}
		
		return ((dateCount % 3 == 0) ? (dateCount / 3) : (dateCount / 3 + 1));
	}
	
	/**
	 * The listener keeps the list index, not the row position, and reads the listener field only
	 * at click time, so setting it later still works.
	 */
	private void bindCell(TextView view, final int index) {
		view.setText(dates.get(index));
		view.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onDateClick(index);
				}
				
			}
		});
	}

	private void clearCell(TextView view) {
		view.setText("");
		// Dropping the listener stops a recycled cell from still reporting the index it was given
		// in an earlier row.
		view.setOnClickListener(null);
	}

	public OnDateClickListener getListener() {
		return listener;
	}

	public void setListener(OnDateClickListener listener) {
		this.listener = listener;
	}

	public interface OnDateClickListener {
		void onDateClick(int position);
	}

	class ViewHolder {
		TextView leftView;
		TextView centerView;
		TextView rightView;
		View splitView;
	}
}
