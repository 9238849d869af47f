/*
 * Feeds the first column of the cascading menu, with one row per ObjectConfig showing its
 * commodity name and at most one row highlighted. The highlight lives in selectedPosition and
 * shows only when the list redraws, so callers set it and then call notifyDataSetChanged, as
 * CascadingMenuViews does. Rows are recycled through a holder kept in each row view's tag.
 */
package com.welratec.subscriber.ui.activity.tab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.ObjectConfig;
import com.welratec.subscriber.ui.util.ColorUtils;

import java.util.List;

public class CascaddingAdapter extends BaseAdapter{

	private Context context;
	List<ObjectConfig> configs;
	/**
	 * -1 matches no row, so nothing is highlighted until the first selection.
	 */
	private int selectedPosition = -1;
	
	public CascaddingAdapter(Context context, List<ObjectConfig> configs){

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
		
		// The id is the position itself, so a row's id changes if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		CascaddingViewHolder holder = null;
		
    	ObjectConfig config = configs.get(position);
    	// Only a fresh row is inflated and searched for its child views. A recycled row gets its
    	// holder back from the tag set here.
    	if (convertView == null) {
    		
    		holder = new CascaddingViewHolder();
    		convertView = LayoutInflater.from(context).inflate(R.layout.cascading_item, parent, false);
    		holder.leftLine = convertView.findViewById(R.id.v_left);
    		holder.rightLine = convertView.findViewById(R.id.v_right);
    		holder.titleText = (TextView)convertView.findViewById(R.id.tv_first);
    		holder.bottomLine = convertView.findViewById(R.id.v_botton);
    		convertView.setTag(holder);
    	}else{
    		
    		holder = (CascaddingViewHolder)convertView.getTag();
    	}
    	
    	holder.rightLine.setBackgroundColor(ColorUtils.getColor(context, R.color.coler_fdddddd));
    	// Both branches set the text colour, text background, left line and right line, so a
    	// recycled row never keeps an earlier highlight. For example, with selectedPosition 2, row
    	// 2 shows the left line, and a recycled view reused for row 3 hides it again.
    	if (selectedPosition == position) {
    		
			holder.titleText.setTextColor(ColorUtils.getColor(context, R.color.color_f19406));
			holder.titleText.setBackgroundColor( ColorUtils.getColor(context,R.color.order_pic_bg));
			holder.rightLine.setBackgroundColor(ColorUtils.getColor(context, R.color.order_pic_bg));
			holder.leftLine.setVisibility(View.VISIBLE);
		} else {
			
			holder.titleText.setTextColor(ColorUtils.getColor(context, R.color.change_txt));
			holder.titleText.setBackgroundColor(ColorUtils.getColor(context, R.color.white));
			holder.leftLine.setVisibility(View.GONE);
			holder.rightLine.setBackgroundColor(ColorUtils.getColor(context, R.color.coler_fdddddd));
		}
    	holder.titleText.setText(config.getCommodityName());
		return convertView;
	}
	
	/**
	 * Only stores the index, and nothing changes on screen until notifyDataSetChanged. Any value
	 * outside 0 to count-1 leaves every row unhighlighted.
	 */
	public void setSelectedPosition(int selectedPosition){
		 
		this.selectedPosition = selectedPosition;
	}
	
	/**
	 * Holds the child views found once per inflated row, so getView avoids repeated findViewById
	 * calls.
	 */
	class CascaddingViewHolder{
		
		View leftLine, rightLine, bottomLine;
		
		TextView titleText;
	}
}
