/*
 * Feeds the third column of the cascading menu with one row per ThreeConfig, showing its category
 * name. Selection styling matches the second column. The row list can also be swapped in place
 * through updateConfigs, which redraws at once.
 */
package com.welratec.subscriber.ui.activity.tab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.ThreeConfig;
import com.welratec.subscriber.ui.util.ColorUtils;

import java.util.List;

public class ThirdAdarter extends BaseAdapter{

	private Context context;
	private List<ThreeConfig> configs;
	/**
	 * -1 matches no row, so the column opens with nothing highlighted.
	 */
	private int selectedPosition = -1;
	
	public ThirdAdarter(Context context, List<ThreeConfig> configs){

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
		
		ThirdViewHolder holder = null;
		
    	ThreeConfig config = configs.get(position);
    	// Only a fresh row is inflated and searched. A recycled row reuses the holder stored in
    	// its tag.
    	if (convertView == null) {
    		
    		holder = new ThirdViewHolder();
    		convertView = LayoutInflater.from(context).inflate(R.layout.cascading_item, parent, false);
    		holder.leftLine = convertView.findViewById(R.id.v_left);
    		holder.rightLine = convertView.findViewById(R.id.v_right);
    		holder.titleText = (TextView)convertView.findViewById(R.id.tv_first);
    		holder.bottomLine = convertView.findViewById(R.id.v_botton);
    		convertView.setTag(holder);
    	}else{
    		
    		holder = (ThirdViewHolder)convertView.getTag();
    	}
    	
    	// Both branches set the text colour and both line visibilities, so a recycled row never
    	// keeps the previous row's highlight.
    	if (selectedPosition == position) {
    		
			holder.titleText.setTextColor(ColorUtils.getColor(context, R.color.color_f19406));
			holder.leftLine.setVisibility(View.GONE);
			holder.rightLine.setVisibility(View.INVISIBLE);
		} else {
			
			holder.titleText.setTextColor(ColorUtils.getColor(context, R.color.change_txt));
			holder.leftLine.setVisibility(View.GONE);
			holder.rightLine.setVisibility(View.VISIBLE);
		}
    	holder.titleText.setBackgroundColor(ColorUtils.getColor(context, R.color.order_pic_bg));
    	holder.titleText.setText(config.getCategoryName());
		return convertView;
	}
	
	/**
	 * Only stores the index, and a redraw needs notifyDataSetChanged. Any value outside 0 to
	 * count-1 clears the highlight.
	 */
	public void setSelectedPosition(int selectedPosition){
		 
		this.selectedPosition = selectedPosition;
	}
	
	/**
	 * A null list keeps the current rows but still triggers a redraw. A non-null list replaces
	 * them and redraws, with selectedPosition left as it was.
	 */
	public void updateConfigs(List<ThreeConfig> configs){
		
		if (configs != null) {
			
			this.configs = configs;
		}
		this.notifyDataSetChanged();
	}
	
	class ThirdViewHolder{
		
		View leftLine, rightLine, bottomLine;
		
		TextView titleText;
	}
}
