/*
 * Lays out a row of text items in which at most one can be selected, and clicking the selected one
 * clears the choice. setItems builds one TextView per string and selects the first. onClick
 * updates the "1"/"0" tags, the selected states and selectString together. getSelectString never
 * returns null.
 */
package com.welratec.subscriber.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.R;
import com.welratec.subscriber.util.DimensionUtils;

import java.util.List;

public class RadioGroupView extends LinearLayout implements View.OnClickListener {
	private Context context;
	/**
	 * The tag mirrors each child's selected state and is what onClick checks.
	 */
	private final String SELECTED_TAG = "1";
	private final String UNSELECTED_TAG = "0";
	private LayoutInflater inflater;
	private List<String> items;
	/**
	 * Set only by the XML constructor; the code-only constructor leaves both at 0.
	 */
	private int itemHeight;
	private int itemWidth;
	private String selectString;

	public RadioGroupView(Context context) {
		super(context);
		initContext(context);
	}

	public RadioGroupView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.RadioGroupView);
		// The fallbacks are pixel values, because getDimensionPixelSize treats its default as
		// pixels.
		itemHeight = typedArray.getDimensionPixelSize(1, 54);
		itemWidth = typedArray.getDimensionPixelSize(0, 23);
		typedArray.recycle();
		initContext(context);
	}

	private void initContext(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setItems(List<String> items) {
		// A null or empty list leaves the existing children and items unchanged.
		if (items == null || items.isEmpty()) {
			return;
		}
		this.items = items;
		// Children are appended without clearing earlier ones, and onClick maps child i to
		// items.get(i).
		for (int i = 0; i < items.size(); i++) {
			TextView item = new TextView(context);
			LayoutParams itemLayoutParams = new LayoutParams(itemWidth,
					itemHeight);
			// 4.7 dp gap after each item.
			itemLayoutParams.rightMargin = DimensionUtils.dpToPx(4.7f, context);
			item.setLayoutParams(itemLayoutParams);
			item.setBackgroundResource(R.drawable.radio_selector);
			item.setText(items.get(i));
			item.setGravity(Gravity.CENTER);
			item.setTextSize(12);
			item.setTextColor(Color.WHITE);
			item.setOnClickListener(this);
			item.setTag(UNSELECTED_TAG);
			if (i == 0) {
				item.setTag(SELECTED_TAG);
				item.setSelected(true);
				setSelectString(items.get(i));
			}
			addView(item);
		}
	}

	@Override
	public void onClick(View v) {
		// The click is passed to NBSEventTrace before the selection is updated.
		NBSEventTrace.onClickEvent(v);
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			View view = getChildAt(i);
			if (v.equals(view)) {
				// Clicking the selected item clears it and sets selectString to ""; clicking any
				// other item selects it, and the loop deselects the rest.
				if (SELECTED_TAG.equals((String) v.getTag())) {
					view.setTag(UNSELECTED_TAG);
					view.setSelected(false);
					setSelectString("");
				} else {
					view.setTag(SELECTED_TAG);
					view.setSelected(true);
					setSelectString(items.get(i));
				}
			} else {
				view.setTag(UNSELECTED_TAG);
				view.setSelected(false);
			}

		}

	}

	/**
	 * Null or empty becomes "", so callers can compare without a null check.
	 */
	public String getSelectString() {
		if (TextUtils.isEmpty(selectString)) {
			selectString = "";
		}
		return selectString;
	}

	public void setSelectString(String selectString) {
		this.selectString = selectString;
	}

}
