/*
 * Shows the user's valid points and point records. onCreate sets a title bar whose right button
 * opens the points help page, prepares the RecyclerView with an empty PointRecordAdapter, and then
 * requests the points for the user id stored in AppPreferences. An accepted reply fills the points
 * text and replaces the adapter's records. A rejected reply does not change the screen, and this
 * class adds no handling for failed requests.
 */
package com.welratec.subscriber;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welratec.subscriber.ui.adapter.PointRecordAdapter;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.MyPointsResult;
import com.welratec.subscriber.javabean.PointRecords;
import com.welratec.subscriber.ui.widget.ListDividerDecoration;

import java.util.List;

public class MyIntegralActivity extends BaseActivity {
    private static final String TAG = "MyIntegralActivity";

    private TextView validPointsView;
    private RecyclerView recyclerView;
    private TextView pointsLabelView;
    private TextView hintView;

    private List<PointRecords> pointRecords;
    private PointRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_integral);
        initNaviBar(getString(R.string.my_integral), getString(R.string.integral_explain), true);

        initPointsView();
        loadPoints();
    }

    private void initPointsView() {
        validPointsView = (TextView) findViewById(R.id.value_integral);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The adapter is created once, so a second call reuses it together with its current
        // records.
        if (adapter == null) {
            adapter = new PointRecordAdapter(this);
        }
        recyclerView = (RecyclerView) findViewById(R.id.integral_recyc);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void loadPoints() {
        String userId = AppPreferences.getUserIdStored(this);
        DataRequestCallback callback = new DataRequestCallback<MyPointsResult>(MyPointsResult.class) {
            @Override
            public void onMySuccess(MyPointsResult result) {
                // Only an accepted reply reaches showPoints, so a rejected one leaves the initial
                // empty list and the layout's points text.
                if (result.isSuccess()) {
                    showPoints(result);
                }
            }
        };
        MainApplication.getDataManager().requestMyPoints(this, userId, callback);
    }

    private void showPoints(MyPointsResult result) {
        // A null or empty points value keeps whatever text the view already has. A null record
        // list keeps the adapter's current records.
        if (result.getValidPoints() != null && !"".equals(result.getValidPoints())) {
            validPointsView.setText(result.getValidPoints());
        }
        if (result.getPointRecords() != null) {
            adapter.setRecords(result.getPointRecords());
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // The right button, labelled with the points explanation text, opens the help page
            // through ActivityNavigator.
            case R.id.navi_right_click:
                ActivityNavigator.openIntegralHelp(this);
                break;

            default:
                break;
        }
    }

    @Override
    protected String getPageName() {
        return TAG;
    }
}
