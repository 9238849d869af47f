/*
 * Shows image URLs as a horizontally paged strip, itemsPerPage images per page, with one indicator
 * dot per page below it. setImageUrLList and reloadImages work out the page count and set
 * dataReady. They then call refreshPages, which builds the pages only once this view has a width;
 * if the width is still 0, onLayout builds them on the next layout. After a build, dataReady is
 * cleared so later layouts do not rebuild. Each page is a RelativeLayout of inflated items, and
 * each item's image is tagged with its index in the URL list.
 */
package com.welratec.subscriber.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welratec.subscriber.R;
import com.welratec.subscriber.util.ImageOptions;

import java.util.ArrayList;
import java.util.List;

public class PagerImageView extends LinearLayout {

	// 每页距离最底部偏移量
	private int paddingBottom;
	// 每页距离左右边的间距
	private int paddingHorizontal;

	// 每个item之间的间距
	private int itemSpacing;

	// 每页显示几个
	private int itemsPerPage = DEFAULT_ITEMS_PER_PAGE;
	// view pager 高度
	private int viewPagerHeight;
	// 每个view的宽高
	private int itemWidth;
	private int itemHeight;

	/**
	 * Its height comes from viewPagerHeight in initView; its adapter and page listener are
	 * replaced on every rebuild.
	 */
	private ViewPager viewPager;
	/**
	 * Item slot i on page p shows imageUrls.get(p * itemsPerPage + i).
	 */
	private List<String> imageUrls;
	/**
	 * Ceiling of imageCount / itemsPerPage; it sets the number of pages and indicator dots.
	 */
	private int pageCount;
	private int imageCount;
	/**
	 * Only read in fillIndicators, to choose which dot gets the selected drawable.
	 */
	private int currentPage;
	/**
	 * The dot drawn with page_selected during the last fillIndicators call.
	 */
	ImageView selectedIndicator;
	private boolean showCheckBox;

	// 默认每页显示个数
	private static final int DEFAULT_ITEMS_PER_PAGE = 3;

	LinearLayout indicatorLayout;
	OnItemClickListener onItemClickListener;
	/**
	 * Set when new URL data arrives and cleared only after a full build, so a build waiting for a
	 * nonzero width stays pending.
	 */
	private boolean dataReady;

	public PagerImageView(Context context) {
		super(context);
		// No attributes are read in code-only construction, so sizes stay WRAP_CONTENT,
		// itemsPerPage stays 3, and spacing and paddings stay 0.
		viewPagerHeight = itemWidth = itemHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
		initView(context);
	}

	public PagerImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@SuppressLint("NewApi")
	public PagerImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Attributes are read before initView because initView applies viewPagerHeight to the
		// pager's layout params.
		initAttributes(context, attrs);
		initView(context);
	}

	private void initAttributes(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.pagerImage);
		// Missing attributes fall back to 3 items per page, 0 px for spacing and paddings, and
		// WRAP_CONTENT for the item and pager sizes.
		itemsPerPage = typedArray.getInt(R.styleable.pagerImage_pageSize, DEFAULT_ITEMS_PER_PAGE);

		itemSpacing = typedArray.getDimensionPixelSize(R.styleable.pagerImage_horizontal_space, 0);

		itemWidth = typedArray.getDimensionPixelSize(R.styleable.pagerImage_itemWidth,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		itemHeight = typedArray.getDimensionPixelSize(R.styleable.pagerImage_itemHeight,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		paddingBottom = typedArray.getDimensionPixelSize(R.styleable.pagerImage_paddingBottom, 0);

		// One horizontal padding, read from the paddingLeft attribute, is applied to both the left
		// and right of every page.
		paddingHorizontal = typedArray.getDimensionPixelSize(R.styleable.pagerImage_paddingLeft, 0);

		viewPagerHeight = typedArray.getDimensionPixelSize(R.styleable.pagerImage_pagerHeight,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		showCheckBox = typedArray.getBoolean(7, false);
		// Every value must be read before recycle hands the TypedArray back to the system.
		typedArray.recycle();
	}

	private void initView(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.pager_layout,
				null);
		addView(view);
		viewPager = (ViewPager) view.findViewById(R.id.viewpager);
		// Written straight into the inflated pager's existing layout params, before the first
		// layout.
		viewPager.getLayoutParams().height = viewPagerHeight;
		indicatorLayout = (LinearLayout) view.findViewById(R.id.ll_indicator);
	}

	/**
	 * Replaces itemSpacing with the leftover width shared among itemsPerPage, e.g. width 720,
	 * padding 20, itemWidth 200, 3 per page gives (720 - 40 - 600) / 3 = 26.
	 */
	private void computeSpacing() {
		int totalWidthWithSpacing = getWidth() - paddingHorizontal * 2;
		int individualWidth = totalWidthWithSpacing - (itemsPerPage - 1)
				* itemSpacing;
		itemSpacing = (getWidth() - paddingHorizontal * 2 - itemWidth
				* itemsPerPage)
				/ itemsPerPage;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Runs on every layout pass, but refreshPages returns at once unless new data is pending.
		refreshPages();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Only imageCount is taken from this list; the drawables are not stored and no pages are
	 * built.
	 */
	public void setImageList(List<Drawable> list) {
		imageCount = list.size();
		this.invalidate();
	}

	public void setImageUrLList(List<String> urls) {
		imageUrls = urls;
		imageCount = imageUrls.size();
		// Ceiling division, e.g. 7 URLs at 3 per page gives 2 + 1 = 3 pages and 6 URLs gives 2; an
		// empty list gives 0 pages and no dots.
		pageCount = imageCount / itemsPerPage + (imageCount % itemsPerPage > 0 ? 1 : 0);
		dataReady = true;
		// If this view has no width yet, nothing is built now and onLayout does it later.
		refreshPages();
	}

	private void refreshPages() {
		if (!dataReady) {
			return;
		}
		// The pictures are placed from this view's width: until it is laid out (a hidden strip has
		// none) dataReady stays set, and onLayout builds the pages.
		if (getWidth() == 0) {
			return;
		}
		// Old pages are removed before the new adapter takes over.
		viewPager.removeAllViews();

		fillIndicators();

		List<View> pageViews = new ArrayList<View>();

		for (int i = 0; i < pageCount; i++) {

			pageViews.add(buildRelativePage(i));
		}

		// A fresh adapter and a fresh PagerImagePageChangeListener holding this view are installed
		// on every rebuild.
		viewPager.setAdapter(new ViewPagerAdapter(getContext(), pageViews));
		viewPager.setOnPageChangeListener(new PagerImagePageChangeListener(this));
		dataReady = false;
	}

	/**
	 * Recounts pages from the list already passed to setImageUrLList, so that method must have
	 * been called first.
	 */
	public void reloadImages() {
		imageCount = imageUrls.size();
		pageCount = imageCount / itemsPerPage + (imageCount % itemsPerPage > 0 ? 1 : 0);
		dataReady = true;
		refreshPages();
	}

	/**
	 * Adds one dot per page; every dot after the first is spaced by pager_indicator_margin.
	 */
	private void fillIndicators() {
		indicatorLayout.removeAllViews();
		int indicatorMargin = getContext().getResources().getDimensionPixelSize(
				R.dimen.pager_indicator_margin);
		for (int i = 0; i < pageCount; i++) {
			ImageView indicator = new ImageView(getContext());
			LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			if (i > 0) {
				indicatorParams.leftMargin = indicatorMargin;
			}
			if (currentPage == i) {
				indicator.setBackgroundResource(R.drawable.page_selected);
				selectedIndicator = indicator;
			} else {
				indicator.setBackgroundResource(R.drawable.page_unselected);
			}
			indicatorLayout.addView(indicator, indicatorParams);
		}
	}

	private View buildPage(int pageNum) {
		LinearLayout page = new LinearLayout(getContext());
		page.setGravity(Gravity.BOTTOM);
		page.setOrientation(LinearLayout.HORIZONTAL);
		// Needs the laid-out width, which refreshPages has already checked is nonzero.
		computeSpacing();
		// Full pages hold itemsPerPage items and the last page holds the remainder, e.g. 7 URLs at
		// 3 per page give 3, 3 and 1.
		int itemCount = pageNum < pageCount - 1 ? itemsPerPage
				: imageCount % itemsPerPage != 0 ? imageCount % itemsPerPage
						: itemsPerPage;
		if (pageCount == 1) {
			itemCount = imageCount;
		}
		for (int i = 0; i < itemCount; i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					itemWidth, itemHeight);
			if (i > 0) {
				params.leftMargin = itemSpacing;
			}

			page.addView(buildItem(pageNum, i), params);
		}

		page.setPadding(paddingHorizontal, 0, paddingHorizontal, paddingBottom);
		return page;
	}

	/**
	 * Pins the first item to the left and, on a full page, the last item to the right. It spreads
	 * every other item over equal slots in the width left between those two.
	 */
	private View buildRelativePage(int pageNum) {
		RelativeLayout page = new RelativeLayout(getContext());
		computeSpacing();
		int itemCount = pageNum < pageCount - 1 ? itemsPerPage
				: imageCount % itemsPerPage != 0 ? imageCount % itemsPerPage
						: itemsPerPage;
		if (pageCount == 1) {
			itemCount = imageCount;
		}
		for (int i = 0; i < itemCount; i++) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					itemWidth, itemHeight);
			if (i == 0) {
				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			} else if (i == itemCount - 1 && itemCount == itemsPerPage) {
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			} else {
				// Width between the first and last items, e.g. 720 - 2 * 200 - 2 * 20 = 280.
				int totalWidth = getWidth() - itemWidth * 2 - paddingHorizontal
						* 2;
				// Slots follow itemsPerPage so a partial last page lines up with full pages, forced
				// to at least 1 so that it never divides by zero. A second item on a partial last
				// page then sits in the first middle slot rather than at the right edge.
				int totalCount = itemsPerPage - 2 == 0 ? 1 : itemsPerPage - 2;
				int space = totalWidth / totalCount;
				// With 3 per page, space is 280, so item 1 gets 0 + 140 - 100 + 200 = 240; after
				// the 20 px padding its centre lands at 360, the middle of 720.
				int leftMargin = (i - 1) * space + space / 2 - itemWidth / 2
						+ itemWidth;

				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				params.leftMargin = leftMargin;
			}
			page.addView(buildItem(pageNum, i), params);
		}

		page.setPadding(paddingHorizontal, 0, paddingHorizontal, paddingBottom);
		return page;
	}

	/**
	 * Half the width minus half an item, e.g. 720 / 2 - 200 / 2 = 260, and 0 for the first page.
	 */
	private int computeOffset(int pageIndex) {
		return pageIndex == 0 ? 0 : getWidth() / 2 - itemWidth / 2;
	}

	/**
	 * Inflates one pager_item, sizes its image to itemWidth by itemHeight, and starts loading the
	 * URL into it through Universal Image Loader's shared instance.
	 */
	private View buildItem(int pageNum, int itemNum) {
		View item = LayoutInflater.from(getContext()).inflate(R.layout.pager_item, null);
		ImageView image = (ImageView) item.findViewById(R.id.img);

		image.setLayoutParams(new FrameLayout.LayoutParams(itemWidth,
				itemHeight));
		// Global index, e.g. page 2 slot 0 at 3 per page loads URL 6.
		ImageLoader.getInstance().displayImage(
				imageUrls.get(itemsPerPage * pageNum + itemNum), image,
				ImageOptions.createDefaultOptions());
		image.setTag(itemsPerPage * pageNum + itemNum);// just for
														// onItemClickListener
		image.setOnClickListener(new PagerImageClickListener(this));
		// The checkbox is only made visible when showCheckBox is set; otherwise it keeps the
		// layout's own visibility.
		if (showCheckBox) {
			CheckBox checkbox = (CheckBox) item.findViewById(R.id.checkbox);
			checkbox.setVisibility(View.VISIBLE);
		}
		return item;
	}

	/**
	 * Holds pages built ahead of time; instantiateItem adds the stored view and returns it as the
	 * key, so isViewFromObject compares identity.
	 */
	class ViewPagerAdapter extends PagerAdapter {

		private Context context;
		private List<View> views;

		public ViewPagerAdapter(Context context, List<View> views) {
			this.context = context;
			this.views = views;
		}

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(views.get(position));
			return views.get(position);
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes ViewPager treat every page as changed when data changes, so
			// pages are instantiated again.
			return POSITION_NONE;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Skips removal when the position lies past the stored pages.
			if (views.size() > position) {
				container.removeView(views.get(position));
			}
		}
	}

	/**
	 * Set the listener that will be notified when an item image is clicked.
	 * 
	 * @param listener
	 *            The click listener.
	 */

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.onItemClickListener = listener;
	}

	public interface OnItemClickListener {

		/**
		 * Called when an item image is clicked.
		 * 
		 * @param itemView
		 *            The item which was clicked.
		 * @param position
		 *            The item position.
		 */
		public void onItemClick(View itemView, int position);
	}

}
