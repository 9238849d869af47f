/*
 * Shows each element of an Object array as one text row, such as one letter per row of a section
 * index. A null array gives a count of zero. Rows reuse a ViewHolder stored in the view's tag.
 */
package com.welratec.subscriber.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welratec.subscriber.R;

public class SectionIndexAdapter extends BaseAdapter{
	
	private Context context;
	private Object[] alphabets;
	private static final String TAG = "SectionIndexAdapter";
	
	public SectionIndexAdapter(Context context,Object[] alphabets){
		this.context = context;
		this.alphabets = alphabets;
	}

	@Override
	public int getCount() {
		return (alphabets == null ? 0 : alphabets.length);
	}

	@Override
	public Object getItem(int position) {
		return alphabets[position];
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;
		if(view == null){
			view = LayoutInflater.from(context).inflate(R.layout.sectionindex_layout, null);
			holder = new ViewHolder(view);
		}else{
			holder = (ViewHolder) view.getTag();
		}
		
		// Appending "" turns any element into text through its toString, and a null element shows
		// as "null".
		holder.alphabetView.setText((alphabets[position] + ""));
		
		return view;
	}

	
	class ViewHolder{
		public TextView alphabetView;
		
		public ViewHolder(View view) {
			alphabetView = (TextView) view.findViewById(R.id.alphabet_textview);
			// The holder tags the view itself, so the recycled branch in getView can cast the tag
			// back without another lookup.
			view.setTag(this);
		}
	}
}
