/*
 * Coupon list screen with pull-to-refresh and load-state views. onCreate builds the list, reads
 * the user id and opens the "vouchers" HttpCache keyed by that user's voucher URL. It then
 * requests the list with MyCouponListCallback, passing the cache's version as eTag. showVouchers
 * refills the list the adapter reads and sets the load state; loadCachedVouchers shows cached data
 * together with a failure toast.
 */
package com.welratec.subscriber;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welratec.subscriber.adapter.MyCouponListAdapter;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.VoucherInfo;
import com.welratec.subscriber.javabean.VoucherListResult;
import com.welratec.lib.log.Logger;
import com.welratec.subscriber.util.ApiUrls;
import com.welratec.subscriber.util.HttpCache;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.view.LoadStateView;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.util.ArrayList;
import java.util.List;

/****
 * @ClassName: MyCouponActivity
 * @Description: 优惠券列表界面
 * 
 ****/
public class MyCouponActivity extends BaseActivity {
	@Override
	protected String getPageName() {
		return TAG;
	}

	/**
	 * 下拉刷新listView */
	PullToRefreshListView pullToRefreshListView;
	/**
	 * 可刷新的listView */
	private ListView refreshableListView;
	/**
	 * 刷新控件 */
	private LoadStateView refreshLayout;
	/**
	 * 用户id */
	private String userId;

	/**
	 * 优惠券缓存 */
	HttpCache voucherCache;

	String cacheKey;

	private static final String TAG = "MyCouponActivity";

	/**
	 * 卡券信息 */
	private List<VoucherInfo> vouchers;
	/**
	 * 列表adapter */
	private MyCouponListAdapter couponAdapter;
	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mycoupon_main);
		initNaviBar(getString(R.string.my_ticket), null, false);
		initRefreshLayout();
		// loadUserId must come before initCache, whose cache key is built from userId.
		loadUserId();
		initCache();
		requestVouchers();

	}

	/**
	 * 初始化下拉刷新控件 */
	private void initRefreshLayout() {
		refreshLayout = (LoadStateView) findViewById(R.id.refreshLayout);
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pulltoRefreshListView);
		refreshLayout.setContentView(pullToRefreshListView);
		View emptyView = findViewById(R.id.emptyView);
		refreshLayout.setEmptyView(emptyView);
		refreshLayout.setReloadListener(new MyCouponRefreshListener(MyCouponActivity.this));
		initListView();
	}

	/**
	 * listView初始化 启用刷新 */
	private void initListView() {
		MyCouponPullRefreshListener refreshListener = new MyCouponPullRefreshListener(
				MyCouponActivity.this);
		// 启用刷新
		pullToRefreshListView.setOnRefreshListener(refreshListener);
		refreshableListView = pullToRefreshListView.getRefreshableView();
		refreshableListView.setDividerHeight(0);
		refreshableListView.setClipChildren(false);
		refreshableListView.setClipToPadding(false);
		// setPadding takes pixels, so this is 30 px of top padding; with clipToPadding off, rows
		// scroll into that padding instead of being cut at it.
		refreshableListView.setPadding(0, 30, 0, 0);
		vouchers = new ArrayList<VoucherInfo>();
		// The adapter holds the same list instance that showVouchers refills in place, so
		// notifyDataSetChanged is enough to redraw.
		couponAdapter = new MyCouponListAdapter(MyCouponActivity.this, vouchers);
		refreshableListView.setAdapter(couponAdapter);
	}

	/**
	 * 刷新列表数据
	 * 
	 * @param result
	 * @param status
	 */
	void showVouchers(List<VoucherInfo> result, RefreshResult status) {
		// The status argument is always replaced: a null result gives ERROR and keeps the old
		// rows, an empty list gives EMPTY, and anything else gives SUCCESS.
		if (result != null) {
			vouchers.clear();
			vouchers.addAll(result);
			if (vouchers.size() == 0) {
				status = RefreshResult.EMPTY;
			} else {
				status = RefreshResult.SUCCESS;
			}
		} else {
			status = RefreshResult.ERROR;
		}
		couponAdapter.notifyDataSetChanged();
		refreshLayout.setLoadState(status);
		Logger.getInstance().log(TAG, "fillData:status = " + status);
	}

	/**
	 * 加载用户id */
	private void loadUserId() {
		userId = app.getUserIdLocal();
	}

	/**
	 * 初始化优惠券缓存 */
	private void initCache() {
		voucherCache = HttpCache.getInstance(this, "vouchers",
				false);
		cacheKey = ApiUrls.getVoucherUrl(MyCouponActivity.this, userId);
	}

	final void requestVouchers() {
		refreshLayout.setLoadState(RefreshResult.LOADING);
		MyCouponListCallback voucherCallback = new MyCouponListCallback(this,
				VoucherListResult.class);
		// The version the cache stores for cacheKey is sent as eTag with the request.
		String eTag = ApiUrls
				.getCacheVersion(this, voucherCache, cacheKey);
		MainApplication.getDataManager().getVoucherList(this, app.getUserIdLocal(),
				false, eTag, voucherCallback);
	}

	/**
	 * 加载缓存的数据 */
	final void loadCachedVouchers() {
		// 加载缓存的数据
		VoucherListResult vouchersResult = voucherCache.readAs(cacheKey,
				VoucherListResult.class);
		List<VoucherInfo> cachedVouchers = vouchers;
		// With a cached result its card array is shown; a null card array reaches showVouchers and
		// gives ERROR.
		if (vouchersResult != null) {
			cachedVouchers = vouchersResult.getCardArray();
		}
		showVouchers(cachedVouchers, RefreshResult.SUCCESS);
		// The failure toast appears even when cached rows were shown.
		NotificationUtils.showToast(this, getString(R.string.load_data_failure));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.navi_back_click:
			finish();
			break;
		}
	}

}
