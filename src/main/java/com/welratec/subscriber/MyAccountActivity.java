/*
 * Wallet screen with two tabs, account info and charge, over one content container. onCreate adds
 * the info fragment and makes it current; tab changes go to MyAccountTabListener, and showFragment
 * hides the current fragment and shows or adds another. A successful payment result for
 * REQUEST_CODE_PAY, or an intent flagged with CHARGE_SUCCESS_EXTRA, leads to notifyChargeSuccess,
 * which opens the success screen with amount and closes this one.
 */
package com.welratec.subscriber;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.fragment.MyAccountInfoFragment;
import com.welratec.subscriber.fragment.AccountChargeFragment;
import com.welratec.subscriber.pay.AlipayResult;
import com.welratec.subscriber.view.CustomTabHost;

/****
 * 
 * @ClassName: MyAccountActivity
 * @Description: 我的钱包
 * 
 ****/
public class MyAccountActivity extends BaseActivity {

	@Override
	protected String getPageName() {
		return TAG;
	}

	private static final String TAG = "MyAccountActivity";
	/**
	 * Indices follow the addTab order in initTabs: info first, charge second.
	 */
	static final int TAB_INFO = 0;
	private static final int TAB_CHARGE = 1;

	public static final int REQUEST_CODE_PAY = 30001;
	public static final String CHARGE_SUCCESS_EXTRA = "charg_succ";

	/** 当前充值的金额 */
	public float amount;

	private CustomTabHost tabHost;
	/** 显示充值中心 */
	AccountChargeFragment chargeFragment;
	/** 显示账户信息 */
	MyAccountInfoFragment accountInfoFragment;

	private Fragment currentFragment;

	private int currentTabIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_account_main);
		initNaviBar(getString(R.string.my_spider_money_account), null, false);
		initTabs();
		accountInfoFragment = new MyAccountInfoFragment();
		currentFragment = accountInfoFragment;
		getSupportFragmentManager().beginTransaction()
				.add(R.id.content, accountInfoFragment).commit();

	}

	/** 初始化tab */
	private void initTabs() {
		tabHost = (CustomTabHost) findViewById(R.id.tabhost);
		tabHost.addTab(CustomTabHost.newTab(getString(R.string.account_info)));
		tabHost.addTab(CustomTabHost.newTab(getString(R.string.account_charge)));
		tabHost.setOnTabSelectedListener(new MyAccountTabListener(
				MyAccountActivity.this));
	}

	/** 显示fragment */
	void showFragment(Fragment fragment) {
		// A null fragment is ignored, and currentFragment stays as it is.
		if (fragment != null) {
			FragmentTransaction transaction = getSupportFragmentManager()
					.beginTransaction();
			if (fragment.isAdded()) {
				transaction.hide(currentFragment);
				transaction.show(fragment);
			} else {
				transaction.hide(currentFragment);
				transaction.add(R.id.content, fragment);
			}
			transaction.commit();
			currentFragment = fragment;
		}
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

	/** 点击充值显示充值中心 */
	public void setTabHostVisible(boolean visible) {
		// Passing true hides the tab host (GONE), and passing false shows it.
		tabHost.setVisibility(visible ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE_PAY) {
			if (data != null) {
				// Only a non-null result whose resultStatus AlipayResult judges successful counts;
				// any other status does nothing.
				String result = data.getStringExtra("resultStatus");
				boolean isSuccess = AlipayResult.isSuccess(result);
				if (isSuccess) {
					notifyChargeSuccess();
				}
			}
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			if (intent.getBooleanExtra(CHARGE_SUCCESS_EXTRA, false)) {
				notifyChargeSuccess();
			}
		}
	}

	/** 充值成功 */
	public void notifyChargeSuccess() {
		// amount must be set before this runs, because it is passed to the success screen as is;
		// finish then removes the wallet screen.
		ActivityNavigator.openChargeSuccess(this, amount);
		finish();
	}
}
