/*
 * Lets the user choose a location. The stored current location shows at the top, and the stored
 * history loads asynchronously into a list. Choosing either the current location or a history row
 * goes through returnLocation. That method starts a history-add request, puts the chosen address
 * under RESULT_LOCATION, sets RESULT_OK and finishes. Callers open the screen with startForResult,
 * so the choice reaches their onActivityResult.
 */
package com.welratec.subscriber.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.entity.LocationAddress;
import com.welratec.subscriber.history.HistoryRxFacade;
import com.welratec.subscriber.ui.widget.SearchBar;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 切换定位：显示当前定位和历史定位地址，选中的地址作为结果（locResult）返回，并记入历史。
 */
public class ChangeLocationActivity extends BaseActivity {
    /**
     * Key for the caller's origin string in the starting intent.
     */
    private static final String EXTRA_FROM = "from";
    /**
     * Result key. The LocationAddress is put directly as an extra, so its type must be Parcelable
     * or Serializable.
     */
    public static final String RESULT_LOCATION = "locResult";

    ListView historyListView;
    ListView locationListView;
    TextView listing_city;
    View hot_city;
    SearchBar searchBar;
    View city_listing;
    ImageView navi_back_click;
    View layout_city;
    TextView fixed_location;
    View refresh_location;

    private ChangeLocationAdatper historyAdapter;
    /**
     * Last location read from preferences. It is null when none is stored, and then tapping the
     * current location returns nothing.
     */
    private LocationAddress currentLocation;

    public static void startForResult(Activity activity, int requestCode, String from) {
        Intent intent = new Intent(activity, ChangeLocationActivity.class);
        intent.putExtra(EXTRA_FROM, from);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_location);
        historyAdapter = new ChangeLocationAdatper();
        // The adapter starts with an empty list, so the history list is blank until the load
        // delivers.
        historyListView.setAdapter(historyAdapter);
        historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes the adapter's current address list directly.
                returnLocation(historyAdapter.addresses.get(position));
            }
        });
        showCurrentLocation();
        // onNext replaces the adapter's whole list. Errors are ignored, which leaves the list as
        // it was.
        addSubscription(HistoryRxFacade.loadLocationHistory(this, new Subscriber<List<LocationAddress>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<LocationAddress> addresses) {
                historyAdapter.addresses = addresses;
                historyAdapter.notifyDataSetChanged();
            }
        }));
    }

    private void showCurrentLocation() {
        currentLocation = AppPreferences.getInstance(this).getLocation();
        // Shows empty text when no location is stored.
        fixed_location.setText(currentLocation != null ? currentLocation.address : "");
    }

    private void returnLocation(final LocationAddress location) {
        // The history add is started and its results are ignored. The activity finishes right
        // after, without waiting for the add.
        addSubscription(HistoryRxFacade.addLocationHistory(this, location, new Subscriber<List<LocationAddress>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<LocationAddress> addresses) {
            }
        }));
        Intent data = new Intent();
        data.putExtra(RESULT_LOCATION, location);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * One click handler, split by view id: back finishes without a result, refresh re-reads the
     * stored location, and the current-location view returns that location.
     */
    void onCityRefresh(View view) {
        switch (view.getId()) {
            case R.id.navi_back_click:
                finish();
                break;
            case R.id.refresh_location_button:
                showCurrentLocation();
                break;
            case R.id.fixed_location_no:
                if (currentLocation != null) {
                    returnLocation(currentLocation);
                }
                break;
            default:
                break;
        }
    }

    class ChangeLocationAdatper extends BaseAdapter {
        /**
         * Replaced as a whole by the history load. It starts empty, so getCount is 0 until then.
         */
        List<LocationAddress> addresses = new ArrayList<LocationAddress>();

        @Override
        public int getCount() {
            return addresses.size();
        }

        @Override
        public Object getItem(int position) {
            return addresses.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row inflates its layout and stores a holder in its tag, and a recycled row
            // reads the holder back.
            if (convertView == null) {
                convertView = LayoutInflater.from(ChangeLocationActivity.this).inflate(R.layout.change_location_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.addressTxt.setText(addresses.get(position).address);
            return convertView;
        }

        class ViewHolder {
            TextView addressTxt;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
