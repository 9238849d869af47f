/*
 * Shows the account balance and a list of account details. onCreateView builds the views, attaches
 * the list header, wires up refresh and reload, and then calls loadData. loadData asks for the
 * details using the local user id. AccountDetailCallback writes the reply back through
 * pullToRefreshListView, loadStateView and showAccountDetail.
 */
package com.welratec.subscriber.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welratec.subscriber.R;
import com.welratec.subscriber.adapter.AccountInfoAdapter;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.AccountDetailInfo;
import com.welratec.subscriber.javabean.AccountDetailResult;
import com.welratec.lib.common.TextViewUtils;
import com.welratec.subscriber.view.LoadStateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的账户信息
 */
public class MyAccountInfoFragment extends NaviFragment {

	private static final String TAG = "MyAccountInfoFragment";

	private MainApplication application;

	private TextView moneyText;

	PullToRefreshListView pullToRefreshListView;

	private ListView listView;

	View headView;

	private TextView headMoneyText;

	private AccountInfoAdapter adapter;

	private List<AccountDetailInfo> accountDetails;
	LoadStateView loadStateView;
	View accountView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// application is set here because loadData reads it, and loadData first runs from
		// onCreateView, which comes after onCreate.
		application = (MainApplication) getActivity().getApplication();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.my_account_info_main,null);
		accountView = view.findViewById(R.id.myacount_view);
		// The balance appears in two places: this view and headMoneyText in the list header.
		moneyText = (TextView) accountView.findViewById(R.id.spider_money_text);
		pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.listview);
		initViews(view);
		setupList();
		setupRefresh();
		// This must come last: the callback uses pullToRefreshListView and loadStateView, and
		// showAccountDetail uses the adapter and list that setupList creates.
		loadData();
		return view;
	}

	private void initViews(View view) {
		loadStateView = (LoadStateView) view.findViewById(R.id.accountinfo_loadStateView);
		View content = view.findViewById(R.id.accountinfo_content);
		loadStateView.setContentView(content);
		loadStateView.setKeepContentVisible(true);
		loadStateView.setReloadListener(new AccountReloadListener(this));
	}

	private void setupList() {
		// The adapter holds this same list, so showAccountDetail changes it in place and then
		// notifies the adapter.
		accountDetails = new ArrayList<>();
		adapter = new AccountInfoAdapter(getActivity(), accountDetails);
		headView = LayoutInflater.from(getActivity()).inflate(R.layout.myacount_headview, null);
		headMoneyText = (TextView) headView.findViewById(R.id.spider_money_text);
		listView = pullToRefreshListView.getRefreshableView();
		// The header is added before setAdapter, which older ListView versions require. Header
		// rows are not entries of accountDetails.
		listView.addHeaderView(headView);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new AccountScrollListener(this));
	}

 	private void setMoneyText(String text) {
		// A null or empty amount leaves both balance texts as they were.
		if (!TextUtils.isEmpty(text)) {
			TextViewUtils.setTextOrEmpty(moneyText, text);
			TextViewUtils.setTextOrEmpty(headMoneyText, text);
		}
	}

	final void showAccountDetail(String money, List<AccountDetailInfo> details) {
		setMoneyText(money);
		// Null details keep the current rows, while an empty list clears them.
		if (details != null) {
			accountDetails.clear();
			accountDetails.addAll(details);
			adapter.notifyDataSetChanged();
		}
	}

	private void setupRefresh() {
		pullToRefreshListView.setOnRefreshListener(new AccountRefreshListener(this));
	}

	final void loadData() {
		String userId = application.getUserIdLocal();
		// A new callback is made for each request, and each callback holds this fragment.
		AccountDetailCallback callback = new AccountDetailCallback(this, AccountDetailResult.class);
		MainApplication.getDataManager().getAccountDetail(getActivity(), userId, callback);
	}
}
