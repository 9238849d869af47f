/*
 * Backs a province picker whose single list of strings mixes alphabet section headers with
 * province names. For each position the owning DistriProvinceActivity decides through
 * isAlphabetEntry whether the entry is a header. The row layout holds both a header part and a
 * province part, and getView shows exactly one of them with the string at that position. Rows are
 * reused through SectionHolder, which stores itself as the row's tag.
 */
package com.welratec.subscriber.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welratec.subscriber.DistriProvinceActivity;
import com.welratec.subscriber.R;
import com.welratec.lib.common.TextViewUtils;

import java.util.List;

/**
 * 配送省列表适配器
 */
public class DistriProvinceListAdapter extends BaseAdapter {
	private static final String TAG = "DistriProvinceListAdapter";
	/**
	 * Held as the concrete activity type because getView asks it to classify each position.
	 */
	private DistriProvinceActivity activity;
	private List<String> names;

	public DistriProvinceListAdapter(DistriProvinceActivity activity,
			List<String> names) {
		this.activity = activity;
		this.names = names;
	}

	@Override
	public int getCount() {
		int count = 0;
		if (names != null) {
			count = names.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return names.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		SectionHolder sectionHolder;
		if (null == view) {
			view = LayoutInflater.from(activity).inflate(
					R.layout.dsitri_province_item, null);
			sectionHolder = new SectionHolder(view);
		} else {
			sectionHolder = (SectionHolder) view.getTag();
		}
		
		// Both parts' visibility is set on every bind because a recycled row may last have shown
		// the other kind of entry. GONE removes the unused part from the layout, so each row takes
		// only the height of the part in use.
		if(activity.isAlphabetEntry(position)){
			sectionHolder.sectionLayout.setVisibility(View.VISIBLE);
			sectionHolder.provinceLayout.setVisibility(View.GONE);
			TextViewUtils.setTextOrEmpty(sectionHolder.sectionView, names.get(position));
		}else {
			sectionHolder.sectionLayout.setVisibility(View.GONE);
			sectionHolder.provinceLayout.setVisibility(View.VISIBLE);
			TextViewUtils.setTextOrEmpty(sectionHolder.provinceView, names.get(position));
		}
		return view;
	}

	private class SectionHolder {
		public LinearLayout sectionLayout;
		public LinearLayout provinceLayout;
		public TextView sectionView;
		public TextView provinceView;

		public SectionHolder(View view) {
			sectionLayout = (LinearLayout) view
					.findViewById(R.id.section_linearlayout);
			provinceLayout = (LinearLayout) view
					.findViewById(R.id.province_linearlayout);
			sectionView = (TextView) view.findViewById(R.id.section_textview);
			provinceView = (TextView) view.findViewById(R.id.province_textview);
			// The tag set here is what getView casts back when a row view is recycled.
			view.setTag(this);
		}
	}
}
