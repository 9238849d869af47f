/*
 * Shows the magazine categories as four expandable ClassifyLinerLayout rows inside a scroll view.
 * The category data comes from the parent fragment, looked up in onCreate. In bindClassifyData the
 * parent builds the items for each row. One ClassifyOpenListener is shared by all four rows and
 * scrolls an opened row into view.
 */
package com.welratec.subscriber.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.ClassifyInfo;
import com.welratec.subscriber.view.ClassifyLinerLayout;

public class MagazineClassifyFragment extends NaviFragment {
	private View rootView;
	private ClassifyLinerLayout firstLayout, secondLayout, thirdLayout,
			fourthLayout;
	private LinearLayout parentLayout;
	/**
	 * Set in onCreate, before onCreateView uses it. The cast throws if the parent fragment is of
	 * another type.
	 */
	private ClassifyFragment2 parentFragment;
	/**
	 * Passed to each row along with its items; HomeFragment uses the same value for magazines.
	 */
	private final String type = "1";
	ScrollView scrollView;

	public MagazineClassifyFragment() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		parentFragment = (ClassifyFragment2) this.getParentFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Reusing the inflated tree means the rows are filled only once per fragment instance.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.magazineclassify_fragment,
					null);
			initViews();
		}

		return rootView;
	}

	public void initViews() {

		parentLayout = (LinearLayout) rootView
				.findViewById(R.id.parent_linearLayout);
		firstLayout = (ClassifyLinerLayout) rootView
				.findViewById(R.id.classify_linerlayout);
		secondLayout = (ClassifyLinerLayout) rootView
				.findViewById(R.id.classify_two_linerlayout);
		thirdLayout = (ClassifyLinerLayout) rootView
				.findViewById(R.id.classify_three_linerlayout);
		fourthLayout = (ClassifyLinerLayout) rootView
				.findViewById(R.id.classify_four_linerlayout);

		ClassifyOpenListener openListener = new ClassifyOpenListener(this);
		
		firstLayout
				.setOnOpenClickListener(openListener);
		secondLayout
				.setOnOpenClickListener(openListener);
		thirdLayout
				.setOnOpenClickListener(openListener);
		fourthLayout
				.setOnOpenClickListener(openListener);

		// Looked up after the listeners are set, which works because the listener reads scrollView
		// only when a row is opened.
		scrollView = (ScrollView) rootView.findViewById(R.id.scrollview);

		bindClassifyData();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public void bindClassifyData() {
		ClassifyInfo classifyInfo = parentFragment.getClassifyInfo();
		// Each row gets a consecutive pair of indexes, (0, 1) through (6, 7), as the last two
		// arguments to buildMyClassify, always with 0 as the second argument.
		firstLayout.addClassifyItem(
				parentFragment.buildMyClassify(classifyInfo, 0, 0, 1),
				parentLayout, type);
		secondLayout.addClassifyItem(
				parentFragment.buildMyClassify(classifyInfo, 0, 2, 3),
				parentLayout, type);
		thirdLayout.addClassifyItem(
				parentFragment.buildMyClassify(classifyInfo, 0, 4, 5),
				parentLayout, type);
		fourthLayout.addClassifyItem(
				parentFragment.buildMyClassify(classifyInfo, 0, 6, 7),
				parentLayout, type);
	}

}
