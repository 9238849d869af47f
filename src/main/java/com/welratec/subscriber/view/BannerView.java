/*
 * Shows a paging advertisement carousel with optional dot indicators that advances on its own.
 * setAdvertisements copies the list into the adapter's backing list, rebuilds the dots, jumps to
 * the first real page and schedules scrolling. BannerHandler then advances the pager one page
 * every PAGE_SWITCH_INTERVAL ms by re-posting MSG_SCROLL to itself. When the pager goes idle,
 * onPageScrollStateChanged jumps from the edge pages 0 and itemCount + 1 to the matching real page
 * without animation and moves the selected dot. A press pauses scrolling and a release restarts
 * it, with the running flag shared between the view and the handler.
 */
package com.welratec.subscriber.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welratec.subscriber.R;
import com.welratec.subscriber.adapter.BannerPagerAdapter;
import com.welratec.subscriber.javabean.AdvertisementInfo;
import com.welratec.subscriber.util.DeviceUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图控件
 * 
 */
public class BannerView extends RelativeLayout implements
		ViewPager.OnPageChangeListener {

	private static final String TAG = "BannerView";
	/**
	 * 轮播广告切换时间间隔
	 */
	public static final int AUTO_SCROLL_INTERVAL = 3000;
	/**
	 * 自动滚动延迟时间
	 */
	public static final int AUTO_SCROLL_DELAY = 1500;
	/**
	 * 每页滚动的间隔(ms)
	 */
	private static final int PAGE_SWITCH_INTERVAL = 6000;
	/**
	 * 消息标志：滚动
	 */
	private static final int MSG_SCROLL = 0;
	/**
	 * 消息标志：停止滚动
	 */
	private static final int MSG_STOP = 1;
	/**
	 * 消息标志：继续滚动
	 */
	private static final int MSG_RESUME = 2;
	/**
	 * 轮播图控件
	 */
	private ViewPager viewPager;
	/**
	 * 轮播图轮播图的数量
	 */
	private int itemCount;

	/**
	 * Pixel offset from the horizontal_offset attribute, default 0. initViews applies its negative
	 * as left padding and itself as right padding, so 20 px gives padding (-20, 0, 20, 0).
	 */
	private int horizontalPadding;
	/**
	 * Read from show_indicators, default true. When false no indicator layout is ever created and
	 * selectDot does nothing, so every dot access is gated on this flag.
	 */
	private boolean showIndicator;
	/**
	 * 页面指示器布局
	 */
	private LinearLayout indicatorLayout;
	/**
	 * pager适配器
	 */
	private BannerPagerAdapter pagerAdapter;
	/**
	 * 广告信息列表
	 */
	private List<AdvertisementInfo> advertisements;
	/**
	 * 处理轮播动画的Handler
	 */
	private BannerHandler handler;
	/**
	 * 轮播图是否正在滚动
	 */
	private boolean running;

	/**
	 * Kept here and also forwarded to the adapter by setOnBannerClickListener.
	 */
	private OnBannerClickListener clickListener;

	private Context context;

	/**
	 * 当前页位置
	 */
	private int currentPosition;

	/**
	 * 页面指示器宽高
	 */
	private int dotSize;

	/**
	 * 选中的页面指示点
	 */
	private ImageView selectedDot;


	/**
	 * Attributes are read before initViews because initViews uses horizontalPadding.
	 */
	public BannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initAttributes(context, attrs);
		handler = new BannerHandler(this);
		initViews();
	}
	/**
	 * 获取View构造参数
	 * 
	 * @param context
	 *            上下文
	 * @param attrs
	 *            参数
	 */
	private void initAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.bannerview);
		showIndicator = a.getBoolean(R.styleable.bannerview_show_indicators, true);
		horizontalPadding = a.getDimensionPixelSize(R.styleable.bannerview_horizontal_offset, 0);
		a.recycle();
	}

	private void initViews() {
		viewPager = new ViewPager(context);
		viewPager.setOnPageChangeListener(this);
		advertisements = new ArrayList<>();
		pagerAdapter = new BannerPagerAdapter(context, advertisements);
		pagerAdapter.setItemClickListener(clickListener);
		viewPager.setAdapter(pagerAdapter);
		// With clip-to-padding off, pages drawn inside the padding area stay visible next to the
		// current one.
		viewPager.setClipToPadding(false);
		viewPager.setPadding(horizontalPadding * -1, 0, horizontalPadding, 0);
		addView(viewPager);
	}

	/**
	 * 设置轮播广告
	 * 
	 * @param advertisements
	 *            广告列表
	 */
	public void setAdvertisements(List<AdvertisementInfo> advertisements) {
		// A null list is ignored, leaving the current pages and timer as they are. Otherwise the
		// order matters. Scrolling stops first so no queued MSG_SCROLL moves the pager mid-update.
		// The new items are copied into the same list object that was given to the adapter's
		// constructor. itemCount is set before resetPosition reads it, and auto-scroll is
		// rescheduled only at the end, after AUTO_SCROLL_DELAY.
		if (advertisements != null) {
			stopAutoScroll();
			viewPager.removeAllViews();
			this.advertisements.clear();
			this.advertisements.addAll(advertisements);
			this.itemCount = this.advertisements.size();
			pagerAdapter.notifyDataSetChanged();
			if (showIndicator) {
				initIndicators();
			}
			resetPosition();
			startAutoScroll(AUTO_SCROLL_DELAY);
		}
	}


	/**
	 * 初始化页面指示器
	 */
	private void initIndicators() {
		// The indicator container is created and attached only once, centred at the bottom with
		// 15.3dp right and 10dp bottom margins; later calls reuse it.
		if (indicatorLayout == null) {
			dotSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
					DeviceUtil.getDisplayMetrics(getContext()));
			indicatorLayout = new LinearLayout(context);
			indicatorLayout.setGravity(Gravity.CENTER);
			indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
			RelativeLayout.LayoutParams layoutParams = new LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.3f, DeviceUtil.getDisplayMetrics(context));
			layoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, DeviceUtil.getDisplayMetrics(context));
			addView(indicatorLayout, layoutParams);
		}
		// Old dots are removed so the dot count always equals the list size, each 5dp square. Only
		// the first dot has no left margin; each later one gets 6dp, so three ads give dot, gap,
		// dot, gap, dot.
		indicatorLayout.removeAllViews();
		for (int i = 0; i < advertisements.size(); i++) {
			ImageView dot = new ImageView(context);
			dot.setImageResource(R.drawable.page_dots_shape_selector);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dotSize, dotSize);
			if (i != 0){
				layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, DeviceUtil.getDisplayMetrics(context));
			}
			indicatorLayout.addView(dot, layoutParams);
		}
	}

	/**
	 * 重置到起始位置
	 */
	public void resetPosition() {
		// With more than one ad, page 1 is the first real page, because page 0 is an edge page
		// that onPageScrollStateChanged redirects. With a single ad, page 0 is used. The first dot
		// is selected in both cases; with no ads nothing changes.
		if (itemCount > 0) {
			if (itemCount > 1) {
				viewPager.setCurrentItem(1, false);
			} else {
				viewPager.setCurrentItem(0, false);
			}
			selectDot(0);
		}
	}

	/**
	 * 选中当前页面指示器
	 * 
	 * @param position
	 *            滚动位置
	 */
	private void selectDot(int position) {
		// Does nothing if that dot is already selected; otherwise it deselects the previous one.
		// position must be a valid child index of indicatorLayout, which holds one dot per ad.
		if (showIndicator) {
			ImageView dot = (ImageView) indicatorLayout.getChildAt(position);
			if (selectedDot != dot) {
				if (selectedDot != null) {
					selectedDot.setSelected(false);
				}
				dot.setSelected(true);
				selectedDot = dot;
			}
		}
	}

	/**
	 * 自动轮询开始执行
	 */
	public void startAutoScroll(int delayTime) {
		// Nothing is posted for an empty list. A positive delay goes through MSG_RESUME, which
		// marks running and posts MSG_SCROLL after arg1 ms, for example 1500 ms for
		// AUTO_SCROLL_DELAY. Zero or a negative delay posts MSG_SCROLL at once.
		if (advertisements != null && advertisements.size() > 0) {
			if (delayTime > 0) {
				Message msg = handler.obtainMessage(MSG_RESUME);
				msg.arg1 = delayTime;
				handler.sendMessage(msg);
			} else {
				handler.sendEmptyMessage(MSG_SCROLL);
			}
		}
	}

	/**
	 * 自动轮询停止执行
	 */
	public void stopAutoScroll() {
		// A null token removes every pending MSG_SCROLL and MSG_RESUME, so the loop stays stopped
		// until startAutoScroll is called again.
		handler.removeCallbacksAndMessages(null);
		running = false;
	}

	/**
	 * 轮播图是否已经停止滚动
	 * 
	 * @return true:已停止 false:未停止
	 */
	private boolean isStopped() {
		return !running;
	}

	/**
	 * 实现的是循环左右滑动轮播图
	 * 第一个页面切换到最后一个页面时，滑动到最后一个的真实页面
	 * 最后一个页面切换到第一页面时，滑动到第一的真实页面
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
		// Only the idle state is handled, so the jumps happen after a swipe or smooth scroll has
		// finished. Page 0 jumps to page itemCount, and page itemCount + 1 jumps to page 1, both
		// without animation. With 3 ads (pages 0..4), landing on 4 moves to 1 and landing on 0
		// moves to 3. The dot index comes from the adapter's getPagePosition of the position
		// before the jump. If scrolling had stopped, for example after a touch, it restarts after
		// AUTO_SCROLL_INTERVAL.
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			int position = viewPager.getCurrentItem();
			if (position == 0) {
				viewPager.setCurrentItem(itemCount, false);
			}
			if (position == itemCount + 1) {
				viewPager.setCurrentItem(1, false);
			}
			currentPosition = pagerAdapter.getPagePosition(position);
			selectDot(currentPosition);
			if (isStopped()) {
				startAutoScroll(AUTO_SCROLL_INTERVAL);
			}
		}
	}

	/**
	 * 页面滚动时此方法被调用
	 * 
	 * @param position
	 *            滚动位置
	 * @param positionOffset
	 *            位移
	 * @param positionOffsetPixels
	 *            偏移像素
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}


	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Runs before children see the touch. Any press on the banner clears the scroll queue, and
		// lifting or cancelling schedules a restart after AUTO_SCROLL_INTERVAL. Whether the event
		// is intercepted is left to the superclass.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			stopAutoScroll();
		} else if (ev.getAction() == MotionEvent.ACTION_CANCEL
				|| ev.getAction() == MotionEvent.ACTION_UP) {
			startAutoScroll(AUTO_SCROLL_INTERVAL);
		}
		return super.onInterceptTouchEvent(ev);
	}

	/**
	 * 页面改变
	 * 
	 * @param position
	 *            页面位置
	 */
	@Override
	public void onPageSelected(int position) {
		if (position == 0 || position == itemCount + 2) {
			return;
		}
	}

	/**
	 * 设置轮播图点击响应事件
	 * 
	 * @param listener
	 *            点击后执行的事件
	 */
	public void setOnBannerClickListener(OnBannerClickListener listener) {
		// Stored and forwarded to the adapter at once, whatever ads are currently loaded.
		this.clickListener = listener;
		if (pagerAdapter != null)
			pagerAdapter.setItemClickListener(listener);
	}

	/**
	 * 内部的点击响应事件
	 */
	public interface OnBannerClickListener {
		void onClick(AdvertisementInfo info);
	}

	/**
	 * 轮播图轮播效果处理类
	 * 
	 */
	private static class BannerHandler extends Handler {
		/**
		 * Held weakly so a delayed message does not keep the banner reachable. Once the banner is
		 * gone, incoming messages do nothing.
		 */
		private WeakReference<BannerView> bannerRef;

		private BannerHandler(BannerView bannerView) {
			this.bannerRef = new WeakReference<>(bannerView);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			BannerView bannerView = this.bannerRef.get();
			if (bannerView != null) {
				// Other pending messages of the same kind are dropped first. Each MSG_SCROLL case
				// posts exactly one follow-up, so at most one MSG_SCROLL stays queued and
				// duplicate starts cannot speed up the rotation.
				removeMessages(msg.what);
				switch (msg.what) {
					case MSG_SCROLL:
						// 开启轮播图滚动
						bannerView.running = true;
						// Advances one page with animation and queues the next step 6000 ms later.
						// The loop keeps itself going until stopAutoScroll clears the queue.
						bannerView.viewPager.setCurrentItem(bannerView.viewPager
								.getCurrentItem() + 1);
						// 发送滚动消息
						sendEmptyMessageDelayed(MSG_SCROLL, PAGE_SWITCH_INTERVAL);
						break;
					case MSG_STOP:
						removeMessages(MSG_RESUME);
						removeMessages(MSG_SCROLL);
						bannerView.running = false;
						break;
					// running is set at once so onPageScrollStateChanged does not schedule another
					// start during the delay; the first scroll comes arg1 ms later.
					case MSG_RESUME:
						bannerView.running = true;
						sendEmptyMessageDelayed(MSG_SCROLL, msg.arg1);
						break;
					default:
						break;
				}
			}
		}
	}
}
