/*
 * Wraps a horizontally scrolling row of fixed-size tabs, drawn without an indicator, hides the
 * scroll bar and passes scroll changes to an optional listener. setCurrentTab selects a tab and
 * then scrolls just far enough to bring it fully into view.
 */
package com.welratec.subscriber.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.welratec.subscriber.R;

public class CustomPagerTitleStrip extends HorizontalScrollView {
	private final static String TAG = "CustomPagerTitleStrip";

	private CustomTabHost tabHost;

	private ScrollListener scrollListener;

	public CustomPagerTitleStrip(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		disableScrollBar();
		initTabHost();
	}

	public CustomPagerTitleStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		disableScrollBar();
		initTabHost();
	}

	public CustomPagerTitleStrip(Context context) {
		super(context);
		disableScrollBar();
		initTabHost();
	}

	private void disableScrollBar() {
		this.setHorizontalScrollBarEnabled(false);
	}

	/**
	 * Every constructor builds the tab host here. Tab width and height come from dimens, so the
	 * tabs keep a fixed size and the row can be wider than the screen and scroll.
	 */
	private void initTabHost() {
		tabHost = new CustomTabHost(getContext());
		tabHost.setDrawIndicator(false);
		Resources res = getContext().getResources();
		int width = res.getDimensionPixelSize(R.dimen.activity_tab_width);
		int height = res.getDimensionPixelSize(R.dimen.activity_tab_height);
		tabHost.setTabSize(width, height);
		addView(tabHost);
	}

	public void setCurrentTab(int index) {
		tabHost.selectTab(index);
		scrollToTab(index);
	}

	/**
	 * Example: with scrollX 100 and width 300, a tab at 380..450 ends past 400, so the row scrolls
	 * 50 right; a tab at 80..150 scrolls -20; a tab already in view scrolls 0. The index must name
	 * an existing child.
	 */
	private void scrollToTab(int index) {
		View view = tabHost.getChildAt(index);

		int scrollOffset = 0;
		int distance = 0;
		int scrollX = this.getScrollX();
		int screen = this.getWidth();
		int tabRight = view.getRight();
		int tabLeft = view.getLeft();
		if (scrollX + screen <= tabRight) {
			distance = (tabRight - (scrollX + screen));
		} else if (scrollX >= tabLeft) {
			distance = tabLeft - scrollX;
		}
		scrollBy(distance, scrollOffset);
	}

	public CustomTabHost getTabHost() {
		return tabHost;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null) {
			scrollListener.onScrolled(l, t);
		}
	}

	public static interface ScrollListener {
		public void onScrolled(int l, int t);
	}

	public void setScrollListener(ScrollListener listener) {
		this.scrollListener = listener;
	}
}
