/*
 * Displays one order list, chosen by an orderType argument, with paging, a load-state view and a
 * totals bar for checked orders. newInstance stores the type; onCreateView reads it and builds the
 * views and adapter. onActivityCreated opens the HttpCache and calls reload, which resets paging
 * and posts a RefreshRunnable that calls requestOrders(false) after 200 ms. Responses arrive in
 * OrderListCallback, which calls showFirstPage or appendPage. OrderListScrollListener adds a
 * ListFooterView at the list end, and the fragment's onLoad then requests the next page. The
 * package-private fields are read and written by these helper classes.
 */
package com.welratec.subscriber.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.welratec.subscriber.OrderDetailActivity;
import com.welratec.subscriber.R;
import com.welratec.subscriber.adapter.OrderListAdapter;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.OrderInfo;
import com.welratec.subscriber.javabean.OrderListResult;
import com.welratec.subscriber.javabean.PageInfo;
import com.welratec.subscriber.javabean.PaperInfo;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.ApiUrls;
import com.welratec.subscriber.util.HttpCache;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.subscriber.view.ListFooterView;
import com.welratec.subscriber.view.LoadStateView;
import com.welratec.subscriber.view.LoadStateView;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.util.ArrayList;
import java.util.List;

/**
 * @todo 订单分页fragment
 */
public class MyOrderPageFragment extends NaviFragment implements OrderListAdapter.OnOrderItemChangeListener, ListFooterView.OnLoadListener {

	public static final String ARG_TYPE = "type";
	private static final String TAG = "MyOrderPageFragment";
	public static final int REQUEST_CANCEL = 101;
	public static final int REQUEST_PAY = 102;
	/**
	 * Set from the arguments in onCreateView and replaced by reload; it selects both the adapter
	 * mode and the request URL.
	 */
	int orderType;
	ListView listView;
	private LoadStateView loadStateView;
	OrderListAdapter adapter;
	private List<OrderInfo> orders;
	private TextView itemCountText, totalPriceText;
	private View opBar;
	HttpCache cache;
	/**
	 * Written by OrderListScrollListener.onScroll. lastVisibleItem is one past the last visible
	 * row, and totalItemCount counts header and footer rows too.
	 */
	int lastVisibleItem, totalItemCount;
	private LoadStateView refreshLayout;
	private OrderPageListener listener;
	private View refreshContent;

	public static MyOrderPageFragment newInstance(int orderType) {
		MyOrderPageFragment fragment = new MyOrderPageFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_TYPE, orderType);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Needs the fragment to be created through newInstance, since getArguments() is
		// dereferenced without a check.
		orderType = getArguments().getInt(ARG_TYPE);
		LogManager.getInstance().debug(TAG, "orderType = " + orderType);
		View rootView = inflater.inflate(R.layout.order_fragment_main, null);
		opBar = rootView.findViewById(R.id.op_bar);
		loadStateView = (LoadStateView) rootView.findViewById(R.id.loadStateView);
		listView = (ListView) rootView.findViewById(R.id.list);
		itemCountText = (TextView) rootView.findViewById(R.id.item_count_text);
		totalPriceText = (TextView) rootView.findViewById(R.id.total_price_text);
		initViews(rootView);
		initAdapter();
		return rootView;
	}

	private void initCache() {
		cache = HttpCache.getInstance(getActivity(), "orders", false);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The cache must exist before reload, because requestOrders and OrderListCallback both use
		// it.
		initCache();
		reload(orderType);
	}

	public void setOrderPageListener(OrderPageListener listener) {
		this.listener = listener;
	}

	private void initViews(View rootView) {
		loadStateView.setReloadListener(new LoadStateReloadListener(this));
		refreshContent = rootView.findViewById(R.id.refresh_content);
		loadStateView.setContentView(refreshContent);
		loadStateView.setEmptyView(rootView.findViewById(R.id.empty_layout));
	}

	private void initAdapter() {
		orders = new ArrayList<OrderInfo>();
		adapter = new OrderListAdapter(getActivity(), orders, orderType);
		adapter.setOrderItemChangeListener(this);
		// Guards against adding a second header if the view hierarchy is built again on the same
		// ListView.
		if (listView.getHeaderViewsCount() == 0) {
			View header = LayoutInflater.from(getActivity()).inflate(R.layout.orderlist_header, null);
			listView.addHeaderView(header);
		}
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new OrderListScrollListener(this));
	}

	/**
	 * Clears and refills the same list object that was passed to the adapter, so the adapter sees
	 * the new orders without being replaced. A null list leaves it empty.
	 */
	final void showFirstPage(List<OrderInfo> orders, RefreshResult result) {
		if (this.orders != null) {
			this.orders.clear();
		} else {
			this.orders = new ArrayList<OrderInfo>();
		}
		if (orders != null) {
			this.orders.addAll(orders);
		}
		this.adapter.updateCheckArray();
		this.adapter.notifyDataSetChanged();
		if (this.listener != null) {
			this.listener.onPageShown();
		}
		// OrderListCallback passes EMPTY, SUCCESS or ERROR here for a first-page request.
		loadStateView.setLoadState(result);
	}

	/**
	 * The last page appended successfully. It is 1 after a reload, and a load-more request asks
	 * for pageNumber + 1: after page one it requests page 2, and only a SUCCESS moves pageNumber
	 * to 2.
	 */
	private int pageNumber = 1;;
	private Handler handler = new Handler();
	ListFooterView loadMoreFooter;
	/**
	 * Set on NO_MORE so the scroll listener stops re-adding the footer; only reload clears it.
	 */
	boolean noMoreData;

	final void appendPage(List<OrderInfo> orders, RefreshResult result) {
		if (this.orders == null) {
			this.orders = new ArrayList<OrderInfo>();
		}
		if (orders != null) {
			this.orders.addAll(orders);
		}
		this.adapter.updateCheckArray();
		this.adapter.notifyDataSetChanged();
		// On ERROR, pageNumber is left unchanged, so the next load-more asks for the same page
		// again.
		switch (result) {
		case SUCCESS:
			pageNumber++;
			break;
		case ERROR:
			break;
		case NO_MORE:
			NotificationUtils.showToast(getActivity(), getString(R.string.no_more_data));
			noMoreData = true;
			if (listView.getFooterViewsCount() > 0) {
				listView.removeFooterView(loadMoreFooter);
			}
			break;
		default:
			break;
		}

		// loadMoreFooter exists here because appendPage runs only for load-more requests, and
		// those start from the footer that the scroll listener creates.
		loadMoreFooter.onRefreshComplete(result);
		LogManager.getInstance().debug(TAG, result.toString());
	}

	public void reload(int newOrderType) {
		LogManager.getInstance().debug(TAG, "update:" + newOrderType);
		if (loadMoreFooter != null) {
			loadMoreFooter.reset();
		}
		pageNumber = 1;
		noMoreData = false;
		orderType = newOrderType;
		loadStateView.setLoadState(RefreshResult.LOADING);
		setOpBarVisible(false);
		// The list is emptied in place before the new adapter is built on it, so stale orders
		// never show under the new type.
		orders.clear();
		adapter = new OrderListAdapter(getActivity(), orders, newOrderType);
		adapter.setOrderItemChangeListener(this);
		listView.setAdapter(adapter);
		// Removing the footer lets the scroll listener add it again once the new first page is
		// scrolled to its end.
		if (listView.getFooterViewsCount() > 0) {
			listView.removeFooterView(loadMoreFooter);
		}
		adapter.notifyDataSetChanged();
		if (listener != null) {
			listener.onPageReset();
		}
		// Each call posts its own runnable, so two reloads within 200 ms send two first-page
		// requests.
		handler.postDelayed(new RefreshRunnable(this), 200);
	}

	private String userId;

	void requestOrders(boolean loadMore) {
		userId = MainApplication.getInstance().getUserIdLocal();
		int pageIndex = 1;
		if (loadMore) {
			// A load-more asks for the page after the last successful one; any other request asks
			// for page 1.
			pageIndex = pageNumber + 1;
		}

		final PageInfo pageInfo = new PageInfo(pageIndex);
		// The request URL doubles as the cache key, so each type, user and page has its own cache
		// entry.
		String cacheKey = ApiUrls.getOrderUrl(getActivity(), orderType, userId, pageInfo);
		ApiUrls.getCacheVersion(getActivity(), cache, cacheKey);
		OrderListCallback callback = new OrderListCallback(this, OrderListResult.class, loadMore, cacheKey);
		MainApplication.getDataManager().getOrderList(getActivity(), orderType, userId, pageInfo, callback);
	}

	/**
	 * Builds ten sample orders whose ids and titles combine pageNumber with the index. For
	 * example, pageNumber 1 and i 2 give id "3", because the int addition happens before the
	 * string concatenation, and title "title21".
	 */
	private List<OrderInfo> createMockOrders() {
		List<OrderInfo> orders = new ArrayList<OrderInfo>();
		for (int i = 0; i < 10; i++) {
			OrderInfo info = new OrderInfo();
			info.setAmount(1.0);
			info.setPayStatus("1");
			info.setOrderid(pageNumber + i + "");
			PaperInfo paperInfo = new PaperInfo();
			paperInfo.setTitle("title" + i + pageNumber);
			List<PaperInfo> paperInfos = new ArrayList<PaperInfo>();
			paperInfos.add(paperInfo);
			info.setPaperInfo(paperInfos);
			orders.add(info);
		}
		return orders;
	}

	private void setOpBarVisible(boolean visible) {
		opBar.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Shows the payable sum of the checked orders and how many are checked; null positions show 0
	 * items.
	 */
	private void updateTotals(List<Integer> positions) {
		double totalAmount = sumSelectedAmount(positions);
		String totalText = AmountFormatter.formatAmount(totalAmount);
		totalPriceText.setText(totalText);
		int count = positions != null ? positions.size() : 0;
		itemCountText.setText(count + "");
	}

	private double sumSelectedAmount(List<Integer> positions) {
		double total = 0;
		if (positions != null) {
			for (int position : positions) {
				OrderInfo orderInfo = orders.get(position);
				total += getPayableAmount(orderInfo);
			}
		}
		return total;
	}

	private double getPayableAmount(OrderInfo orderInfo) {
		// Payable means amount minus the part already paid, so 10.0 with 3.5 paid gives 6.5. A
		// null order adds 0.
		return orderInfo != null ? orderInfo.getAmount() - orderInfo.getPayed() : 0;
	}

	@Override
	public void onCheckedPositionsChanged(List<Integer> checkedPositions) {
		updateTotals(checkedPositions);
	}

	@Override
	public void onItemCancelClicked(int position) {
		// Cleared so that, after the cancel screen, the list reloads only through onActivityResult
		// and only on RESULT_OK.
		needRefresh = false;
		OrderInfo info = orders.get(position);
		ActivityNavigator.openCancelOrderForResult(getActivity(), info.getOrderid(), REQUEST_CANCEL);
	}

	@Override
	public void onItemPayClicked(int position) {
		// Set so onResume reloads page one when the user returns, whatever result the pay screen
		// gives.
		needRefresh = true;
		OrderInfo info = orders.get(position);
		ActivityNavigator.openPayOrder(getActivity(), info.getOrderid(), 1, REQUEST_PAY);
	}

	@Override
	public void onItemDetailClicked(int position) {
		needRefresh = true;
		Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
		intent.putExtra("orderId", orders.get(position).getOrderid());
		startActivity(intent);
	}

	/**
	 * onPageReset fires at the start of reload; onPageShown fires after a first page has been
	 * placed in the adapter.
	 */
	public interface OrderPageListener {
		void onPageShown();

		void onPageReset();
	}

	private boolean needRefresh;

	@Override
	public void onLoad() {
		// Called by the load-more footer; it requests the page after pageNumber.
		requestOrders(true);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The flag is cleared after one reload, so later resumes do not request again until an
		// item action sets it.
		if (needRefresh) {
			requestOrders(false);
			needRefresh = false;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogManager.getInstance().debug(TAG, "requestCode:" + requestCode + " resultCode:" + resultCode);
		switch (requestCode) {
		case REQUEST_CANCEL:
			if (resultCode == Activity.RESULT_OK) {
				requestOrders(false);
			}
			break;
		case REQUEST_PAY:
			if (resultCode == Activity.RESULT_OK) {
				requestOrders(false);
			}
			break;
		default:
			break;
		}
	}
}
