/*
 * Lets the user pick a cancel reason for the order whose id comes in the "orderId" extra. Reasons
 * are read from the cancel_order_reasons string array, wrapped as CancelReason objects and listed
 * through CancelOrderAdapter. The nav bar's right button, shown with commit text, submits the
 * adapter's selected reason.
 */
package com.welratec.subscriber;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.welratec.subscriber.adapter.CancelOrderAdapter;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.BaseBean;
import com.welratec.subscriber.javabean.CancelReason;
import com.welratec.subscriber.util.NotificationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 取消订单
 * 
 */
public class CancelOrderActivity extends BaseActivity {
	private static final String TAG_CANCEL_ORDER = "CancelOrderActivity";
	private ListView reasonList;
	CancelOrderAdapter reasonAdapter;
	private String orderId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cancel_order_main);
		orderId=getIntent().getStringExtra("orderId");
		initNaviBar(getString(R.string.cancel_order), getString(R.string.commit), true);
		initViews();
	}

	private void initViews() {
		reasonList = (ListView) findViewById(R.id.cancel_listview);
        String[] reasons=getResources().getStringArray(R.array.cancel_order_reasons);
        List<CancelReason> cancelReasons=new ArrayList<CancelReason>();
        for (String reason:reasons){
            CancelReason cancelReason=new CancelReason(reason);
            cancelReasons.add(cancelReason);
        }
		reasonAdapter=new CancelOrderAdapter(this,cancelReasons);
		reasonList.setAdapter(reasonAdapter);
		// Item clicks go to CancelOrderItemClickListener, and the adapter's selected reason is
		// what the commit button reads.
		reasonList.setOnItemClickListener(new CancelOrderItemClickListener(this));
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.navi_back_click:
			finish();
			break;
		case R.id.navi_right_click:
			String reason=reasonAdapter.getSelectedReason();
			// Without a selected reason, a toast asks the user to choose one and no request is
			// sent.
			if(!TextUtils.isEmpty(reason)){
			   cancelOrder(reason);
			}else{
				NotificationUtils.showToast(this, getString(R.string.please_choose_cancel_reason));
			}
			
			break;
		default:
			break;
		}
	}

	@Override
	protected String getPageName() {
		return TAG_CANCEL_ORDER;
	}
	
	private void cancelOrder(String reason) {
		// The loading dialog is not cancelable. CancelOrderCallback gets the reply, parsed as
		// BaseBean.
		showLoading(null, false);
       CancelOrderCallback callback=new CancelOrderCallback(this, BaseBean.class);
       MainApplication.getDataManager().cancelOrder(this, orderId, reason, callback);
		
	}

}
