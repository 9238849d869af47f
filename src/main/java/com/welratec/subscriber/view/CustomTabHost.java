/*
 * Lays out a horizontal row of tabs, each inflated from tab_item with an optional icon and a text.
 * It tracks one selected index and restyles the tabs to match: theme-coloured text and the
 * selected icon when selected, black text and the normal icon otherwise. Its own onDraw paints a
 * bottom line, vertical dividers between equal-width slots and, unless turned off, an indicator
 * bitmap under the selected slot. A tap maps to the child's index, selects it and notifies the
 * listener unless clicks are locked. Sizes come from init() defaults, XML attributes or
 * setTabSize, and each reaches only tabs added after it is set.
 */
package com.welratec.subscriber.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welratec.subscriber.R;

import java.util.ArrayList;
import java.util.List;

public class CustomTabHost extends LinearLayout implements View.OnClickListener {
	private static final String TAG = "CustomTabHost";

	/**
	 * addTab appends an item and its view together, so entry i describes child i.
	 */
	private List<TabItem> tabs;
	/**
	 * Has meaning only once selectedTabView is set; it starts at 0.
	 */
	private int selectedIndex;
	private LinearLayout selectedTabView;
	private Paint paint;
	private Paint linePaint;

	private int tabHeight;
	private int bottomOffset;
	private int splitHeight;
	private int tabWidth;
	private int textSize;
	private int iconWidth;
	private int iconHeight;
	private int iconMarginBottom;

	private boolean clickLocked;

	/**
	 * Starts true; CustomPagerTitleStrip turns it off.
	 */
	private boolean drawIndicator = true;

	public static interface OnTabSelectedListener {
		public void onTabSelected(int index);
	}

	public static class TabItem {
		public String text;
		public int iconRes;
		public int selectedIconRes;

		public TabItem(String text) {
			// -1 marks a missing icon: addTab hides the image view for it, and updateTabState
			// skips the icon swap.
			this(text, -1, -1);
		}

		public TabItem(String text, int iconRes, int selectedIconRes) {
			this.text = text;
			this.iconRes = iconRes;
			this.selectedIconRes = selectedIconRes;
		}
	}

	private OnTabSelectedListener listener;

	public CustomTabHost(Context context) {
		super(context);
		init();
	}

	public CustomTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
		// XML values are read after init() so they override its defaults. Indices 0..3 are
		// textSize, iconWidth, iconHeight and iconMarginBottom. The icon size defaults to
		// LayoutParams.WRAP_CONTENT. The constructor taking just a Context keeps init()'s
		// defaults: WRAP_CONTENT icon size and a margin of 0.
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.customTabhost);
		textSize = a.getDimensionPixelSize(R.styleable.customTabhost_textSize,
				(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
						getResources().getDisplayMetrics()));
		iconWidth = a.getDimensionPixelSize(R.styleable.customTabhost_imgWidth, LayoutParams.WRAP_CONTENT);
		iconHeight = a.getDimensionPixelSize(R.styleable.customTabhost_imgHeight, LayoutParams.WRAP_CONTENT);
		iconMarginBottom = a.getDimensionPixelSize(R.styleable.customTabhost_vertical_space, 0);
		a.recycle();
	}

	private void init() {
		setOrientation(LinearLayout.HORIZONTAL);
		// LinearLayout skips onDraw by default; this call lets the dividers and indicator be
		// painted.
		setWillNotDraw(false);
		splitHeight = getResources().getDimensionPixelSize(
				R.dimen.tab_splite_height);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
				12, dm);
		iconWidth = LayoutParams.WRAP_CONTENT;
		iconHeight = LayoutParams.WRAP_CONTENT;
		bottomOffset = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 1, dm);

		paint = new Paint();

		linePaint = new Paint();
		linePaint.setColor(getResources().getColor(R.color.tab_splite));
		linePaint.setStrokeWidth(TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 1, dm));
	}

	public void setDrawIndicator(boolean drawIndicator) {
		this.drawIndicator = drawIndicator;
	}

	public void setTabSize(int tabWidth, int tabHeight) {
		this.tabWidth = tabWidth;
		this.tabHeight = tabHeight;
	}

	/**
	 * With both sizes set, tabs get a fixed size. Otherwise each tab gets width 0 and weight 1, so
	 * the tabs share the width equally.
	 */
	public LayoutParams getTabLayoutParams() {
		if (tabWidth != 0 && tabHeight != 0) {
			return new LayoutParams(tabWidth, tabHeight);
		}
		return new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
	}

	public void setOnTabSelectedListener(OnTabSelectedListener listener) {
		this.listener = listener;
	}

	public static TabItem newTab(String tabText) {
		return new TabItem(tabText);
	}

	public static TabItem newTab(String tabText, int resId, int selectedResId) {
		return new TabItem(tabText, resId, selectedResId);
	}

	public int getTabCount() {
		return tabs == null ? 0 : tabs.size();
	}

	public void addTab(TabItem tab) {
		if (tab != null) {
			if (tabs == null) {
				tabs = new ArrayList<TabItem>();
			}
			tabs.add(tab);

			View view = LayoutInflater.from(getContext()).inflate(
					R.layout.tab_item, null);

			ImageView img = (ImageView) view.findViewById(R.id.img);
			// The cast assumes the icon's parent in tab_item is a LinearLayout. Width, height and
			// bottom margin come from the attribute values or their defaults.
			LayoutParams params = (LayoutParams) img.getLayoutParams();
			params.width = iconWidth;
			params.height = iconHeight;
			params.bottomMargin = iconMarginBottom;

			TextView titleTv = (TextView) view.findViewById(R.id.txt);
			titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			titleTv.setText(tab.text);
			if (tab.iconRes != -1) {
				img.setImageResource(tab.iconRes);
			} else {
				img.setVisibility(View.GONE);
			}

			LayoutParams layoutParams = getTabLayoutParams();
			view.setOnClickListener(this);
			addView(view, layoutParams);
			// Only the first call changes anything: later calls pass 0 while tab 0 is already
			// selected, so selectTab returns without work.
			selectTab(0);
		}
		invalidate();
	}

	public void selectTab(int index) {
		// The first call always runs, because no tab view is held yet; after that, selecting the
		// current index again does nothing.
		if (selectedTabView == null || (selectedIndex != index)) {
			if (selectedTabView != null) {
				// Must run before selectedIndex changes, because updateTabState looks up the
				// TabItem by selectedIndex and not from the view it is given.
				updateTabState(selectedTabView, false);
			}
			selectedIndex = index;
			// An index with no child gives a null view, which updateTabState ignores, so the next
			// selectTab runs in full.
			selectedTabView = (LinearLayout) getChildAt(selectedIndex);
			updateTabState(selectedTabView, true);
		}
	}

	private void updateTabState(LinearLayout view, boolean selected) {
		if (view != null) {
			TabItem tab = tabs.get(selectedIndex);
			if (tab != null) {
				ImageView img = (ImageView) view.findViewById(R.id.img);
				TextView titleTv = (TextView) view.findViewById(R.id.txt);
				if (selected) {
					titleTv.setTextColor(getResources().getColor(
							R.color.theme_color));
					if (tab.selectedIconRes != -1) {
						img.setImageResource(tab.selectedIconRes);
					}
				} else {
					titleTv.setTextColor(getResources().getColor(R.color.black));
					if (tab.iconRes != -1) {
						img.setImageResource(tab.iconRes);
					}
				}
			}
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawDividers(canvas);
		if (drawIndicator) {
			drawIndicator(canvas);
		}
	}

	private void drawDividers(Canvas canvas) {
		canvas.drawLine(0, getHeight() - bottomOffset, getWidth(), getHeight()
				- bottomOffset, linePaint);

		int childCount = getChildCount();
		// Dividers are centred vertically at equal fractions of the width. For example, width 300,
		// height 48, splitHeight 20 and 3 tabs give lines at x 100 and 200, running from y 14 to
		// 34.
		int height = (int) ((getHeight() - splitHeight) * 1f / 2);
		for (int i = 1; i <= childCount - 1; i++) {
			int offset = (int) (getWidth() * 1f / childCount);
			int left = offset * i;
			canvas.drawLine(left, height, left, height + splitHeight, linePaint);
		}
	}

	private void drawIndicator(Canvas canvas) {
		int childCount = getChildCount();
		if (childCount > 0) {
			// Assumes equal-width slots. For example, width 300, 3 tabs, index 2 and a bitmap 40
			// wide give slot left 200 and bitmap x 200 + (100 - 40) / 2 = 230, with its bottom
			// edge bottomOffset above the bottom of the view.
			int selectedItemWidth = getWidth() / childCount;
			int selectedItemleft = selectedIndex * selectedItemWidth;

			// The bitmap is decoded again on every draw.
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.tab_indicator);
			canvas.drawBitmap(bitmap, (int) ((selectedItemWidth - bitmap
					.getWidth()) * 1f / 2 + selectedItemleft), getHeight()
					- bitmap.getHeight() - bottomOffset, new Paint());
		}
	}

	public void setClickLocked(boolean clickLocked) {
		this.clickLocked = clickLocked;
	}

	@Override
	public void onClick(View v) {
		if (!clickLocked) {
			// indexOfChild gives the tab's position, which is also its index in tabs.
			int index = indexOfChild(v);
			selectTab(index);
			if (listener != null) {
				listener.onTabSelected(index);
			}
			invalidate();
		}
	}
}
