/*
 * Shows a classification screen of three ClassifyLinerLayout sections inside a ScrollView, filled
 * from data that the parent fragment supplies. onCreate casts the parent fragment to
 * ClassifyFragment2, so this fragment must be hosted as a child of one. onCreateView inflates the
 * layout only once. initViews then wires one shared open listener to all three sections before
 * refreshClassify fills them. The listener reads the scrollView field, so initViews must run
 * before any section can be opened.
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

/**
 * @todo 分类主界面
 */
public class ClassifyFragment extends NaviFragment {

	private View rootView;
	private ClassifyLinerLayout classifyLayout, classifyTwoLayout, classifyThreeLayout;
	private ClassifyFragment2 parentCallback;
	private LinearLayout parentLayout;
	ScrollView scrollView;
	private final String defaultId = "0";

	public ClassifyFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If the parent is another fragment type, the cast throws ClassCastException. It must be
		// set before onCreateView, because refreshClassify reads from it.
		parentCallback = (ClassifyFragment2) getParentFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The inflated view is kept across onCreateView calls, so the views are looked up, wired
		// and filled only on the first call.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.magazineclassify_fragment, null);
			initViews();
		}
		return rootView;
	}

	public void initViews() {
		scrollView = (ScrollView) rootView.findViewById(R.id.scrollview);
		parentLayout = (LinearLayout) rootView.findViewById(R.id.parent_linearLayout);
		classifyLayout = (ClassifyLinerLayout) rootView.findViewById(R.id.classify_linerlayout);
		classifyTwoLayout = (ClassifyLinerLayout) rootView.findViewById(R.id.classify_two_linerlayout);
		classifyThreeLayout = (ClassifyLinerLayout) rootView.findViewById(R.id.classify_three_linerlayout);
		// A single listener instance serves all three sections; it only needs the fragment to
		// reach its scrollView.
		ClassifyOpenListener2 listener = new ClassifyOpenListener2(this);
		classifyLayout.setOnOpenClickListener(listener);
		classifyTwoLayout.setOnOpenClickListener(listener);
		classifyThreeLayout.setOnOpenClickListener(listener);
		refreshClassify();
	}

	public void refreshClassify() {
		// Each section receives its own build of the same ClassifyInfo, chosen by the argument
		// pairs 0/1, 2/3 and 4/5. All three are given parentLayout and defaultId "0".
		ClassifyInfo classifyInfo = parentCallback.getClassifyInfo();
		classifyLayout.addClassifyItem(parentCallback.buildMyClassify(classifyInfo, 1, 0, 1), parentLayout, defaultId);
		classifyTwoLayout.addClassifyItem(parentCallback.buildMyClassify(classifyInfo, 1, 2, 3), parentLayout, defaultId);
		classifyThreeLayout.addClassifyItem(parentCallback.buildMyClassify(classifyInfo, 1, 4, 5), parentLayout, defaultId);
	}
}
