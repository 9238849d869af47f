/*
 * Shown after an order is submitted; it lists pay methods. onCreate sets a title bar with a
 * pay-order action, then binds the list, creates or refreshes the PayMethodAdapter and preselects
 * its first entry. It then attaches a global layout listener and an item click listener, each of
 * which receives this activity.
 */
package com.welratec.subscriber;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.welratec.subscriber.adapter.PayMethodAdapter;

/**
 * 提交订单成功
 */
public class OrderSubmitSuccessActivity extends BaseActivity {

    private static final String TAG = "OrderSubmitSuccessActivity";
    ListView payMethodListView;
    PayMethodAdapter payMethodAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_commit_success_main);
        setupTitleBar();
        setupListView();
    }

    private void setupListView() {
        payMethodListView = (ListView) findViewById(R.id.pay_method_listview);
        setupAdapter();
        payMethodListView.getViewTreeObserver().addOnGlobalLayoutListener(
                new OrderSubmitSuccessLayoutListener(this));
        payMethodListView.setOnItemClickListener(new OrderSubmitSuccessItemClickListener(this));
    }

    /**
     * The first call creates the adapter and attaches it to the list, and a later call only
     * notifies the existing adapter. Either way, position 0 is selected afterwards, so one method
     * is chosen before the user taps any, and the list's focus is turned off.
     */
    private void setupAdapter() {
        if (payMethodAdapter == null) {
            payMethodAdapter = new PayMethodAdapter(this);
            payMethodListView.setAdapter(payMethodAdapter);
        } else {
            payMethodAdapter.notifyDataSetChanged();
        }
        payMethodAdapter.setSelectedPosition(0);
        payMethodListView.setFocusable(false);
        payMethodListView.setFocusableInTouchMode(false);
    }

    private void setupTitleBar() {
        // Passes a right-side label and true, where the other pages here pass null and false.
        initNaviBar(getString(R.string.order_commit_success),
                getString(R.string.pay_order), true);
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

    @Override
    protected String getPageName() {
        return TAG;
    }
}
