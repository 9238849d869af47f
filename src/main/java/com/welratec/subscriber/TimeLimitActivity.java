/*
 * Shows a time-limited sale list with a countdown bar in two places: one inflated as the list's
 * header view, and one found in the activity layout. updateState derives state and the remaining
 * milliseconds from startDate and endDate: 0 before the start, 1 while running, and 2 after the
 * end or while either date is null. bindHeader renders that state into both bars. A one-thread
 * scheduler runs TimeLimitDelayTask every second while the sale has not ended. It is started on
 * resume or after a non-empty list arrives, and shut down on stop and on destroy. initListView
 * must run before initHeaderViews and onResume, because it creates the header view and the adapter
 * those use.
 */
package com.welratec.subscriber;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welratec.subscriber.adapter.LimitTimeBuyAdapter;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.Snapup;
import com.welratec.subscriber.javabean.SnapupListResult;
import com.welratec.subscriber.util.ApiUrls;
import com.welratec.subscriber.util.HttpCache;
import com.welratec.subscriber.util.DeviceUtil;
import com.welratec.subscriber.util.DateUtil;
import com.welratec.subscriber.view.CountDownTimeView;
import com.welratec.subscriber.view.LoadMoreListView;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 限时抢购页面。
 */
public class TimeLimitActivity extends BaseActivity
{
	private static final String TAG = "TimeLimitActivity";

	/** 列表头部的倒计时栏 **/
	LinearLayout topBar;
	
	/** 顶部固定的倒计时栏 **/
	LinearLayout topBarHeader;
	
	Date startDate;
	
	Date endDate;
	
	private int state;
	
	/**倒计时剩余的毫秒数*/
	long remainMillis;

	/**
	 * Null whenever no countdown is running, which is what lets startCountdown create a new one.
	 */
	private ScheduledExecutorService scheduler;

	/** 按秒刷新剩余时间  **/
	Handler handler = new TimeLimitHandler(this);
	
	private LimitTimeBuyAdapter adapter;
	
	/**
	 * Response cache named "limit"; cacheKey is the sale list URL built with no extra parameters.
	 */
	HttpCache limitCache;
	
	String cacheKey;
	
	/**
	 * Backing list handed to the adapter; updateList changes it in place so the adapter keeps
	 * seeing the same list.
	 */
	List<Snapup> snapups = new ArrayList<Snapup>();
	
	LoadMoreListView listView;
	
	
	/**
	 * 倒计时栏布局控件引用
	 */
	private class TimeLimitHolder
	{
		/** 倒计时视图  **/
		CountDownTimeView countDownView;
		
		/** 限时抢购标题 **/
		LinearLayout panicTitle;
		
		/** 抢购预览文字  **/
		TextView previewText;
		
		/** 倒计时标题  **/
		TextView timeTitle;
		
		public TimeLimitHolder(View itemView)
		{
			// Looks up the four child views once, so later updates reuse them through the view's
			// tag.
			countDownView = (CountDownTimeView) itemView.findViewById(R.id.countdown_view);
			panicTitle = (LinearLayout) itemView.findViewById(R.id.panicbuying_title);
			previewText = (TextView) itemView.findViewById(R.id.preview_textview);
			timeTitle = (TextView) itemView.findViewById(R.id.time_title);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.timelimit_activity);
		initNaviBar(null, null, false);
		listView = (LoadMoreListView) findViewById(R.id.timelimit_listview);
		topBar = (LinearLayout)findViewById(R.id.topbar);
		initPrefs();
		
		initLoadStateView(findViewById(R.id.loadcontent), false);
		
		// 初始化ListView
		initListView();

		// 初始化头部的倒计时布局
		initHeaderViews();
		
		requestList();
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		stopCountdown();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// The state is recomputed first, so a sale that ended while the screen was away does not
		// restart the ticking.
		updateState();
		if( state != 2 )
			startCountdown();
	}

	
	private void initPrefs()
	{
		limitCache = HttpCache.getInstance(this, "limit", false);
		cacheKey = ApiUrls.getSnapupUrl(this, null, null);
	}
	
	private void setupTitleImage()
	{
		ImageView titleImage = (ImageView)findViewById(R.id.title_img);
		float screenWidth =  DeviceUtil.getScreenWidth(this);
		// Left margin of 0.26875 of the screen width; for example, 320px gives 86px.
		int left = (int) (screenWidth * 0.26875f);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		layoutParams.leftMargin = left;
		titleImage.setLayoutParams(layoutParams);
	}
	
	/**
	 * 初始化头部的倒计时布局
	 */
	private void initHeaderViews()
	{
		resetHeader(topBarHeader);
		resetHeader(topBar);
	}

	private void resetHeader(LinearLayout headerView)
	{
		// The holder is created on first use and stored as the tag; bindHeader reads the tag
		// without a null check, so resetHeader has to run on both bars first.
		TimeLimitHolder vHolder = (TimeLimitHolder) headerView.getTag();
		if( vHolder == null )
		{
			vHolder = new TimeLimitHolder(headerView);
			headerView.setTag(vHolder);
		}
		vHolder.countDownView.updateDisplay(0);// 倒计时
		vHolder.panicTitle.setVisibility(View.GONE);// 隐藏"限时抢购"
		vHolder.previewText.setText("");
		vHolder.timeTitle.setText("");
	}

	/** 从服务器加载所有商品列表  **/
	final void requestList()
	{
		setRefreshResult(RefreshResult.LOADING);
		SnapupListCallback httpCallback = new SnapupListCallback(this, SnapupListResult.class);
		MainApplication.getDataManager().getSnapupList(this, null, null, null, httpCallback);
	}

	final void updateState()
	{
		// Example: a start 30 seconds away gives state 0 with about 30000ms; once the start has
		// passed but the end has not, state becomes 1 with the time left to the end.
		if( startDate == null || endDate == null )
		{
			state = 2;
			remainMillis = 0;
		}
		else if( DateUtil.millisUntil(startDate) >= 0 )
		{
			state = 0;
			remainMillis = DateUtil.millisUntil(startDate);
		}
		else if( DateUtil.millisUntil(endDate) >= 0 )
		{
			state = 1;
			remainMillis = DateUtil.millisUntil(endDate);
		}
		else
		{
			state = 2;
			remainMillis = 0;
		}
		// The adapter is updated on every call, so it must already exist.
		adapter.setState(state);
	}
	
	void updateList(List<Snapup> snapups)
	{
		if(this.snapups != null )
			this.snapups.clear();
		if(snapups != null)
			this.snapups.addAll(snapups);
		adapter.setTimeRange(startDate, endDate);
		adapter.notifyDataSetChanged();
		// Uses whatever state was last computed; an empty list or an ended sale starts no timer.
		if(snapups != null && snapups.size() > 0 && state != 2)
			startCountdown();
	}

	final void refreshHeaders()
	{
		// Both bars get the same content, so whichever one is visible shows the current countdown.
		bindHeader(topBar);
		bindHeader(topBarHeader);
	}

	private void bindHeader(LinearLayout vHeader)
	{
		TimeLimitHolder vHolder = (TimeLimitHolder) vHeader.getTag();
		switch( state )
		{
		case 0://未开始
			vHolder.panicTitle.setVisibility(View.GONE);
			vHolder.previewText.setText("抢购预告");
			vHolder.countDownView.updateDisplay(remainMillis);
			vHolder.timeTitle.setText("距离下场开始");
			break;
		case 1://正在进行
			vHolder.panicTitle.setVisibility(View.VISIBLE);
			vHolder.countDownView.updateDisplay(remainMillis);
			vHolder.previewText.setText("");
			vHolder.timeTitle.setText("距离本场结束");
			break;
		case 2://已结束
			vHolder.panicTitle.setVisibility(View.GONE);// 隐藏"限时抢购"
			vHolder.countDownView.updateDisplay(0);// 倒计时为0
			vHolder.previewText.setText("抢购已结束");
			vHolder.timeTitle.setText("");
			break;
		}
	}
	
	/**
	 * The null check keeps a single scheduler. TimeLimitDelayTask runs on its thread at once and then
	 * every second.
	 */
	private void startCountdown()
	{
		//每秒更新倒计时文本
		if( scheduler == null )
		{
			scheduler = Executors.newSingleThreadScheduledExecutor();
			scheduler.scheduleAtFixedRate(new TimeLimitDelayTask(this), 0, 1, TimeUnit.SECONDS);
		}
	}
	
	/** 清零剩余时间 **/
	final void clearRemainMillis()
	{
		remainMillis = 0;
	}
	
	/** 停止刷新倒计时 **/
	final void stopCountdown()
	{
		if (scheduler != null)
		{
			// A shut-down executor cannot be restarted, so the field is cleared and startCountdown
			// builds a new one next time.
			scheduler.shutdownNow();
			scheduler = null;
		}
	}
	
	/** 设置ListView相关控件 **/
	private void initListView()
	{
		//头布局
		topBarHeader = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.timelimit_topbar, null);
		
		// The inflated header becomes the first row of the list, separate from topBar in the
		// activity layout.
		listView.getRefreshableView().addHeaderView(topBarHeader);
		listView.getRefreshableView().setDivider(null);
		listView.getRefreshableView().setDividerHeight(0);
		// 初始化列表适配器
		adapter = new LimitTimeBuyAdapter(this, snapups);
		listView.setAdapter(adapter);
		listView.setLoading(true);
		// 设置滚动监听：列表头部的倒计时栏滚出时显示顶部固定的倒计时栏
		listView.setScrollCallback(new TimeLimitScrollListener(this));
		
		// 顶部加载刷新监听
		listView.setOnRefreshListener(new TimeLimitRefreshListener(this));
		
		setLoadStateListener(new TimeLimitRetryListener(this));
	}
	
	/** 限时抢购 **/
	@Override
	protected String getPageName()
	{
		return "限时抢购";
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		stopCountdown();
	}
	
	@Override
	protected int getNaviBarHeight(Context context)
	{
		// Uses the dimension resource for the navigation bar height.
		return context.getResources().getDimensionPixelSize(R.dimen.act_navibar_height);
	}
	
	@Override
	public void onBackPressed()
	{
		// Opened from a push with no MainActivity, back first starts the parent screen.
		ActivityNavigator.backToParent(TimeLimitActivity.this);
		// Finishing after backToParent removes this screen once the parent has been started.
		finish();
	}
	
	@Override
	public void onClick(View v)
	{
		// Either of the two back views leads back to the parent.
		if(v.getId() == R.id.naviback_click || v.getId() == R.id.navi_back_click)
		{
			ActivityNavigator.backToParent(TimeLimitActivity.this);
			finish();
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// Each new intent delivered to this instance reloads the list.
		requestList();
	}
	
}
