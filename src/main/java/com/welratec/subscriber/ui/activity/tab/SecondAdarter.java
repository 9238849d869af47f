/*
 * Feeds the second column of the cascading menu with one row per SecondConfig, showing its
 * category name. The inflated row layout and the holder pattern are the same as the first
 * column's. The highlight index is kept in selectedPosition and takes effect only after
 * notifyDataSetChanged.
 */
package com.welratec.subscriber.ui.activity.tab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.SecondConfig;
import com.welratec.subscriber.ui.util.ColorUtils;

import java.util.List;

public class SecondAdarter extends BaseAdapter{

	private Context context;
	List<SecondConfig> configs;
	/**
	 * -1 matches no row. CascadingMenuViews creates a new adapter for each first-level pick, so
	 * this starts fresh each time.
	 */
	private int selectedPosition = -1;
	
	public SecondAdarter(Context context, List<SecondConfig> configs){

		this.context = context;
		this.configs = configs;
	}
	
	@Override
	public int getCount() {
		
		return configs.size();
	}

	@Override
	public Object getItem(int position) {
		
		return configs.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		SecondViewHolder holder = null;
		
    	SecondConfig config = configs.get(position);
    	// Only a fresh row is inflated and searched. A recycled row reuses the holder stored in
    	// its tag.
    	if (convertView == null) {
    		
    		holder = new SecondViewHolder();
    		convertView = LayoutInflater.from(context).inflate(R.layout.cascading_item, parent, false);
    		holder.leftLine = convertView.findViewById(R.id.v_left);
    		holder.rightLine = convertView.findViewById(R.id.v_right);
    		holder.titleText = (TextView)convertView.findViewById(R.id.tv_first);
    		holder.bottomLine = convertView.findViewById(R.id.v_botton);
    		convertView.setTag(holder);
    	}else{
    		
    		holder = (SecondViewHolder)convertView.getTag();
    	}
    	
    	// The selected row turns its text to the highlight colour and hides the right line, which
    	// joins it visually to the column beside it. Every other row shows the right line. The
    	// left line stays hidden in both cases.
    	if (selectedPosition == position) {
    		
			holder.titleText.setTextColor(ColorUtils.getColor(context, R.color.color_f19406));
			holder.leftLine.setVisibility(View.GONE);
			holder.rightLine.setVisibility(View.INVISIBLE);
		} else {
			
			holder.titleText.setTextColor(ColorUtils.getColor(context, R.color.change_txt));
			holder.leftLine.setVisibility(View.GONE);
			holder.rightLine.setVisibility(View.VISIBLE);
		}
    	// The text background is the same for every row, so it is set outside the branch.
    	holder.titleText.setBackgroundColor(ColorUtils.getColor(context, R.color.order_pic_bg));
    	holder.titleText.setText(config.getCategoryname());
		return convertView;
	}
	
	/**
	 * Only stores the index, and a redraw needs notifyDataSetChanged. Any value outside 0 to
	 * count-1 clears the highlight.
	 */
	public void setSelectedPosition(int selectedPosition){
		 
		this.selectedPosition = selectedPosition;
	}
	
	class SecondViewHolder{
		
		View leftLine, rightLine, bottomLine;
		
		TextView titleText;
	}
}
