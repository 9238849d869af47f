/*
 * Builds the home screen: a pull-to-refresh scroll view holding an advertisement banner, activity
 * entry labels with a snap-up countdown, and magazine and paper recommendation lists. refreshData
 * starts three independent requests. Their callbacks in this package write into the
 * package-private fields and call the show and update methods here. The loading flag marks a
 * foreground load that only the cover callback clears, and it blocks pull refresh and the refresh
 * on becoming visible. The home and ads caches must exist before any request is made.
 */
package com.welratec.subscriber.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.EveryOrderGiftActivity;
import com.welratec.subscriber.MagazineActivity;
import com.welratec.subscriber.MagazineFreeActivity;
import com.welratec.subscriber.MainActivity;
import com.welratec.subscriber.NewsPagerActivity;
import com.welratec.subscriber.OnemoneyBuyActivity;
import com.welratec.subscriber.R;
import com.welratec.subscriber.SearchActivity;
import com.welratec.subscriber.TimeLimitActivity;
import com.welratec.subscriber.adapter.BannerAdapter;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.ActivityInfoResult;
import com.welratec.subscriber.javabean.AdInfo;
import com.welratec.subscriber.javabean.AdvertisementInfo;
import com.welratec.subscriber.javabean.AdvertisementListResult;
import com.welratec.subscriber.javabean.CoverActivityInfo;
import com.welratec.subscriber.javabean.CoverInfoResult;
import com.welratec.subscriber.javabean.CoverLimitBuyInfo;
import com.welratec.subscriber.util.ApiUrls;
import com.welratec.subscriber.util.DateUtil;
import com.welratec.subscriber.util.DeviceUtil;
import com.welratec.subscriber.util.HttpCache;
import com.welratec.subscriber.view.BannerView;
import com.welratec.subscriber.view.CountDownTimeView;
import com.welratec.subscriber.view.LoadStateView;
import com.welratec.subscriber.view.RecommenView;
import com.welratec.subscriber.ui.widget.RefreshResult;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends NaviFragment implements BannerAdapter.OnBannerClickListener {

	private static final String TAG = "HomeFragment";
	/**
	 * Set in onCreate and used to create the caches and the cover URL, so both steps need onCreate
	 * to have run first with a MainActivity host.
	 */
	private MainActivity activity;
	private View rootView;


	/**
	 * This field and the other unmarked fields here are package-private so that the callbacks in
	 * this package can update them directly.
	 */
	LoadStateView loadStateView;
	private ScrollView contentScrollView;

	PullToRefreshScrollView refreshLayout;
	private BannerView bannerView;
	private BannerAdapter adapter;
	CountDownTimeView countDownView;

	private RecommenView magazineView, paperView;
	private Date startTime;
	/**
	 * Read by CountDownFinishListener when the start countdown ends.
	 */
	Date endTime;

	/*********** 活动入口 ********************/
	private TextView timeLimitLabel, everyGiftLabel, magazineFreeLabel,
	onemoneyBuyLabel;
	/**
	 * Holds the last cover result. The cover callback replaces it with either the response or the
	 * cached copy, and updateRecommendViews draws from it.
	 */
	CoverInfoResult coverInfo;
	/**
	 * Non-null once a successful activity result has been shown. HomeEntryClickListener uses it to
	 * choose between the entry screens and the magazine screen.
	 */
	ActivityInfoResult activityInfo;
	private int status ; // 0-未开始 1-进行中 2-结束
	HttpCache homeCache,adCache;
	/**
	 * loading is true only during a foreground load. activityLoading is true from loadActivityInfo
	 * until its callback returns.
	 */
	boolean loading,activityLoading;

    private final String logTag = "HomeFragment",magazineType = "1",paperType="0";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = (MainActivity) this.getActivity();

	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The inflated tree is kept, so a recreated view returns the same views without reloading.
		// initCache must run before refreshData because the callbacks that refreshData triggers
		// use the caches.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.home_fragment, null);
			initViews();
			bindClickListeners();
			initCache();
			refreshData(true);
		}
		return rootView;
	}

	private void initViews() {

		initRefreshView();
		initRecommendViews();
		bindRefreshListener();
		initSearchBar();
		initRecommendTitles();
		initBanner();
	}

	void refreshData(boolean foreground){
		// A background refresh (false) leaves loading false, so the load-state view is not
		// switched to LOADING.
		loading = foreground;
		if(loading){
			loadStateView.setLoadState(RefreshResult.LOADING);
		}
		// The three requests run independently, and only the cover callback clears loading.
		loadCoverInfo();
		loadActivityInfo();
		loadAdvertisements();
	}

	private void initCache(){
		homeCache = HttpCache.getInstance(activity, "home", false);
		adCache = HttpCache.getInstance(activity,"ads",false);
	}


	/*
	 * 初始化刷新布局
	 */

	private void initRefreshView() {
		refreshLayout = (PullToRefreshScrollView) rootView
				.findViewById(R.id.home_scrollview);
		contentScrollView = refreshLayout.getRefreshableView();
		View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.home_fragment_content,null);
		contentScrollView.addView(contentView);

		loadStateView = (LoadStateView) rootView.findViewById(R.id.loadStateView);
		loadStateView.setContentView(contentScrollView);
		loadStateView.setKeepContentVisible(false);
	}


	private void initRecommendViews() {
		bannerView = (BannerView) rootView.findViewById(R.id.banner_viewpager);
		// The banner height is 0.34375 of the screen width, rounded by adding 0.5 before the cast.
		// A 1080-pixel screen gives 371.25 + 0.5 = 371.75, which becomes 371.
		int height = (int) (DeviceUtil.getScreenWidth(getActivity()) * 0.34375 + 0.5);
		bannerView.getLayoutParams().height = height;
		magazineView = (RecommenView) rootView
				.findViewById(R.id.magazine_view);
		paperView = (RecommenView) rootView
				.findViewById(R.id.paper_view);
		/** 活动入口 **/
		countDownView = (CountDownTimeView) rootView.findViewById(R.id.countdownTime);

		timeLimitLabel = (TextView) rootView.findViewById(R.id.time_limit_label_tv);
		everyGiftLabel = (TextView) rootView.findViewById(R.id.every_gift_label_tv);
		magazineFreeLabel = (TextView) rootView.findViewById(R.id.magazine_free_label_tv);
		onemoneyBuyLabel = (TextView) rootView.findViewById(R.id.onemoney_buy_label_tv);
	}

	private void bindRefreshListener(){
		refreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
	}

	/*
	 * 初始化按钮事件
	 */

	private void bindClickListeners() {
		// The magazine and newspaper buttons use this fragment's own onClick. The four entry
		// layouts get HomeEntryClickListener in bindEntryClicks instead.
		rootView.findViewById(R.id.magazine_button).setOnClickListener(this);
		rootView.findViewById(R.id.newspager_button).setOnClickListener(this);
		bindEntryClicks();

	}

	private void initSearchBar(){
		RelativeLayout searchLayout = (RelativeLayout) rootView.findViewById(R.id.search_layout);
		searchLayout.setOnClickListener(this);
		// Drawable alpha runs from 0 to 255, so 153 draws the search bar background at 60 percent
		// opacity.
		searchLayout.getBackground().setAlpha(153);
	}

	@Override
	public void onPause() {
		MobclickAgent.onPageEnd(TAG);
		super.onPause();
	}

	@Override
	public void onResume() {
		MobclickAgent.onPageStart(TAG);
		super.onResume();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		countDownView.stopTimer();
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		Intent in;
		switch (v.getId()) {
		case R.id.search_layout:
			in = new Intent(this.getActivity(), SearchActivity.class);
			startActivity(in);
			break;
		case R.id.limit_layout: //限时抢购
			if(!loading){
				in = new Intent(this.getActivity(), TimeLimitActivity.class);
				startActivity(in);
			}

			break;
		case R.id.gift_layout://每单送刊
			if(!loading) {
				in = new Intent(this.getActivity(), EveryOrderGiftActivity.class);
				startActivity(in);
			}
			break;
		case R.id.freemagazine_layout: //免费订杂志
			if(!loading){
				in = new Intent(this.getActivity(), MagazineFreeActivity.class);
				startActivity(in);
			}
			break;
		case R.id.retail_layout: //1元购
			if(!loading) {
				in = new Intent(this.getActivity(), OnemoneyBuyActivity.class);
				startActivity(in);
			}
			break;
		case R.id.magazine_button: // 杂志
			in = new Intent(this.getActivity(), MagazineActivity.class);
			startActivity(in);
			break;
		case R.id.newspager_button: // 报纸
			in = new Intent(this.getActivity(), NewsPagerActivity.class);
			startActivity(in);
			break;
		}
	}

	// 活动入口
	private void bindEntryClicks() {
		HomeEntryClickListener homeClick = new HomeEntryClickListener(this);
		rootView.findViewById(R.id.limit_layout).setOnClickListener(homeClick);
		rootView.findViewById(R.id.gift_layout).setOnClickListener(homeClick);
		rootView.findViewById(R.id.freemagazine_layout).setOnClickListener(homeClick);
		rootView.findViewById(R.id.retail_layout).setOnClickListener(homeClick);
	}

	/**
	 * 获取推荐
	 */
	private void loadCoverInfo(){
		// The cover URL serves as the key under which the callback stores and reads back the cover
		// result.
		String cacheKey = ApiUrls.getCoverUrl(activity);
		CoverInfoCallback handler = new CoverInfoCallback(this,CoverInfoResult.class,cacheKey);
		MainApplication.getDataManager().getCoverInfo(getActivity(),"",handler);
	}

	final void updateRecommendViews(){
		// Skipped while neither the response nor the cache has supplied a cover result.
		if(coverInfo != null){
			magazineView.setData(coverInfo.getMagazineList(),magazineType);
			paperView.setData(coverInfo.getPaperList(),paperType);
		}
	}


	
	private void initBanner(){
		// The banner is made wider than the screen by the banner_hspace dimension.
		bannerView.getLayoutParams().width = DeviceUtil.getScreenWidth(getActivity()) + getActivity().getResources().getDimensionPixelSize(R.dimen.banner_hspace);
		bannerView.setOnBannerClickListener(new BannerItemClickListener(this));
	}

	void showBanners(List<AdvertisementInfo> banners) {
		// A null list is ignored, which keeps the banners already shown.
		if (banners != null) {
			bannerView.setAdvertisements(banners);
		}
	}

	private void loadAdvertisements(){
		// count and type go into both the cache key and the request, so the two calls must use
		// the same values.
		int count = -1;
		String type = "home";
		String cacheKey = ApiUrls.getAdvertisementUrl(this.getActivity(),count,type);
		AdvertisementCallback handler = new AdvertisementCallback(this,AdvertisementListResult.class,cacheKey);
		MainApplication.getDataManager().getAdvertisements(this.getActivity(),count,type,"",handler);
	}

	private void loadActivityInfo(){
		// Set before the request so that entry taps wait until the callback clears it, unless info
		// from an earlier load is already present.
		activityLoading = true;
		ActivityInfoCallback handler = new ActivityInfoCallback(this,ActivityInfoResult.class);
		MainApplication.getDataManager().getActivityInfo(getActivity(),handler);
	}

	void showActivityInfo(ActivityInfoResult info){
		activityInfo = info;
		// The start and end times change only when snap-up info is present; otherwise the earlier
		// values stay, and they are null if none has arrived yet.
		CoverLimitBuyInfo limitInfo = info.getSnapup();
		if(limitInfo != null){
			startTime = DateUtil.parseDateTime(limitInfo.getStartTime());
			endTime = DateUtil.parseDateTime(limitInfo.getEndTime());
		}
		setLabelText(magazineFreeLabel,info.getFreePaper());
		setLabelText(timeLimitLabel,info.getSnapup());
		setLabelText(everyGiftLabel,info.getOrderGift());
		setLabelText(onemoneyBuyLabel,info.getOneYuanBuy());
		updateCountDown();
	}


	private void updateCountDown(){
		countDownView.release();
		int state = getTimeState();
		// State 0 counts down to the start and attaches CountDownFinishListener, which switches to
		// the end countdown. State 1 counts down to the end directly. State 2 starts nothing.
		if( state == 0){
			countDownView.setTimes(logTag,System.currentTimeMillis(),startTime.getTime());
			countDownView.setOnCountDownFinishListener(new CountDownFinishListener(this));
			countDownView.startTimer();
		}else if(state == 1){
			countDownView.setTimes(logTag,System.currentTimeMillis(),endTime.getTime());
			countDownView.startTimer();
		}
	}

	/**
	 * A non-negative millisUntil counts as not yet reached, so exactly at the start time the
	 * state is still 0.
	 */
	private int getTimeState(){
		// Missing snap-up times count as ended (2), so no countdown starts.
		if(startTime == null || endTime == null){
			status = 2;
		}else{
			long millis1 = DateUtil.millisUntil(startTime);
			if(millis1 >= 0){ //未开始
				status = 0;
			}else {
				long millis2 = DateUtil.millisUntil(endTime);
				if (millis2 >= 0) { //进行中
					status = 1;
				} else {
					status = 2; //已过期
				}
			}
		}
		return status;
	}

	private void setLabelText(TextView textView, CoverActivityInfo info){
		if(info != null){
			String desc = info.getDescription();
			// A null or empty description leaves the label's existing text.
			if(!TextUtils.isEmpty(desc)){
				// Each underscore becomes two non-breaking spaces before HTML parsing. For
				// example, "A_B" renders as A, two spaces, then B.
				Spanned text = Html.fromHtml(desc.replaceAll("_","&nbsp;&nbsp;"));
				textView.setText(text);
			}
		}
	}

	private void initRecommendTitles() {
		magazineView.setTitle(getResources().getString(R.string.recommended_magazine), true);
		paperView.setTitle(getResources().getString(R.string.recommended_newspager), true);
	}

	@Override
	public void onClick(int position) {
		AdInfo info = adapter.getAds().get(position);
		ActivityNavigator.openWebView(getActivity(),info.getTitle(),info.getUrl());
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// The banner does not exist yet if the view has not been created.
		if(bannerView != null) {
			if (hidden) {
				bannerView.stopAutoScroll();
			} else {
				bannerView.startAutoScroll(1500);
			}
		}
		// Becoming visible triggers a background refresh unless a foreground load is still
		// running.
		if(!hidden && !loading){
			refreshData(false);
		}
	}
}
