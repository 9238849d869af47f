/*
 * Supplies FloatingLayout with one choice view per delivery-method string. The choice whose index
 * equals selectedPosition gets the selected background and white text; every other choice gets the
 * unselected background and the normal text colour. setItems and setSelectedPosition update that
 * state and then call refresh.
 */
package com.welratec.subscriber.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welratec.subscriber.R;
import com.welratec.subscriber.view.FloatingLayout;

import java.util.List;

/**
 * 订阅信息页的递送方式选项（FloatingLayout 的条目适配器），选中项高亮显示。
 */
public class DeliveryTypeAdapter extends FloatingLayout.ItemAdapter {

	private LayoutInflater inflater;
	private Context context;
	private List<String> items;
	/**
	 * Defaults to 0, so the first choice is highlighted until another index is set.
	 */
	private int selectedPosition;

	public DeliveryTypeAdapter(Context context, List<String> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	protected View getView(int position) {
		// No view is reused here; each call inflates a fresh one and styles it from the current
		// selection.
		View view = inflater.inflate(R.layout.provincegridview_item, null);
		TextView textview = (TextView) view.findViewById(R.id.textview);
		textview.setText(items.get(position));
		if (position == selectedPosition) {
			view.setBackgroundResource(R.drawable.sub_btn_selected);
			textview.setTextColor(context.getResources().getColor(R.color.white));
		} else {
			view.setBackgroundResource(R.drawable.sub_btn_unselected);
			textview.setTextColor(context.getResources().getColor(R.color.sub_txt));
		}
		return view;
	}

	@Override
	protected int getCount() {
		return items == null ? 0 : items.size();
	}

	/**
	 * 换成新省份的递送方式，选中项回到第一个。
	 */
	public void setItems(List<String> items) {
		this.items = items;
		selectedPosition = 0;
		refresh();
	}

	public void setSelectedPosition(int position) {
		// Not checked against getCount; an index that matches no position simply leaves every
		// choice unhighlighted.
		selectedPosition = position;
		refresh();
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	/**
	 * 选中项回到第一个；显示由调用方 refresh。
	 */
	public void reset() {
		selectedPosition = 0;
	}
}
