/*
 * Shows the outcome screen after payment. It reads the order id from the Intent, puts the main
 * content into a loading state and asks the data manager for that order's pay status.
 * showOrderInfo fills in the order id, amount and pay method names and reveals the order panel.
 * The buttons lead home, to the order list, or to the dialer.
 */
package com.welratec.subscriber;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.OrderPayStatusResult;
import com.welratec.subscriber.pay.PayMethod;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.util.List;

public class PaySuccessActivity extends BaseActivity {

	private final static String TAG="PaySuccessActivity";

    public final static String EXTRA_ORDER_ID = "orderId";

	private LinearLayout orderInfoLayout;

    private String orderId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_success_main);

        super.initNaviBar(getString(R.string.pay_success), null, false);
        initLoadStateView(findViewById(R.id.maincontent), false);

		orderInfoLayout = (LinearLayout) findViewById(R.id.orderinfo_layout);
		// loadOrderId has to run first, because the status request sends orderId.
		loadOrderId();
        loadOrderStatus();
	}

    private void loadOrderId() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra(EXTRA_ORDER_ID);
    }

    /**
     * paymethod is a list of pay method codes, turned into display names by
     * PayMethod.getNamesByCodes.
     */
    void showOrderInfo(String amount, List<String> paymethod) {
        ((TextView) findViewById(R.id.orderId_tv)).setText(orderId);
        ((TextView) findViewById(R.id.amount_tv)).setText("¥ " + amount);
        ((TextView) findViewById(R.id.paymethod_tv)).setText(
                PayMethod.getNamesByCodes(paymethod));

        orderInfoLayout.setVisibility(View.VISIBLE);
    }

	@Override
	protected String getPageName() {
		return TAG;
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.home_btn:
			ActivityNavigator.openMainTab(PaySuccessActivity.this, MainActivity.TAB_HOME);
			break;
		case R.id.order_layout:
			// Opens the order list with 3 and also finishes this screen, which the home and dial
			// buttons do not.
			ActivityNavigator.openMyOrders(PaySuccessActivity.this, 3);
			finish();
			break;
		case R.id.dail_layout:
			String num = getString(R.string.custom_phone);
			// ACTION_DIAL only fills the number into the dialer; the user still has to place the
			// call.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
			startActivity(intent);
			break;
		default:
			break;
		}
	}

    private void loadOrderStatus() {
        setRefreshResult(RefreshResult.LOADING);
        PaySuccessStatusCallback callback = new PaySuccessStatusCallback(this, OrderPayStatusResult.class) ;
        MainApplication.getDataManager().getOrderPayStatus(this, orderId, callback);
    }
}
