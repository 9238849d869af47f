/*
 * Adapter that shows a list of strings as rows inflated from hotword_item, each row with one
 * TextView holding the word. Rows are recycled through a ViewHolder stored as the row's tag, and
 * updateWords replaces the content and refreshes the list.
 */
package com.welratec.subscriber;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class HotWordListAdapter extends BaseAdapter {
	private final static String TAG = "HotWordListAdapter";

	private List<String> words;
	private Context context;
	private LayoutInflater inflater;

	public HotWordListAdapter(Context context, List<String> words) {
		this.context = context;
		this.words = words;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return words == null ? 0 : words.size();
	}

	@Override
	public Object getItem(int position) {
		return words == null ? null : words.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		View rowView = convertView;
		if (convertView == null) {
			// A new row gets a holder that tags the view with itself, so a recycled convertView
			// hands it back in the else branch.
			rowView = inflater.inflate(R.layout.hotword_item, null);
			holder = new ViewHolder(rowView);
		} else {
			holder = (ViewHolder) rowView.getTag();
		}
		holder.wordView.setText(words.get(position));

		return rowView;
	}

	public void updateWords(List<String> words) {
		// When a list is already held it is refilled in place, so the caller's original list
		// object changes too; a null argument leaves it empty.
		if (this.words != null) {
			this.words.clear();
			if (words != null) {
				this.words.addAll(words);
			}
		} else {
			// Without a held list, the given reference is adopted as is.
			this.words = words;
		}
		notifyDataSetChanged();
	}

	private class ViewHolder {
		private TextView wordView;

		public ViewHolder(View v) {
			v.setTag(this);
			wordView = (TextView) v.findViewById(R.id.word_tv);
		}
	}
}
