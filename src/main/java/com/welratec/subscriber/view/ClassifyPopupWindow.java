/*
 * Full-screen popup that lists categories in a ListView. showCategories inflates the content,
 * attaches an AllClassifyAdapter and click handlers, and sizes the popup to the whole screen. It
 * must run before either show method, because listView is only assigned there. showWithMargins
 * moves the list inside its frame before dropping below an anchor, while showAsDropDown2 shifts
 * the popup sideways by a density-scaled amount. A ClassifySelectListener can be stored through
 * setItemClickListener and read back with its getter.
 */
package com.welratec.subscriber.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.welratec.subscriber.R;
import com.welratec.subscriber.adapter.AllClassifyAdapter;
import com.welratec.subscriber.javabean.MazinePagerCategoryInfo;
import com.welratec.subscriber.util.DeviceUtil;

import java.util.List;

public class ClassifyPopupWindow extends PopupWindow{
	private Context context;
	private ListView listView;
	private LayoutInflater inflater;
	private String title;
	/**
	 * Used by showAsDropDown2 to compute the horizontal shift; no assignment to it appears in this
	 * class.
	 */
	private int dropWidth;


	public ClassifyPopupWindow(Context context, String title) {
		super(context);
		this.context = context;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.title = title;
	}
	
	/**
	 * Each call inflates fresh content and a new adapter, replacing the previous list; listView
	 * then points at the new list.
	 */
	public void showCategories(List<MazinePagerCategoryInfo> categories) {
		View content = inflater.inflate(R.layout.allclassify_popwindow_content, null);
		listView = (ListView)content.findViewById(R.id.classify_listview);
        AllClassifyAdapter adapter = new AllClassifyAdapter(context, categories);
        listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickForwarder(this));
		setContentView(content);
		setWidth(DeviceUtil.getScreenWidth(context));
		setHeight(DeviceUtil.getScreenHeight(context));

		// A non-null background drawable lets the popup react to outside touches and the back key
		// on older platform versions, which the outside-touch and focus settings below rely on.
		setBackgroundDrawable(new BitmapDrawable());
		setTouchable(true);
		setOutsideTouchable(true);
		setFocusable(true);

		content.setOnClickListener(new PopupCloseListener(this));
	}
	public void showAsDropDown2(View view){
		this.update();
		// 7 density-independent pixels converted to pixels, e.g. 14 at density 2.0; it reduces the
		// leftward shift of half dropWidth.
		int xOffset = (int)(7* DeviceUtil.getDensity(context));
		showAsDropDown(view, -(dropWidth/2 - xOffset), -3);
	}
	public void showWithMargins(View parent, int rightMargin, int topMargin) {
		this.update();
		// The cast assumes the list sits directly in a FrameLayout in the inflated layout; any
		// other parent type throws ClassCastException.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)listView.getLayoutParams();
		params.topMargin = topMargin;
		params.rightMargin = rightMargin;
		listView.setLayoutParams(params);
		showAsDropDown(parent);
	}

	public void dismissPopup() {
		this.dismiss();
	}

	public interface ClassifySelectListener {

		void onClick(AdapterView<?> adapterView, View view, int position, long id);
	}

	ClassifySelectListener itemClickListener;

	public ClassifySelectListener getItemClickListener() {
		return itemClickListener;
	}

	public void setItemClickListener(ClassifySelectListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
}
