/*
 * Screen with only a layout and a navigation bar that carries the limit-buy detail title and a
 * strategy label on the right; getPageName returns null.
 */
package com.welratec.subscriber;

import android.os.Bundle;

public class LimitBuyDetailActivity extends BaseActivity {

	private static final String TAG = "LimitBuyDetailActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.limittimebuydetail_activity);
		initNaviBar(getString(R.string.limitbuydetail_title),
				getString(R.string.limitbuy_strategy), true);
	}

	@Override
	protected String getPageName() {
		return null;
	}
}
