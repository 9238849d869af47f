/*
 * Keeps the selected status tab in currentTab and drives one MyOrderPageFragment from it. The
 * starting tab comes from the orderType extra on both first launch and onNewIntent. switchTab
 * calls the fragment's reload only when the index changes. Activity results received here are
 * passed on to the fragment.
 */
package com.welratec.subscriber;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welratec.subscriber.fragment.MyOrderPageFragment;
import com.welratec.lib.log.Logger;
import com.welratec.subscriber.view.CustomTabHost;

/**
 * Order list with five status tabs that share one MyOrderPageFragment. The tab index is also the
 * order type passed to the fragment.
 */
public class MyOrderActivity extends BaseActivity {

	public static final String ORDER_TYPE_EXTRA = "orderType";

	private static final String TAG = "MyOrderActivity";

	CustomTabHost tabHost;
	private int currentTab;
	private MyOrderPageFragment orderFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_order_main);
		// A missing extra gives 0, which is the first tab.
		currentTab = getIntent().getIntExtra(ORDER_TYPE_EXTRA, 0);
		Logger.getInstance().log(TAG, "MyOrderActivity:currentTab=" + currentTab);
		initViews();
	}

	private void initViews() {
		initNaviBar(getString(R.string.my_order), null, false);
		initTabs();
		// initTabs runs before initFragment, so orderFragment is only reached through tab changes
		// made after setup.
		initFragment();
	}

	private void initTabs() {
		tabHost = (CustomTabHost) findViewById(R.id.tabhost);
		tabHost.addTab(CustomTabHost.newTab(
				getString(R.string.total_order),
				R.drawable.list_tab_btn_all_nor,
				R.drawable.list_tab_btn_all_cel));
		tabHost.addTab(CustomTabHost.newTab(
				getString(R.string.wait_pay),
				R.drawable.list_tab_btn_obligation_nor,
				R.drawable.list_tab_btn_obligation_sel));
		tabHost.addTab(CustomTabHost.newTab(
				getString(R.string.part_pay),
				R.drawable.list_tab_btn_payment_nor,
				R.drawable.list_tab_btn_payment_sel));
		tabHost.addTab(CustomTabHost.newTab(
				getString(R.string.has_pay),
				R.drawable.list_tab_btn_pay_nor,
				R.drawable.list_tab_btn_pay_cel));
		tabHost.addTab(CustomTabHost.newTab(
				getString(R.string.has_cancel),
				R.drawable.list_tab_btn_cancel_nor,
				R.drawable.list_tab_btn_cancel_cel));
		// The starting tab is selected before the listener is attached, so it does not go through
		// switchTab. The fragment gets the same index from newInstance instead.
		tabHost.selectTab(currentTab);
		tabHost.setOnTabSelectedListener(new CustomTabHost.OnTabSelectedListener() {
			@Override
			public void onTabSelected(int currentPage) {
				switchTab(currentPage);
			}
		});
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// When the activity is reused, the new extra picks the tab. For example, orderType 3 with
		// currentTab 0 selects the fourth tab and calls reload(3). A missing extra means 0.
		int orderType = intent.getIntExtra(ORDER_TYPE_EXTRA, 0);
		tabHost.selectTab(orderType);
		switchTab(orderType);
	}

	final void switchTab(int orderType) {
		// Selecting the tab that is already current does not call reload.
		if (currentTab != orderType) {
			currentTab = orderType;
			orderFragment.reload(currentTab);
		}
	}

	private void initFragment() {
		orderFragment = MyOrderPageFragment.newInstance(currentTab);
		// commit only schedules the add. The page listener is set on the instance right after,
		// before the transaction runs.
		getSupportFragmentManager().beginTransaction()
				.add(R.id.content, orderFragment)
				.commit();
		// While the fragment loads a page, the tabs take no clicks.
		orderFragment.setOrderPageListener(new MyOrderLoadingListener(this));
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
			case R.id.navi_back_click:
				finish();
				break;

			default:
				break;
		}
	}

	@Override
	protected String getPageName() {
		return TAG;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The fragment receives every result this activity gets, after the base handling.
		orderFragment.onActivityResult(requestCode, resultCode, data);
	}

}
