/*
 * Shows advertisements as an auto-rotating, wrap-around pager with an optional row of dots. The
 * adapter adds one extra page at each end, so n ads become n+2 pages: page 0 repeats the last ad
 * and page n+1 repeats the first. When scrolling settles on either end page, the pager jumps
 * without animation to the matching real page. setList loads the ads, rebuilds the dots, moves to
 * the first real page and starts the timer. A handler that holds the view only weakly then
 * advances one page every LOOP_DELAY, and touches pause the timer until SCROLL_DELAY after
 * release.
 */
package com.welratec.subscriber.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.welratec.subscriber.util.DeviceUtil;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.AdvertisementInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 自定义轮询控件
 */
@NBSInstrumented
public class BannerView extends RelativeLayout implements ViewPager.OnPageChangeListener {
	private static final String TAG = "BannerView";
	private static final int MSG_SCROLL_NEXT = 0;
	private static final int MSG_STOP = 1;
	private static final int MSG_RESUME = 2;
	/**
	 * Time between automatic page advances: 6000 ms.
	 */
	private static final int LOOP_DELAY = 3000 * 2;
	/**
	 * Wait before the first advance after setList; SCROLL_DELAY is the wait after a touch ends or
	 * a swipe settles.
	 */
	public static final int INITIAL_DELAY = 1500;
	public static final int SCROLL_DELAY = 3000;

	private BannerHandler scrollHandler;
	/**
	 * Set true when the handler processes a resume or scroll message and false by stopAutoScroll;
	 * onPageScrollStateChanged uses it to restart only a stopped timer.
	 */
	private boolean isRunning;
	/**
	 * Number of real ads; the pager has itemCount + 2 pages when this is non-zero.
	 */
	private int itemCount;

	private Context context;
	private boolean showIndicator;
	private LinearLayout indicatorLayout;
	private int dotSize;
	private ImageView selectedDot;

	// 广告图片列表
	private List<AdvertisementInfo> advertisements;
	private BannerPagerAdapter adapter;
	private ViewPager viewPager;
	/**
	 * Ad index of the last settled page, as mapped by the adapter.
	 */
	private int realPosition;

	private OnBannerItemClickListener itemClickListener;
	private int pagePadding;

	/**
	 * The weak reference lets the view be collected while delayed messages are still queued; such
	 * messages are then ignored.
	 */
	private static class BannerHandler extends Handler {
		private WeakReference<BannerView> viewRef;

		private BannerHandler(BannerView view) {
			viewRef = new WeakReference<BannerView>(view);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			BannerView view = viewRef.get();
			if (view != null) {
				// Drops other queued messages of the same kind, so repeated startAutoScroll calls
				// still leave at most one scroll chain.
				removeMessages(msg.what);
				switch (msg.what) {

				case MSG_RESUME:
					view.isRunning = true;
					// arg1 carries the delay passed to startAutoScroll.
					sendEmptyMessageDelayed(MSG_SCROLL_NEXT, msg.arg1);
					break;
				case MSG_SCROLL_NEXT:
					view.isRunning = true;

					int index = view.viewPager.getCurrentItem();
					// Advancing past the last real page lands on the trailing copy, which
					// onPageScrollStateChanged turns back into page 1.
					view.viewPager.setCurrentItem(++index);
					sendEmptyMessageDelayed(MSG_SCROLL_NEXT, LOOP_DELAY);
					break;
				case MSG_STOP:
					removeMessages(MSG_RESUME);
					removeMessages(MSG_SCROLL_NEXT);
					view.isRunning = false;

					break;
				}
			}
		}
	}

	public BannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Attributes must be read before initView, which applies pagePadding to the pager.
		initAttributes(context, attrs);
		scrollHandler = new BannerHandler(this);

		initView();
	}

	private void initAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.bannerview);
		showIndicator = a.getBoolean(R.styleable.bannerview_show_indicator, true);
		pagePadding = a.getDimensionPixelSize(R.styleable.bannerview_page_padding, 0);
		a.recycle();
	}

	private void initView() {
		viewPager = new ViewPager(context);
		viewPager.setOnPageChangeListener(this);
		advertisements = new ArrayList<AdvertisementInfo>();
		adapter = new BannerPagerAdapter(context, advertisements);
		// itemClickListener is still null here; setOnItemClickListener forwards a listener set
		// later.
		adapter.setClickListener(itemClickListener);
		viewPager.setAdapter(adapter);
		viewPager.setClipToPadding(false);
		// Moves the content area pagePadding pixels left while its width stays the same; with
		// clipping to padding off, pages still draw in that area.
		viewPager.setPadding(-1 * pagePadding, 0, pagePadding, 0);
		addView(viewPager);
	}

	public static interface OnBannerItemClickListener {
		public void onClick(AdvertisementInfo data);
	}

	/**
	 * A null list is ignored and the current ads stay. The new ads are copied into the list the
	 * adapter already holds, so the adapter sees them without a new reference.
	 */
	public void setList(List<AdvertisementInfo> newList) {
		if (newList == null) {
			return;
		}

		// The timer stops before the data changes, so no queued advance runs against the old
		// pages.
		stopAutoScroll();
		viewPager.removeAllViews();
		advertisements.clear();
		advertisements.addAll(newList);
		itemCount = advertisements.size();
		// Clears the adapter's view cache; because getItemPosition returns POSITION_NONE, every
		// page is rebuilt for the new count.
		adapter.notifyDataSetChanged();

		if (showIndicator) {
			initIndicator();
		}

		resetToStart();
		startAutoScroll(INITIAL_DELAY);
	}

	/** 初始化指示器 */
	private void initIndicator() {
		// The container is created and added only once; later calls just rebuild its dots.
		if (indicatorLayout == null) {
			dotSize = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, DeviceUtil.getDisplayMetrics(getContext())));
			indicatorLayout = new LinearLayout(context);
			indicatorLayout.setGravity(Gravity.CENTER);
			indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);

			LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(CENTER_HORIZONTAL);
			layoutParams.addRule(ALIGN_PARENT_BOTTOM);
			layoutParams.rightMargin = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.3f, DeviceUtil.getDisplayMetrics(context)));
			layoutParams.bottomMargin = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, DeviceUtil.getDisplayMetrics(context)));
			addView(indicatorLayout, layoutParams);
		}
		indicatorLayout.removeAllViews();
		// Adds one 5 dp dot per ad, 6 dp apart; each dot's selected state drives the selector
		// drawable.
		for (int i = 0; i < advertisements.size(); i++) {
			ImageView iv = new ImageView(context);
			iv.setImageResource(R.drawable.page_dots_shape_selector);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotSize, dotSize);
			if (i != 0) {
				lp.leftMargin = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, DeviceUtil.getDisplayMetrics(context)));
			}
			indicatorLayout.addView(iv, lp);
		}
	}

	/**
	 * With several ads, the first real ad is on page 1. A single ad starts on page 0, which the
	 * adapter also maps to ad 0.
	 */
	public void resetToStart() {
		if (itemCount > 0) {
			if (itemCount > 1) {
				viewPager.setCurrentItem(1, false);
			} else {
				viewPager.setCurrentItem(0, false);
			}
			updateIndicator(0);
		}
	}

	/**
	 * Selects only the dot at curPosition and unselects the previous one; curPosition must be a
	 * real ad index below the dot count.
	 */
	private void updateIndicator(int curPosition) {
		if (showIndicator) {
			ImageView curDot = (ImageView) indicatorLayout.getChildAt(curPosition);
			if (selectedDot != curDot) {
				if (selectedDot != null) {
					selectedDot.setSelected(false);
				}
				curDot.setSelected(true);
				selectedDot = curDot;
			}
		}
	}

	public void startAutoScroll(int delay) {
		if (advertisements == null || advertisements.size() <= 0) {
			return;
		}
		// A positive delay goes through MSG_RESUME, which sets isRunning and then waits; zero or
		// less advances at once.
		if (delay > 0) {
			Message msg = scrollHandler.obtainMessage(MSG_RESUME);
			msg.arg1 = delay;
			scrollHandler.sendMessage(msg);
		} else {
			scrollHandler.sendEmptyMessage(MSG_SCROLL_NEXT);
		}
	}

	public void stopAutoScroll() {
		// Removes every pending message, of any kind.
		scrollHandler.removeCallbacksAndMessages(null);
		isRunning = false;
	}

	private boolean isStopped() {
		return !isRunning;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Example with 3 ads (5 pages): settling on page 0 jumps to page 3, and settling on page 4
		// jumps to page 1. curr still holds the settled page, and the adapter maps 0 to ad 2 and 4
		// to ad 0, the ads the jumps land on.
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			int curr = viewPager.getCurrentItem();
			if (curr == 0) {
				viewPager.setCurrentItem(itemCount, false);
			}
			if (curr == itemCount + 1) {
				viewPager.setCurrentItem(1, false);
			}
			realPosition = adapter.getRealPosition(curr);
			updateIndicator(realPosition);
			// Restarts the timer after a manual swipe; after an automatic advance isRunning is
			// already true, so the running chain simply continues.
			if (isStopped()) {
				startAutoScroll(SCROLL_DELAY);
			}
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Touches only pause and resume the timer; the super result is returned, so the pager
		// still gets and handles the gesture.
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			stopAutoScroll();
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			startAutoScroll(SCROLL_DELAY);
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				ev.getX();
				ev.getY();
				break;
		}
		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	public void onPageSelected(int position) {
		// Only reports the selection to the tracing engine; paging state is handled in
		// onPageScrollStateChanged.
		NBSEventTraceEngine.onPageSelectedEnter(position, this);
		if (position == 0 || position == itemCount + 2) {
			NBSEventTraceEngine.onPageSelectedExit();
		} else {
			NBSEventTraceEngine.onPageSelectedExit();
		}
	}

	/**
	 * Builds one view per pager position and keeps it in cachedViews. destroyItem only detaches
	 * views, so a position reuses its view until notifyDataSetChanged drops the cache.
	 */
	public static class BannerPagerAdapter extends PagerAdapter {
		private static final String TAG = "BannerPagerAdapter";
		private Context context;
		private List<AdvertisementInfo> advertisements;
		private List<View> cachedViews;
		private OnBannerItemClickListener clickListener;

		public BannerPagerAdapter(Context context, List<AdvertisementInfo> advertisements) {
			this.context = context;
			this.advertisements = advertisements;
		}

		@Override
		public int getCount() {
			// A null or empty list gives 0 pages, not 2.
			int count = 0;
			if (advertisements != null) {
				count = advertisements.size();
				if (count > 0) {
					count = count + 2;
				}
			}
			return count;
		}

		public int getRealCount() {
			return advertisements == null ? 0 : advertisements.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// cachedViews is sized to getCount the first time it is needed after each reset.
			ensureCachedViews();

			View view = cachedViews.get(position);
			if (view == null) {
				view = createItemView(position);
				cachedViews.set(position, view);
			}
			ViewParent parent = view.getParent();
			// A cached view that is still attached is returned without being added again.
			if (parent == null) {
				container.addView(view);
			}
			return view;
		}

		/**
		 * Subtracts one, wrapping page 0 to the last ad and page realCount+1 to the first. For 3
		 * ads: 0→2, 1→0, 3→2, 4→0.
		 */
		public int getRealPosition(int position) {
			final int realCount = getRealCount();
			int realPosition = position - 1;
			if (realPosition < 0) {
				realPosition = realCount - 1;
			}
			if (realPosition == (getCount() - 2)) {
				realPosition = 0;
			}
			return realPosition;
		}

		private View createItemView(int position) {
			View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);

			// The end pages get their own views, showing the same ad as their real counterparts.
			final int index = getRealPosition(position);
			final AdvertisementInfo advertisement = advertisements.get(index);
			ImageView iv = (ImageView) view.findViewById(R.id.banner_imageview);
			if (advertisement != null) {
				com.bumptech.glide.Glide.with(context)
						.load("http://pic.newsstand.example/pic/" + advertisement.getPicture())
						.placeholder(R.color.banner_bg)
						.crossFade()
						.into(iv);
			}
			// 事件触发
			iv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					if (clickListener != null) {
						clickListener.onClick(advertisement);
					}
					NBSEventTraceEngine.onClickEventExit();
				}
			});

			return view;
		}

		public void setClickListener(OnBannerItemClickListener clickListener) {
			this.clickListener = clickListener;
		}

		private void ensureCachedViews() {
			if (cachedViews == null) {
				cachedViews = new LinkedList<View>();
				final int count = getCount();
				for (int i = 0; i < count; i++) {
					cachedViews.add(null);
				}
			}
		}

		@Override
		public void notifyDataSetChanged() {
			// Makes ensureCachedViews rebuild the cache at the new page count.
			cachedViews = null;
			super.notifyDataSetChanged();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			// Reports every page as changed, so the pager re-instantiates all of them after a data
			// change.
			return POSITION_NONE;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}

	/**
	 * Stored and passed to the adapter, whose item views look it up on each click.
	 */
	public void setOnItemClickListener(OnBannerItemClickListener listener) {
		this.itemClickListener = listener;
		if (adapter != null) {
			adapter.setClickListener(listener);
		}
	}
}
