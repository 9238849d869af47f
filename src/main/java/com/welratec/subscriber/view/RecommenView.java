/*
 * Shows recommended PaperInfo entries in a ViewPager filled by a RecommendAdapter, with a title
 * row, a "more" area and one dot per page. setData installs the adapter and its click listener and
 * rebuilds the dots at three papers per page. onPageSelected then keeps the matching dot selected.
 * Clicking the "more" area opens MagazineActivity when pageType is "1" and NewsPagerActivity
 * otherwise. A RecommenLayoutListener holding this view is registered on the view tree observer.
 */
package com.welratec.subscriber.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.MagazineActivity;
import com.welratec.subscriber.NewsPagerActivity;
import com.welratec.subscriber.R;
import com.welratec.subscriber.adapter.RecommendAdapter;
import com.welratec.subscriber.javabean.PaperInfo;
import com.welratec.subscriber.util.ParamsHelper;

import java.util.ArrayList;
import java.util.List;

public class RecommenView extends LinearLayout implements ViewPager.OnPageChangeListener,
		View.OnClickListener {

	/**
	 * Papers per page, used here only to count the dots.
	 */
	private static final int PAGE_SIZE = 3;
	Context context;
	ViewPager viewPager;
	private LayoutInflater inflater;
	private RecommendAdapter adapter;
	private List<PaperInfo> papers;
	private TextView titleView;
	private RelativeLayout moreLayout;
	private LinearLayout arrowLayout;
	private LinearLayout pointLayout;
	private ImageView selectedPoint;
	/**
	 * Set by setData and read by onClick to choose the activity to open.
	 */
	private String pageType;

	public RecommenView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public RecommenView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		setOrientation(VERTICAL);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View recommenView = inflater.inflate(R.layout.recommenpress, null);
		viewPager = (ViewPager) recommenView
				.findViewById(R.id.recommen_viewpager);
		// This view handles page changes so the dots follow the pager.
		viewPager.setOnPageChangeListener(this);
		titleView = (TextView) recommenView
				.findViewById(R.id.recommend_textview);
		moreLayout = (RelativeLayout) recommenView
				.findViewById(R.id.more_relativelayout);
		moreLayout.setOnClickListener(this);
		arrowLayout = (LinearLayout) recommenView
				.findViewById(R.id.arrow_linearlayout);
		pointLayout = (LinearLayout) recommenView
				.findViewById(R.id.recommend_point_layout);
		addView(recommenView);
		getViewTreeObserver().addOnGlobalLayoutListener(
				new RecommenLayoutListener(this));
	}

	/**
	 * Stores the data, rebuilds the dots, and replaces the adapter and item click listener.
	 */
	public void setData(List<PaperInfo> papers, String pageType) {
		List<PaperInfo> papersTemp = new ArrayList<PaperInfo>();
		if (papers != null && !papers.isEmpty()) {
			// With more than 6 papers the field holds a copy; otherwise it holds the caller's
			// list. The adapter and listener below get the parameter itself.
			if (papers.size() > PAGE_SIZE * 2) {
				for (PaperInfo paperInfo : papers) {
					papersTemp.add(paperInfo);
				}
				this.papers = papersTemp;
			} else {
				this.papers = papers;
			}
		}
		// A null list counts as 0, giving no dots.
		int papersCount = papers == null ? 0 : papers.size();
		// Ceiling division, e.g. 7 papers give 2 + 1 = 3 dots, while 3 papers give 1 page and so
		// no dots.
		buildPoints(papersCount / PAGE_SIZE
				+ (papersCount % PAGE_SIZE != 0 ? 1 : 0));
		this.pageType = pageType;
		adapter = new RecommendAdapter(context, papers);
		viewPager.setAdapter(adapter);
		adapter.setClickListener(new RecommenItemClickListener(this, papers,
				pageType));
	}

	/**
	 * With showRight false, the "more" area stops taking clicks and its arrow is hidden.
	 */
	public void setTitle(String title, boolean showRight) {
		titleView.setText(ParamsHelper.nullToEmpty(title));
		if (!showRight) {
			moreLayout.setClickable(false);
			arrowLayout.setVisibility(View.GONE);
		} else {
			moreLayout.setClickable(true);
			arrowLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		setImageSelect(position);
	}

	private void buildPoints(int pageCount) {
		pointLayout.removeAllViews();
		// With one page or none, the dots are cleared but selectedPoint still refers to the
		// removed dot until dots are rebuilt.
		if (pageCount <= 1) {
			return;
		}
		int pointMargin = context.getResources().getDimensionPixelSize(
				R.dimen.recommend_point_marginleft);
		for (int i = 0; i < pageCount; i++) {
			ImageView image = new ImageView(getContext());
			image.setBackgroundResource(R.drawable.home_point_selector);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			if (i > 0) {
				layoutParams.leftMargin = pointMargin;
			}
			pointLayout.addView(image, layoutParams);
		}
		if (pageCount > 0) {
			// After a rebuild the first dot starts selected.
			setImageSelect(0);
		} else {
			selectedPoint = null;
		}
	}

	/**
	 * Does nothing when there are no dots. Choosing the dot already selected changes nothing;
	 * otherwise the new dot is selected and the old one cleared.
	 */
	private void setImageSelect(int position) {
		if (pointLayout.getChildCount() == 0) {
			return;
		}
		ImageView imageView = (ImageView) pointLayout.getChildAt(position);
		if (imageView != selectedPoint) {
			imageView.setSelected(true);
			if (selectedPoint != null) {
				selectedPoint.setSelected(false);
			}
			selectedPoint = imageView;
		}
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		Intent intent = new Intent();
		// Only the exact string "1" opens MagazineActivity; null or any other value opens
		// NewsPagerActivity.
		if ("1".equals(pageType)) {
			intent = new Intent(context, MagazineActivity.class);
		} else {
			intent = new Intent(context, NewsPagerActivity.class);
		}

		context.startActivity(intent);
	}
}
