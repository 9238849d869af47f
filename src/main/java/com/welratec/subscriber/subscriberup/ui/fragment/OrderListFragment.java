/*
 * Shows a paged list of orders of one type and forwards each row action to a presenter. initData
 * reads the order type, builds the adapter and list, then asks the presenter for page one, which
 * answers through showOrders. showOrders hands each page to the adapter and keeps the adapter's
 * list in orderList for later row actions. refresh resets paging to page one, and is called on
 * resume and after the presenter reports changes. onLoadMore advances pageNo or, on a short page,
 * attaches a scroll listener that can toast an end-of-list notice.
 */
package com.welratec.subscriber.subscriberup.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.bigkoo.pickerview.b_2;
import com.zenmerio.enhancedrecyclerview.EnhancedRecyclerView;
import com.zenmerio.enhancedrecyclerview.listener.OnLoadMoreListener;
import com.zenmerio.enhancedrecyclerview.listener.OnRefreshListener;
import com.welratec.lib.common.StringUtils;
import com.welratec.lib.common.ToastUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.entity.ActivityInterfaceinfo;
import com.welratec.subscriber.entity.OrderInfo;
import com.welratec.subscriber.subscriberup.base.BaseFragment;
import com.welratec.subscriber.subscriberup.contract.OrderListContract;
import com.welratec.subscriber.subscriberup.presenter.OrderListPresenter;
import com.welratec.subscriber.ui.adapter.OrderRecyclerAdapter;
import com.welratec.subscriber.ui.util.DialogUtils;
import com.welratec.subscriber.ui.widget.CustomDialog;

import java.util.List;

public class OrderListFragment extends BaseFragment<OrderListContract.Presenter> implements OnLoadMoreListener,
    OnRefreshListener, OrderListContract.OrderListView, OrderRecyclerAdapter.OnItemActionListener {
  /**
   * Bundle key for the order type; readArguments reads it back, so it must match the literal used
   * in newInstance.
   */
  public static final String ARG_ORDER_TYPE = "order_type";
  public static final int REQUEST_CODE_FIRST = 101;
  public static final int REQUEST_CODE_SECOND = 102;
  public static final String ARG_ORDER_INFO = "order_info";
  public static boolean isLoading = false;
  @Bind(R.id.en_recyclerview) EnhancedRecyclerView enRecyclerview;
  @Bind(R.id.tv_empty) TextView tvEmpty;
  /**
   * Passed to every reminder dialog that showReminderDialog opens.
   */
  private OrderDialogListener dialogListener = new OrderDialogListener();
  private int orderType = 1;
  private OrderRecyclerAdapter adapter;
  private String token;
  /**
   * One-based page index sent to the presenter; refresh resets it to 1 and onLoadMore increments
   * it.
   */
  private int pageNo = 1;
  /**
   * Page size sent to the presenter and also used as the divisor in onLoadMore and the threshold
   * in showNoMoreData.
   */
  private int pageSize = 10;
  private boolean isRefresh = false;
  List<OrderInfo> orderInfos;
  /**
   * The adapter's list after the latest non-null showOrders, null before then; row callbacks pass
   * it with a position to the presenter, so positions must index this same list.
   */
  private List<OrderInfo> orderList;
  private b_2 pickerView;
  private int lastPosition;
  private LinearLayoutManager layoutManager;
  /**
   * This is only attached once onLoadMore sees a short page. When scrolling stops with the last
   * row fully visible, it asks showNoMoreData whether to toast.
   */
  private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);
      // Example: with 7 rows, the check passes once scrolling goes idle with the last completely
      // visible position equal to 6.
      LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
      //表示已经停止滑动
      if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastCompletelyVisibleItemPosition()
          == layoutManager.getItemCount() - 1) {
        showNoMoreData();
      }
    }
  };

  @Override protected void initPresenter() {
    presenter = new OrderListPresenter();
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_order_list;
  }

  /**
   * Order matters: the adapter is built with orderType, so readArguments runs first, and the
   * adapter must exist before loadOrders can get an answer in showOrders.
   */
  @Override protected void initData() {
    readArguments();
    initRecyclerView();
    loadOrders();
    presenter.init(AppPreferences.getUserIdStored(getActivity()));
  }

  /**
   * isRefresh is false for page one (set by refresh) and true for later pages (set by
   * onLoadMore). The same flag is handed to adapter.setOrders.
   */
  private void loadOrders() {
    presenter.loadOrders(
        isRefresh,
        String.valueOf(orderType),
        AppPreferences.getUserIdStored(getActivity()),
        String.valueOf(pageNo),
        String.valueOf(pageSize)
    );
  }

  private void initRecyclerView() {
    token = AppPreferences.getUserIdStored(getActivity());
    // An existing adapter and its orders are kept on a repeat call; the layout manager and
    // listeners are rebuilt each time.
    if (adapter == null) {
      adapter = new OrderRecyclerAdapter(getActivity(), orderType);
    }
    layoutManager = new LinearLayoutManager(getActivity());
    adapter.setOnItemActionListener(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    enRecyclerview.setLayoutManager(layoutManager);
    enRecyclerview.setRefreshListener(this);
    enRecyclerview.setLoadMoreListener(this, 1);
    enRecyclerview.setAdapter(adapter);
  }

  private void readArguments() {
    // Bundle.getInt gives 0 when the key is absent, so the field's default of 1 does not survive a
    // missing argument; getArguments is non-null only when the fragment was built through
    // newInstance or given arguments.
    orderType = getArguments().getInt(ARG_ORDER_TYPE);
  }

  public static OrderListFragment newInstance(int orderType) {
    OrderListFragment fragment = new OrderListFragment();
    Bundle args = new Bundle();
    // Same string as ARG_ORDER_TYPE.
    args.putInt("order_type", orderType);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void showOrders(List<OrderInfo> orderItems) {
    // A null page is ignored and the current rows stay as they are.
    if (orderItems != null) {
      adapter.setOrders(orderItems, isRefresh);
      orderList = adapter.getOrders();
    }
  }

    @Override
    public void onReloadRequested()
    {
        refresh();
    }

    @Override public void onMessage(String message) {

  }

  @Override public void onConfirmOrderSuccess(String message) {
    // The message argument is not used; a fixed success string is shown instead.
    ToastUtils.show(getActivity(), R.string.confirm_order_success, 2000);
  }

  @Override public void onRefreshNeeded() {
    refresh();
  }

  @Override public void onOrderUpdated() {
    refresh();
  }

  @Override public void showErrorMessage(String message) {
    // Null or empty messages show no dialog.
    if (!StringUtils.isEmpty(message)) {
      showReminderDialog(getActivity(), message);
    }
  }

    @Override
    public void onSubmitSuccess(ActivityInterfaceinfo result) {
        ToastUtils.show(getActivity(),"提交成功");
        refresh();
    }

    @Override public void onDataChanged() {
    refresh();
  }

  /**
   * Clearing isRefresh tells the presenter and adapter that this is page one, not an added page.
   */
  public void refresh() {
    pageNo = 1;
    isRefresh = false;
    loadOrders();
  }

  /**
   * Example with pageSize 10: a value of 20 counts as a full page, so pageNo goes from 2 to 3 and
   * the next page is requested; a value of 17 counts as a short last page, so no request is made.
   */
  @Override public void onLoadMore(int lastVisiableItem, int totalItems, int maxSize) {
    if (lastVisiableItem % pageSize != 0) {
      // From here on the list reports idle scrolls that reach the last row to showNoMoreData.
      enRecyclerview.setOnScrollListener(scrollListener);
      enRecyclerview.finishLoadMore();
    } else {
      pageNo++;
      isRefresh = true;
      loadOrders();
      enRecyclerview.finishLoadMore();
    }
  }

  protected void showNoMoreData() {
    // The toast shows only when the whole list is under one page, e.g. 7 orders; with 17 orders no
    // toast appears.
    if (orderList.size() < pageSize) {
      ToastUtils.show(getActivity(), "已经到底了", 2000);
    }
  }

  @Override public void onIdsLoaded(List<Integer> orderIds) {

  }

  /**
   * Row actions pass the presenter the position together with orderList, so that list and the
   * adapter's rows must not differ.
   */
  @Override public void onItemAccept(int position, int itemViewType) {
    presenter.acceptOrder(getActivity(), orderList,
        position, itemViewType);
  }

  @Override public void onItemReject(int position, int itemViewType) {
    presenter.rejectOrder(getActivity(), orderList,
        position, itemViewType);
  }

  @Override public void onItemComplete(int position, int itemViewType) {
    presenter.completeOrder(getActivity(), orderList,
        position, itemViewType);
  }

  @Override public void onItemRemove(int position) {
    presenter.removeOrder(getActivity(), orderList, position);
  }

  @Override
  public void onItemTransfer(int position, int cancelType, int itemViewType) {
    presenter.transferOrder(getActivity(), orderList,
        position, cancelType, itemViewType);
  }

    @Override
    public void onItemCancel(int position) {
        presenter.cancelOrder(getActivity(), orderList,position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter receives every result after the base class has handled it.
        presenter.onActivityResult(requestCode,resultCode,data);
    }

    @Override public void onResume() {
    super.onResume();
    // Each resume reloads page one, so the list shows current data after returning from another
    // screen.
    refresh();
   }

  /**
   * Builds a one-button dialog from the reminder and OK strings plus the given text.
   */
  public void showReminderDialog(Context context, String text) {
    String content = context.getString(R.string.cart_reminder);
    String submit = context.getString(R.string.dig_ok);
    DialogUtils.showOneButtonDialog(context, content, text, submit,
        dialogListener);
  }

  class OrderDialogListener implements CustomDialog.DialogClickListener {

    @Override public void onOkClick(View view) {

    }

    @Override public void onCancelClick(View view) {

    }

    @Override public void onCloseClick(View view) {

    }
  }
}
