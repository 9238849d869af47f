/*
 * Lists the signed-in user's delivery addresses in a pull-to-refresh list and lets the user add
 * one, edit one or make one the default. When started with isChoose true, tapping an address
 * returns it to the caller under EXTRA_CHOSEN_ADDR instead. The adapter reads the shared addresses
 * list, which loadAddresses refills from the server through showAddresses. Adding and editing open
 * the edit screen with REQUEST_CODE_ADDRESS, and a RESULT_OK from that screen reloads the list.
 * Setting a default first requires a zip code on the address, and sends the user to edit the
 * address otherwise.
 */
package com.welratec.subscriber;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.welratec.subscriber.adapter.DeliveryListAdapter;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.javabean.AddressInfo;
import com.welratec.subscriber.javabean.AddressesResult;
import com.welratec.subscriber.javabean.BaseBean;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import android.widget.ListView;
import com.welratec.subscriber.view.LoadMoreListView;
import com.welratec.subscriber.view.LoadStateView;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName DeliveryAddressActivity
 * @Description 配送地址界面
 * 
 */
public class DeliveryAddressActivity extends BaseActivity implements DeliveryListAdapter.SelectListener,
		DeliveryListAdapter.ActionListener {
	public static final String EXTRA_CHOSEN_ADDR = "chosen_addr";
	public static final String EXTRA_IS_CHOOSE = "isChoose";

	private static final String TAG = DeliveryAddressActivity.class.getSimpleName();
	private static final int REQUEST_CODE_ADDRESS = 101;

	private RelativeLayout rightButtonLayout;
	LoadMoreListView listView;

	private DeliveryListAdapter adapter;
	private List<AddressInfo> addresses;

	private boolean isChoose;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app.requireLogin(this, -1, true);
		setContentView(R.layout.delivery_main);
		Intent intent = getIntent();
		isChoose = intent.getBooleanExtra(EXTRA_IS_CHOOSE, false);
		initTitle();
		listView = (LoadMoreListView) findViewById(R.id.listview);
		initList();
		initContent();

		loadAddresses();
	}

	private void initList() {
		View emptyView = findViewById(R.id.empty_view);
		listView.setEmptyView(emptyView);
		listView.setOnRefreshListener(new DeliveryAddressRefreshListener(this));

		// The adapter wraps this same list object, so showAddresses changes its contents in place
		// instead of replacing it.
		addresses = new ArrayList<AddressInfo>();
		listView.setLoading(true);

		adapter = new DeliveryListAdapter(this, addresses);
		listView.setAdapter(adapter);
		adapter.setActionListener(this);
		adapter.setSelectListener(this);
	}

	private void initContent() {
		View addressContent = findViewById(R.id.address_content);
		initLoadStateView(addressContent, false);
		setLoadStateListener(new DeliveryAddressRetryListener(this));
	}

	private void showAddresses(List<AddressInfo> addressInfos) {
		// A null input leaves the list empty after the clear; the adapter is notified in every
		// case.
		if (addresses != null)
			addresses.clear();
		if (addressInfos != null)
			addresses.addAll(addressInfos);
		adapter.notifyDataSetChanged();
	}

	private void initTitle() {
		initNaviBar(getString(R.string.delivery), getString(R.string.navi_add), true);
	}

	/**
	 * 加载配送地址
	 * 
	 * @return void
	 */
	final void loadAddresses() {
		// The state starts as LOADING, and the callback moves it to SUCCESS or ERROR.
		setRefreshResult(RefreshResult.LOADING);
		String userId = app.getUserIdLocal();
		JsonResponseHandler<AddressesResult> addressesCallback = new JsonResponseHandler<AddressesResult>(AddressesResult.class) {

			@Override
			public void handleParseError(int statusCode, Throwable error) {
				listView.onRefreshComplete();
				listView.hideFooter();
				setRefreshResult(RefreshResult.ERROR);

			}

			@Override
			public void handleParsed(int statusCode, AddressesResult data) {
				listView.onRefreshComplete();
				// A null result or a null address list keeps the old rows, but the load is still
				// marked finished and successful.
				if (data != null) {
					List<AddressInfo> addressInfos = data.getAddressList();
					if (addressInfos != null) {
						showAddresses(addressInfos);
					}
				}
				listView.setFinish(true);
				setRefreshResult(RefreshResult.SUCCESS);

			}
		};

		app.getDataManager().getAddresses(this, userId, "0", addressesCallback);
	}

	/**
	 * A null address or one with an empty zip code opens the edit screen for that address, shows a
	 * toast and returns false, so the caller stops.
	 */
	private boolean validateZip(AddressInfo info) {
		boolean valid;

		if (info != null && !TextUtils.isEmpty(info.getZip()))
			valid = true;
		else
			valid = false;

		if (!valid) {
			ActivityNavigator.openEditAddress(this, false, info, REQUEST_CODE_ADDRESS);
			NotificationUtils.showToast(this, "请先填写邮编");
		}

		return valid;
	}

	private void setDefaultAddress(int position) {
		AddressInfo addressInfo = addresses.get(position);
		if (!validateZip(addressInfo))
			return;

		// The user id and default flag are set on the in-memory entry before the update is sent.
		// The server reply is handled by AddressModifyCallback.
		addressInfo.setUserId(app.getUserIdLocal());
		addressInfo.setIsDefault("0");

		AddressModifyCallback setDefaultCallback = new AddressModifyCallback(this, BaseBean.class);

		app.getDataManager().updateAddress(this, addressInfo, setDefaultCallback);

	}

	private void moveToTop(int position) {
		AddressInfo address = addresses.remove(position);
		addresses.add(0, address);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.navi_back_click:
				finish();
				break;
			case R.id.navi_right_click:
				ActivityNavigator.openEditAddress(this, true, null, REQUEST_CODE_ADDRESS);
				break;
		}
	}

	@Override
	protected String getPageName() {
		return TAG;
	}

	@Override
	public void onEdit(int position) {
		ActivityNavigator.openEditAddress(this, false, addresses.get(position), REQUEST_CODE_ADDRESS);
	}

	@Override
	public void onSetDefault(int position) {
		setDefaultAddress(position);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK from the add or edit screen reloads the list; a cancelled edit leaves
		// it unchanged.
		if (requestCode == REQUEST_CODE_ADDRESS && resultCode == RESULT_OK)
			loadAddresses();
	}

	@Override
	public void onSelect(AddressInfo info) {
		// Outside choose mode, a tap on an address does nothing here; it returns an address to the
		// caller only when the screen was opened for choosing.
		if (!isChoose)
			return;
		Intent data = new Intent();
		data.putExtra(EXTRA_CHOSEN_ADDR, info);
		setResult(RESULT_OK, data);
		finish();

	}

}
