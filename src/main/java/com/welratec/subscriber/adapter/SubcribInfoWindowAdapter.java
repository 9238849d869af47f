/*
 * Shows a list of strings, one per row, putting each into the row's text view through
 * TextViewUtils.setTextOrEmpty. A null list gives a count of zero. Each row caches its view lookup
 * in a ViewHolder stored in the view's tag.
 */
package com.welratec.subscriber.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welratec.subscriber.R;
import com.welratec.lib.common.TextViewUtils;

import java.util.List;

public class SubcribInfoWindowAdapter extends BaseAdapter {
	
	private static final String TAG = "SubcribInfoWindowAdapter";
	private Context context;
	private int columnCount = 3;
	private LayoutInflater inflater;
	private List<String> items;

	public SubcribInfoWindowAdapter(Context context, List<String> items) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.subscribinfowin_item, null);
			holder = new ViewHolder(convertView);
		}
		else
		{
			// The cast works only because every inflated row got its tag from the ViewHolder
			// constructor.
			holder = (ViewHolder) convertView.getTag();
		}
		String text = items.get(position);
		
		TextViewUtils.setTextOrEmpty(holder.textView, text);
		
		return convertView;
	}
	
	private class ViewHolder
	{
		private TextView textView;
		public ViewHolder(View view){
			textView = (TextView) view.findViewById(R.id.win_text);
			// Tagging here, not in getView, means creating a holder and registering it for reuse
			// happen in one step.
			view.setTag(this);
		}
	}

}
