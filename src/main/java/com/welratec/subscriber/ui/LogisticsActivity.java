/*
 * Lists shipping progress for one order detail. start() puts the order id, the detail id and the
 * first paper's start and end dates into the intent. onCreate builds a LogisticsAdapter from those
 * dates, requests the ship list off the main thread, and hands the returned periods to the adapter
 * on the main thread.
 */
package com.welratec.subscriber.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.welratec.lib.common.ToastUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.entity.LogisticsResult;
import com.welratec.subscriber.entity.PaperInfo;
import com.welratec.subscriber.params.ApiCallback;
import com.welratec.subscriber.params.ApiRequests;
import com.welratec.subscriber.ui.adapter.LogisticsAdapter;

import java.util.List;

/**
 * 物流信息：按订单明细列出各期的运单号、快递公司和物流进度。
 */
public class LogisticsActivity extends BaseActivity {
    /**
     * Intent extra keys shared by start() and onCreate, so both sides read and write the same
     * names.
     */
    private static final String EXTRA_ORDER_ID = "orderId";
    private static final String EXTRA_DETAIL_ID = "orderDetailId";
    private static final String EXTRA_START = "startDate";
    private static final String EXTRA_END = "endDate";

    ViewPager viewPager;
    RecyclerView recycler;

    public static void start(Context context, String orderId, String orderDetailId, List<PaperInfo> papers) {
        Intent intent = new Intent(context, LogisticsActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        intent.putExtra(EXTRA_DETAIL_ID, orderDetailId);
        // Only the first paper's dates are sent. With a null or empty list the date extras are
        // absent, and onCreate falls back to empty strings.
        if (papers != null && papers.size() > 0) {
            intent.putExtra(EXTRA_START, papers.get(0).getStartDate());
            intent.putExtra(EXTRA_END, papers.get(0).getEndDate());
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        setNaviTitle("物流信息");
        Intent intent = getIntent();
        String from = intent.getStringExtra(EXTRA_START);
        String to = intent.getStringExtra(EXTRA_END);
        // Null dates become "", so the adapter is always built with non-null strings.
        final LogisticsAdapter adapter = new LogisticsAdapter(this, from == null ? "" : from, to == null ? "" : to);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // The request carries the stored user id and the two ids from the intent. subscribeOn runs
        // it on the io scheduler, observeOn delivers the callbacks on the main thread where the
        // adapter may be changed, and addSubscription registers it with the base activity.
        addSubscription(apiService.getShipList(ApiRequests.buildOrderDetailIdParams(AppPreferences.getUserIdStored(this),
                intent.getStringExtra(EXTRA_ORDER_ID), intent.getStringExtra(EXTRA_DETAIL_ID)))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<LogisticsResult>() {
                    @Override
                    public void onSuccess(String tag, LogisticsResult result) {
                        // A null periods list leaves the adapter's list unchanged.
                        if (result.getPeriods() != null) {
                            adapter.setLogisticsList(result.getPeriods());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(String tag, String message) {
                        // The failure message from ApiCallback is shown as a toast, and the list
                        // stays as it was.
                        ToastUtils.show(LogisticsActivity.this, message);
                    }
                }));
    }
}
