/*
 * Shows the chosen string in a label and lists all the strings in a drop-down popup under the
 * control; picking a row writes it to the label and closes the popup. The popup is created on the
 * first showPopup and reused after that, and setItems refreshes its list and height. The label is
 * the only selection state, and getText reads it back.
 */
package com.welratec.subscriber.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welratec.subscriber.R;

import java.util.List;

public class CustomSpinner extends LinearLayout implements
		AdapterView.OnItemClickListener {
	private static final String TAG = "CustomSpinner";
	private Context context;
	private TextView label;
	private ImageView arrow;
	private List<String> items;
	private DropDownPopup popup;

	public CustomSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	private void init() {
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.customspinner_layout, null);
		label = (TextView) contentView.findViewById(R.id.show_textview);
		arrow = (ImageView) contentView.findViewById(R.id.dropdown_imageview);
		arrow.setOnClickListener(new SpinnerClickListener(this));
		addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
	}

	/**
	 * Resets the label to the first item; an empty list leaves the previous label text.
	 */
	public void setItems(List<String> items) {
		this.items = items;
		setSelection(0);
		if (popup != null) {
			popup.update();
		}
	}

	public String getText() {
		// Appending "" turns the label's CharSequence into a String.
		return label.getText() + "";
	}

	/**
	 * An index at or past the list size is ignored, and the label keeps its text.
	 */
	public void setSelection(int index) {
		if (items != null && items.size() > index) {
			label.setText(items.get(index));
		}
	}

	/**
	 * The popup is built once, on the first call. buildContent() only builds its content, and
	 * showAsDropDown displays it. setItems must run before the first call, because buildContent() reads
	 * items.size().
	 */
	final void showPopup() {
		if (popup == null) {
			popup = new DropDownPopup();
			popup.buildContent();
		}
		popup.showAsDropDown(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes items directly, because the adapter shows one row per item in list
		// order.
		label.setText(items.get(position));
		popup.dismiss();
	}

	private class DropDownPopup extends PopupWindow {
		private ListView listView;
		private ItemAdapter adapter;

		public void buildContent() {
			View view = LayoutInflater.from(context).inflate(
					R.layout.spinner_popwindow, null);
			listView = (ListView) view.findViewById(R.id.dropdown_listview);
			setContentView(view);
			bindAdapter();

			// The width is taken from the spinner at first build and kept from then on, since
			// update reuses getWidth().
			setWidth(CustomSpinner.this.getWidth());
			setHeight(listHeight());

			// A background drawable is set so that, with outside touches enabled, a tap outside
			// the popup closes it.
			setBackgroundDrawable(new BitmapDrawable());
			setTouchable(true);
			setOutsideTouchable(true);
		}

		/**
		 * Three or more items cap the list at 90dp, three rows of 30dp; fewer items get 30dp each.
		 * For example, 2 items at density 2 give 120px, and an empty list gives 0.
		 */
		private int listHeight() {
			float scale = context.getResources().getDisplayMetrics().density;
			int height = 0;
			if (items.size() > 2) {
				height = (int) (scale * 90);
			} else {
				height = (int) (scale * items.size() * 30);
			}
			return height;
		}

		private void bindAdapter() {
			adapter = new ItemAdapter();
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(CustomSpinner.this);
		}

		/**
		 * setHeight only affects later showings, so a popup already on screen is resized through
		 * super.update.
		 */
		@Override
		public void update() {
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
			int height = listHeight();
			setHeight(height);
			if (isShowing()) {
				super.update(getWidth(), height);
			}
		}
	}

	private class ItemAdapter extends BaseAdapter {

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

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = null;
			// A recycled convertView is reused, and only its text is reset.
			if ((view = convertView) == null) {
				view = LayoutInflater.from(context).inflate(
						R.layout.spinner_item, null);
			}
			TextView textView = (TextView) view.findViewById(R.id.textview);
			textView.setText(items.get(position));
			return view;
		}
	}
}
