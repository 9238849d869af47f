/*
 * Lists shops near the stored location that can deliver a given paper, and opens that paper's
 * detail for a tapped shop. onCreate reads the paper id and wires the list. It then builds the
 * location part of the request from preferences and loads the shops once. The loaded list is also
 * kept in stores, so a row position can be mapped back to its shop.
 */
package com.welratec.subscriber.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.welratec.lib.common.ToastUtils;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.entity.LocationAddress;
import com.welratec.subscriber.entity.NearByStoreResult;
import com.welratec.subscriber.entity.NearyStoreInfo;
import com.welratec.subscriber.params.ApiCallback;
import com.welratec.subscriber.params.ApiRequests;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.ui.adapter.DeliveryStoreListAdpater;

import java.util.List;

/**
 * 配送门店：列出附近能配送这份报刊的店铺，点选一家即看该店的这份报刊。
 */
public class DeliveryStoreActivity extends HideTopActivity {
    private static final String EXTRA_PAPER_ID = "paperId";
    private static final String EXTRA_STORE_ID = "storeId";
    private static final String EXTRA_STORE_NAME = "storeName";

    private DeliveryStoreListAdpater adapter;
    private String paperId;
    /**
     * Null until the shop list loads; a row click reads it by position.
     */
    private List<NearyStoreInfo> stores;

    public static void start(Activity activity, String paperId, String storeId, String storeName) {
        Intent intent = new Intent(activity, DeliveryStoreActivity.class);
        intent.putExtra(EXTRA_PAPER_ID, paperId);
        intent.putExtra(EXTRA_STORE_ID, storeId);
        intent.putExtra(EXTRA_STORE_NAME, storeName);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paperId = getIntent().getStringExtra(EXTRA_PAPER_ID);
        adapter = new DeliveryStoreListAdpater(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes stores, the same list that was handed to the adapter.
                NearyStoreInfo store = stores.get(position);
                ActivityNavigator.openPressDetail(DeliveryStoreActivity.this, paperId, store.getStoreId(), 7);
            }
        });
        LocationAddress location = AppPreferences.getInstance(this).getLocation();
        // Without a stored location, longitude and latitude are sent as empty strings. A missing
        // province or city is also sent as empty.
        String lon = location != null ? String.valueOf(location.longtitude) : "";
        String lat = location != null ? String.valueOf(location.latitiude) : "";
        String province = location != null && location.province != null ? location.province : "";
        String city = location != null && location.city != null ? location.city : "";
        addSubscription(apiService.getSupplierList(ApiRequests.buildPaperListParams(paperId, lon, lat, province, city,
                "20", "1", "", ""))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<NearByStoreResult>() {
                    @Override
                    public void onSuccess(String tag, NearByStoreResult result) {
                        // Kept here as well as in the adapter, so click positions map to the same
                        // shops.
                        stores = result.getShops();
                        adapter.updateStores(stores, false);
                    }

                    @Override
                    public void onFailure(String tag, String message) {
                        ToastUtils.show(DeliveryStoreActivity.this, message);
                    }
                }));
    }
}
