/*
 * Shows province names in a grid and highlights one selected cell with the selected background and
 * white text. Every other cell gets the unselected background and text colour. When selection is
 * enabled, a tap stores that cell's position and calls notifyDataSetChanged. It then passes the
 * position and the parent grid to the OnViewClickListener, if one is set.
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

public class ProvinceGridViewAdapter extends BaseAdapter{
	
	private Context context;
	private LayoutInflater inflater;
	private List<String> items;
	boolean selectable = true;
	/**
	 * Starts at 0, so the first cell shows as selected until another is chosen.
	 */
	int selectedPosition;
	
	OnViewClickListener listener;
	
	public ProvinceGridViewAdapter(Context context, List<String> items) {
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	

	@SuppressLint("ResourceAsColor") 
	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		
		if(convertView == null){
			convertView = inflater.inflate(R.layout.provincegridview_item, null);
		}
		
		TextView textview = (TextView)convertView.findViewById(R.id.textview);
		textview.setText(items.get(position));
		// Both branches set the background and the colour because recycled cells keep whatever the
		// last position gave them.
		if(position == selectedPosition ){
			convertView.setBackgroundResource(R.drawable.sub_btn_selected);
			textview.setTextColor(context.getResources().getColor(R.color.white));
		}else{
			convertView.setBackgroundResource(R.drawable.sub_btn_unselected);
			textview.setTextColor(context.getResources().getColor(R.color.sub_txt));
			
		}
		
		convertView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// After setSelectable(false) a tap changes nothing. Otherwise selection is stored
				// and the grid redrawn before the listener runs, so the listener sees the new
				// value from getSelectedPosition.
				if (!selectable) {
					return;
				}
				setSelectedPosition(position);
				if (listener != null) {
					listener.onItemClick(position, parent);
				}
			}

		});
		return convertView;
	}
	
	/**
	 * Redraws the grid at once, so the highlight moves without waiting for other changes.
	 */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}
	public int getSelectedPosition() {
		return selectedPosition;
	}
	
	public void clearSelection() {
		// Unlike setSelectedPosition, this does not call notifyDataSetChanged, so the highlight
		// moves back to the first cell only on the next redraw.
		selectedPosition = 0;
	}
	
	public void setSelectable(boolean selected) {
		selectable = selected;
	}
	
	public OnViewClickListener getListener() {
		return listener;
	}

	public void setListener(OnViewClickListener listener) {
		this.listener = listener;
	}

	public interface OnViewClickListener {
		void onItemClick(int pos, ViewGroup view);
	}
}
