/*
 * Shows one status category of the user's orders in a paged list with pull-to-refresh and a
 * load-more footer, and sends each order action (cancel, pay, confirm receipt, evaluate,
 * logistics, detail, shop) to another screen or a server call. The order type comes from the
 * arguments, and each page is fetched by loadOrders: a first-page load replaces the list, while a
 * load-more appends to both the orders field and the adapter. The fields page, noMoreData and
 * orders hold the paging state. resetState puts them back to page 1 and an empty list, and most
 * refresh paths call it before loadOrders(false). onCreateView sets viewReady, which loadData
 * needs, and onResume fetches the first page again on every resume.
 */
package com.welratec.subscriber.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.b_2;
import com.welratec.lib.common.StringUtils;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.lib.common.ToastUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.app.AppContext;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.app.CartDataMapper;
import com.welratec.subscriber.entity.BaseBean;
import com.welratec.subscriber.entity.GetCodeResult;
import com.welratec.subscriber.entity.OrderInfo;
import com.welratec.subscriber.entity.OrderListResult;
import com.welratec.subscriber.entity.PaperInfo;
import com.welratec.subscriber.params.ApiCallback;
import com.welratec.subscriber.params.ApiRequests;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.ui.EvaluateActivity;
import com.welratec.subscriber.ui.LogisticsActivity;
import com.welratec.subscriber.subscriberup.ui.activity.PayOrderActivity;
import com.welratec.subscriber.ui.ShopHomePageActivity;
import com.welratec.subscriber.ui.adapter.OrderRecyclerAdapter;
import com.welratec.subscriber.ui.widget.ConfirmCodeDialog;
import com.welratec.subscriber.ui.widget.ListFooterRefreshView;
import com.welratec.subscriber.ui.widget.LoadStateView;
import com.welratec.subscriber.ui.widget.RefreshResult;
import com.welratec.subscriber.ui.widget.WrapRecyclerView;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单列表
 */
public class OrderListFragment extends LazyFragment
        implements OrderRecyclerAdapter.OnOrderActionListener, ListFooterRefreshView.LoadMoreListener {

    /**
     * Argument key under which newInstance stores the order type; onCreateView reads it back, and
     * loadOrders sends it as the status filter.
     */
    public static final String ORDER_TYPE_KEY = "order_type";

    public static final String ORDER_INFO_KEY = "order_info";

    /**
     * Passed with the cancel-order screen; a RESULT_OK for this code clears the list in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_REFRESH = 101;

    /**
     * Handled in onActivityResult, where RESULT_OK leads to loadData.
     */
    public static final int REQUEST_CODE_EVALUATE = 102;

    /**
     * 点击了列表项的位置
     */
    private int clickedPosition;

    /**
     * Only a default; onCreateView overwrites it from the arguments, and the adapter is built with
     * the same value.
     */
    private int orderType = 1;

    /**
     * 是否需要刷新
     */
    public static boolean needRefresh = false;

    /**
     * Set at the end of onCreateView once the views exist; loadData needs it, and resetState turns
     * it off again.
     */
    private boolean viewReady;

    private View rootView;

    private PtrFrameLayout ptrFrameLayout;

    private LoadStateView loadStateView;

    /**
     * Holds the same items as the adapter, in the same order, so an adapter position indexes
     * straight into it in the click handlers.
     */
    private List<OrderInfo> orders;

    private OrderRecyclerAdapter orderAdapter;

    /**
     * 加载更多
     */
    private ListFooterRefreshView loadMoreFooter;

    /**
     * 选择日期弹出框
     */
    private b_2 datePicker;

    /**
     * User id read once in initViews and sent by confirmOrder; loadOrders and
     * showConfirmCodeDialog read the id from preferences again.
     */
    private String token;

    private LinearLayoutManager layoutManager;

    /**
     * 当前页码
     */
    private int page = 1;

    /**
     * Rows asked for per request; a reply with fewer rows marks the last page. Example: 10 rows
     * show the footer and advance page, while 7 rows give NO_MORE.
     */
    private int pageSize = 10;

    /**
     * Set by onLoadMore and passed to loadOrders as the append flag.
     */
    private boolean pullRefreshing = false;

    /**
     * Set when a page comes back short or empty; it stops the scroll listener from asking for more
     * until resetState clears it.
     */
    private boolean noMoreData = false;

    /**
     * Stores the order type in the arguments so that onCreateView finds a non-null Bundle to read
     * it from.
     */
    public static OrderListFragment newInstance(int orderType) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ORDER_TYPE_KEY, orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Binding comes first because initViews uses order_recycler, and initViews must run before
     * initPtr because it assigns ptrFrameLayout. viewReady is set last so loadData only proceeds
     * once the views are in place.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_list, container, false);
        ButterKnife.bind(this, rootView);
        // Bundle.getInt gives 0 if the key is absent.
        orderType = getArguments().getInt(ORDER_TYPE_KEY);
        initViews(rootView);
        initPtr();
        viewReady = true;
        return rootView;
    }

    /**
     * loadStateView is assigned here, after loadData may have started a request whose onSuccess
     * uses it; results are observed on the Android main thread, so they are handled after this
     * method returns.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
        initLoadStateView();
    }

    /**
     * Wires the list: the stored user id, a fresh orders list, the inherited load-state helper,
     * the adapter (reused if one exists), a vertical layout manager, the load-more footer and the
     * scroll listener that triggers it.
     */
    private void initViews(View rootView) {
        token = AppPreferences.getUserIdStored(getActivity());
        orders = new ArrayList<>();
        ptrFrameLayout = (PtrFrameLayout) rootView.findViewById(R.id.ptr_frameLayout);
        initLoadStateView(rootView, order_recycler, true);
        //加载失败的监听
        setReloadListener(new LoadStateView.ReloadListener() {
            @Override
            public void onReload() {
                if (null == orders) {
                    orders = new ArrayList<>();
                }
                resetState();
            }
        });
        // releaseViews nulls the adapter in onDestroyView, so a recreated view gets a new adapter
        // here.
        if (null == orderAdapter) {
            orderAdapter = new OrderRecyclerAdapter(getActivity(), orderType);
        }
        orderAdapter.notifyDataSetChanged();
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        order_recycler.setLayoutManager(layoutManager);
        orderAdapter.setOnOrderActionListener(this);
        loadMoreFooter = new ListFooterRefreshView(getActivity());
        loadMoreFooter.setOnRefreshListener(this);
        // The footer is added before setAdapter and stays hidden until loadOrders receives a full
        // page.
        order_recycler.addFooterView(loadMoreFooter);
        loadMoreFooter.showIdle();
        loadMoreFooter.setVisibility(View.GONE);
        order_recycler.setAdapter(orderAdapter);
        // Asks the footer, which has this fragment as its listener, for more when scrolling stops,
        // the last item is fully visible, the last movement was downward and noMoreData is false.
        // Example: with 11 items, the last completely visible position must be 10.
        order_recycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean scrollingDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = lm.findLastCompletelyVisibleItemPosition();
                    int count = lm.getItemCount();
                    // Turns the count into the index of the last item so it can be compared with
                    // the visible position.
                    count = count - 1;
                    if (!noMoreData && position == count && scrollingDown) {
                        loadMoreFooter.loadMore();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A zero or upward delta clears the flag, so only a downward movement right before
                // the idle state can trigger a load.
                if (dy > 0) {
                    scrollingDown = true;
                } else {
                    scrollingDown = false;
                }
            }
        });
    }

    /**
     * Loads only when the view is ready and the inherited userVisible flag is set, and only if the
     * adapter is missing or has no items, so a filled list is not replaced.
     */
    @Override
    protected void loadData() {
        if (viewReady && userVisible) {
            if (null == orderAdapter || orderAdapter.getItemCount() == 0) {
                resetState();
                loadOrders(false);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * 加载对应type的列表
     * <br>pullRefresh表示是否上拉加载更多，为true时在原有数据后追加内容
     */
    private void loadOrders(final boolean pullRefresh) {
        if (!pullRefresh) {
            showLoading(null, true);
        }
        // Sends the order type, the stored user id, the page and the page size as strings; the
        // call runs on the io scheduler and its result is handled on the main thread.
        addSubscription(apiService.getOrderList(ApiRequests.buildStatusPageParams(String.valueOf(orderType),
                AppPreferences.getUserIdStored(getActivity()),
                String.valueOf(page),
                String.valueOf(pageSize)))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new ApiCallback<OrderListResult>() {
                    @Override
                    public void onSuccess(String code, OrderListResult orderListResult) {
                        // Both success branches end in handleRefreshResult, which advances page
                        // only for SUCCESS.
                        loadStateView.setLoadState(RefreshResult.SUCCESS);
                        ptrFrameLayout.refreshComplete();
                        hideLoading();
                        RefreshResult handleResult = RefreshResult.EMPTY;
                        if (null != orderListResult.getOrders() && orderListResult.getOrders().size() != 0) {
                            showList();
                            // A short page ends paging, and NO_MORE makes handleRefreshResult hide
                            // the footer; a full page shows the footer, and SUCCESS moves to the
                            // next page.
                            if (orderListResult.getOrders().size() < pageSize) {
                                noMoreData = true;
                                handleResult = RefreshResult.NO_MORE;
                            } else {
                                loadMoreFooter.setVisibility(View.VISIBLE);
                                handleResult = RefreshResult.SUCCESS;
                            }
                            // orders and the adapter receive the same batch, which keeps click
                            // positions valid. A first-page load clears orders and restarts paging
                            // from page 1.
                            if (!pullRefresh) {
                                orders.clear();
                                // This runs before handleRefreshResult, so a full first page
                                // leaves page at 2 for the next load-more.
                                page = 1;
                            }
                            orders.addAll(orderListResult.getOrders());
                            if (!pullRefresh) {
                                order_recycler.setAdapter(orderAdapter);
                            }
                            // The adapter gets the same append flag, so it extends its items on
                            // load-more and replaces them on a first-page load.
                            orderAdapter.setOrders(orderListResult.getOrders(), pullRefresh);
                        } else {
                            // An empty reply also ends paging: on load-more the list stays as it
                            // is and only the footer changes, while on a first-page load the empty
                            // text replaces the list.
                            noMoreData = true;
                            if (pullRefresh) {
                                handleResult = RefreshResult.NO_MORE;
                            } else {
                                handleResult = RefreshResult.EMPTY;
                                showEmpty();
                            }
                        }
                        handleRefreshResult(handleResult);
                    }

                    @Override
                    public void onFailure(String code, String reason) {
                        // page is not advanced here, so the next attempt asks for the same page;
                        // ERROR leaves noMoreData and the footer's visibility untouched.
                        setLoadState(RefreshResult.ERROR);
                        ptrFrameLayout.refreshComplete();
                        hideLoading();
                        handleRefreshResult(RefreshResult.ERROR);
                    }
                }));
    }

    /**
     * 初始化状态呈现的view，加载失败时点击重新加载
     */
    private void initLoadStateView() {
        // The pull-to-refresh layout becomes the state view's content, and tapping reload starts
        // again from the first page.
        loadStateView = (LoadStateView) rootView.findViewById(R.id.loadStateView);
        loadStateView.setContentView(ptrFrameLayout);
        loadStateView.setReloadListener(new LoadStateView.ReloadListener() {
            @Override
            public void onReload() {
                resetState();
                loadOrders(false);
            }
        });
    }

    /**
     * 初始化下拉刷新插件
     */
    private void initPtr() {
        // A pull is allowed only when the library reports that order_recycler can be pulled down;
        // the check uses the recycler rather than the content view the frame passes in.
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, order_recycler, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout ptrFrameLayout) {
                // A pull clears the list and the paging state, then fetches the first page.
                resetState();
                loadOrders(false);
            }
        });
        //header
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
        ptrFrameLayout.setHeaderView(header);
        // The header is also registered as a UI handler so it receives pull progress and
        // refresh-state updates.
        ptrFrameLayout.addPtrUIHandler(header);
    }


    /**
     * Filled by the ViewBinder from wrv_coupAndCard and set to null again by unbind and by
     * releaseViews.
     */
    @Bind(R.id.wrv_coupAndCard)
    WrapRecyclerView order_recycler;

    @Bind(R.id.tv_empty)
    TextView empty_order;

    /**
     * showList and showEmpty toggle the recycler and the empty text so that only one of them is
     * visible.
     */
    private void showList() {
        order_recycler.setVisibility(View.VISIBLE);
        empty_order.setVisibility(View.GONE);
    }

    private void showEmpty() {
        order_recycler.setVisibility(View.GONE);
        empty_order.setVisibility(View.VISIBLE);
    }

    /**
     * 重置尾部加载更多的显示状态
     */
    private void handleRefreshResult(RefreshResult state) {
        // Only SUCCESS advances page, and only NO_MORE sets noMoreData and hides the footer; EMPTY
        // and ERROR change neither, and the state is passed to the footer's refreshComplete in
        // every case.
        if (state != RefreshResult.ERROR) {
            if (state == RefreshResult.NO_MORE) {
                noMoreData = true;
                loadMoreFooter.setVisibility(View.GONE);
            } else if (state == RefreshResult.SUCCESS) {
                page++;
            }
        }
        loadMoreFooter.refreshComplete(state);
    }

    @Override
    protected void onBecomeInvisible() {
        super.onBecomeInvisible();
    }

    /**
     * 确认收货请求网络接口
     */
    private void confirmOrder(final String orderId, String orderDetailId, String quantity) {
        // Sends the stored user id, the order id, the joined detail ids and the issue quantity. On
        // success it shows a toast and reloads the first page; on failure it leaves the list as it
        // is and shows the server's reason.
        showLoading(null, true);
        addSubscription(
                apiService.confirmOrder(ApiRequests.buildConfirmUnmannedParams(token, orderId, orderDetailId, quantity))
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ApiCallback<BaseBean>() {
                            @Override
                            public void onSuccess(String code, BaseBean result) {
                                ToastUtils.show(getActivity(), R.string.confirm_order_success, 2000);
                                hideLoading();
                                //刷新订单
                                resetState();
                                loadOrders(false);
                            }

                            @Override
                            public void onFailure(String code, String reason) {
                                setLoadState(RefreshResult.SUCCESS);
                                hideLoading();
                                ToastUtils.show(getActivity(), reason, 2000);
                            }
                        })
        );
    }

    /**
     * Uses the given list itself as orders and hands it to the adapter as a replacing update; with
     * null, only a redraw is requested.
     */
    private void refreshOrders(List<OrderInfo> orderInfo) {
        if (null != orderInfo) {
            orders = orderInfo;
            orderAdapter.setOrders(orderInfo, false);
        }
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CODE_REFRESH and the two literal codes share one branch: on RESULT_OK the list
        // and paging are reset, and onResume fetches the first page again. orders is recreated
        // first because resetState clears it.
        switch (requestCode) {
            case REQUEST_CODE_REFRESH:
            case 194:
            case 468:
                if (resultCode == Activity.RESULT_OK) {
                    if (null == orders) {
                        orders = new ArrayList<>();
                    }
                    resetState();
                }
                break;
            case REQUEST_CODE_EVALUATE:
                // loadData fetches only if the view is ready, the fragment is visible and the
                // adapter is empty.
                if (resultCode == Activity.RESULT_OK) {
                    loadData();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the generated ViewBinder null both bound view fields.
        ButterKnife.unbind(this);
    }

    //////////////////////////////OnOrderActionListener/////////////////////////////////////

    @Override
    public void onSelectionChanged(List<Integer> selectedIds) {

    }

    /**
     * 取消订单 or 查看物流
     */
    @Override
    public void onCancelClick(int position, int type) {
        // Type 1 opens the cancel screen with REQUEST_CODE_REFRESH, so a successful cancel clears
        // the list; type 3 opens logistics with the order id, the first paper's detail id and the
        // full paper list. Other types do nothing.
        clickedPosition = position;
        String orderId = "";
        String bookId = "";
        List<PaperInfo> paperInfo = null;
        if (null != orders) {
            orderId = orders.get(position).getOrderid();
            paperInfo = orders.get(position).getPaperInfo();
            // Needs at least one PaperInfo in the order, since the first entry supplies the detail
            // id.
            bookId = orders.get(position).getPaperInfo().get(0).getOrderdetailid();
        }
        if (1 == type) {
            ActivityNavigator.openCancelOrderForResult(getActivity(), orderId, REQUEST_CODE_REFRESH);
        } else if (3 == type) {
            LogisticsActivity.start(getActivity(), orderId, bookId, paperInfo);
        }
    }

    /**
     * Every branch needs the order to hold at least one PaperInfo, because get(0) runs before the
     * type is checked. Types 1 and 2 open payment, 3 starts receipt confirmation and 4 opens
     * evaluation.
     */
    @Override
    public void onPayClick(int position, int type) {
        OrderInfo  info =orders.get(position);
        String orderId = info.getOrderid();
        String shopId =info.getShopid();
        PaperInfo paperInfo=info.getPaperInfo().get(0);
        if (1 == type || 2 == type) {
            PayOrderActivity.launch(getActivity(), orderId,1);
        } else if (3 == type) {
            confirmReceive(position, orderId, shopId);
        } else if (4 == type) {
            EvaluateActivity.start(getActivity(), AppContext.activeStatus, orderId, "");
        }
    }

    /**
     * Works out the issue quantity qissue; periodic papers then get a picker built from the
     * paper's start date, end date and qissue, and all others go straight to the plain confirm
     * dialog.
     */
    @Deprecated
    private void confirmReceive(final int position, final String orderId, final String shopId) {
        orders.get(position).getdType();
        final PaperInfo paperInfo = orders.get(position).getPaperInfo().get(0);
        String deldyqs = paperInfo.getDeldyqs();
        // past stays 0 when deldyqs is empty. Example: deldyqs "5" gives qissue "6" when
        // shipstatus is "n" and "5" otherwise; an empty deldyqs gives "1" or "0".
        int past = 0;
        if (!StringUtils.isEmpty(deldyqs)) {
            past = AmountFormatter.toInt(deldyqs, 0);
        }
        // 未发货时期数加一
        final String qissue = String.valueOf(
                (String.valueOf('n').equals(orders.get(position).getShipstatus()) ?
                        (past + 1) : past));
        if (StringUtils.isPeriodic(paperInfo.getType())) {
            if(null==datePicker){
                datePicker =new b_2<>(getActivity());
            }
            datePicker.b("选择定期");
            if (null != paperInfo) {
                datePicker.a(CartDataMapper.buildYearMonthList(
                        paperInfo.getStartDate(),
                        paperInfo.getEndDate(),
                        qissue));
                datePicker.a(0);
                datePicker.a(false);
                final String selectedQuantity = qissue;
                // The listener's method ignores its three int arguments and always opens the
                // period dialog with qissue.
                datePicker.a(new b_2.a_2() {
                    @Override
                    public void a(int option1, int option2, int option3) {
                        showPeriodReceiveDialog(orderId, position, paperInfo, selectedQuantity);
                    }
                });
                datePicker.d();
            }
        } else {
            // "0" is sent as "1", so a non-periodic confirmation carries at least one issue.
            // Example: empty deldyqs and a shipstatus other than "n" give "0", which is sent as
            // "1".
            showReceiveDialog(orderId, position, paperInfo,
                    qissue.equals("0") ? "1" : qissue);
        }
    }

    /**
     * Asks the user to confirm receipt of the paper's name. The positive button joins the detail
     * ids of every paper in the order at that position and calls confirmOrder with qissue; the
     * negative button only closes the dialog.
     */
    public void showReceiveDialog(final String orderId,
                                  final int position,
                                  PaperInfo book,
                                  final String qissue) {
        final String status = orders.get(position).getShipstatus();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(book.getName() + "确认收货？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String orderDetailIds = CartDataMapper.joinOrderDetailIds(orders.get(position).getPaperInfo());
                confirmOrder(orderId, orderDetailIds, qissue);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    /**
     * Shows a dialog only for periodic papers. The message is the paper name, the first entry of
     * the year-month list built from its dates and qissue, and the confirm question; confirming
     * works as in showReceiveDialog.
     */
    public void showPeriodReceiveDialog(final String orderId,
                                        final int position,
                                        PaperInfo book,
                                        final String qissue) {
        String msg = "";
        final String status = orders.get(position).getShipstatus();
        if (StringUtils.isPeriodic(book.getType())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            List<String> quantitys = CartDataMapper.buildYearMonthList(book.getStartDate(),
                    book.getEndDate(),
                    qissue);
            msg = "确认收货";
            // Needs buildYearMonthList to return at least one entry, since entry 0 is read.
            msg = book.getName() + quantitys.get(0) + "期\n" + msg + "？";
            builder.setMessage(msg);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String orderDetailIds = CartDataMapper.joinOrderDetailIds(orders.get(position).getPaperInfo());
                    confirmOrder(orderId, orderDetailIds, qissue);

                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.show();
        }
    }

    /**
     * Requests a code for the order from the deliver endpoint and shows it in a ConfirmCodeDialog.
     * The dialog is marked confirmed only when Boolean.parseBoolean accepts confirmtag, which
     * means "true" in any letter case. A confirm with needClear resets the list and paging without
     * reloading.
     */
    private void showConfirmCodeDialog(final String orderId,
                                        final String orderDetailId,
                                        final String shopId,
                                        final String quantity,
                                        final String confirmtag) {
        showLoading(null, true);
        String userId = AppPreferences.getUserIdStored(getActivity());
        addSubscription(
                apiService.deliver(ApiRequests.buildComfirmParams(userId, orderId, orderDetailId, shopId, quantity))
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ApiCallback<GetCodeResult>() {
                            @Override
                            public void onSuccess(String result, GetCodeResult getCodeResult) {
                                hideLoading();
                                final ConfirmCodeDialog dialog =
                                        new ConfirmCodeDialog(getActivity(), 0);
                                dialog.setCodeText(getCodeResult.getCode());
                                if (Boolean.parseBoolean(confirmtag)) {
                                    dialog.setConfirmed(true);
                                } else {
                                    dialog.setConfirmed(false);
                                }
                                dialog.show();
                                dialog.setConfirmListener(new ConfirmCodeDialog.ConfirmListener() {
                                    @Override
                                    public void onConfirm(boolean needClear) {
                                        if (needClear) {
                                            resetState();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onFailure(String result, String message) {
                                ToastUtils.show(getActivity(), message, 2000);
                                hideLoading();
                            }
                        })
        );
    }

    /**
     * Only the order id reaches the detail screen; it stays empty when the order or its paper list
     * is null.
     */
    @Override
    public void onPicClick(int position, int orderType) {
        String shopId = "";
        String shopName = "";
        String orderId = "";
        String orderDetailIds = "";
        if (null != orders.get(position)
                && orders.get(position).getPaperInfo() != null) {
            int length = orders.get(position).getPaperInfo().size();
            shopName = orders.get(position).getShopname();
            shopId = orders.get(position).getShopid();
            orderId = orders.get(position).getOrderid();
            orderDetailIds = CartDataMapper.joinOrderDetailIds(orders.get(position).getPaperInfo());
        }
        ActivityNavigator.openOrderDetail(getActivity(), orderId);
    }

    @Override
    public void onItemClick(int type, int position, int gridPosition) {

    }

    /**
     * Opens the shop page only when the order has a non-empty shop id.
     */
    @Override
    public void onShopClick(int position) {
        if (null != orders) {
            if (!StringUtils.isEmpty(orders.get(position).getShopid())) {
                ShopHomePageActivity.start(getActivity(), orders.get(position).getShopid(), "");
            }
        }
    }

    /**
     * needRefresh is static and so shared by all instances; the first instance to resume clears it
     * for the rest.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            resetState();
            needRefresh = false;
        }
        // Every resume starts again from page 1 and sends a non-append request.
        resetState();
        loadOrders(false);
    }

    /**
     * Dropping the adapter makes initViews build a new one when the view is created again.
     */
    private void releaseViews() {
        orderAdapter = null;
        order_recycler.removeAllViews();
        order_recycler = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // resetState runs before releaseViews, while the adapter still exists to be cleared.
        resetState();
        releaseViews();
    }

    /**
     * Appends the next page to the current list rather than replacing it.
     */
    @Override
    public void onLoadMore() {
        pullRefreshing = true;
        loadOrders(pullRefreshing);
    }

    /**
     * Also clears viewReady and the inherited userVisible flag, so loadData does nothing until
     * both are set again. orders must not be null, since it is cleared here.
     */
    private void resetState() {
        page = 1;
        noMoreData = false;
        viewReady = false;
        userVisible = false;
        orders.clear();
        if (null != orderAdapter) {
            orderAdapter.setOrders(new ArrayList<OrderInfo>(), false);
            orderAdapter.notifyDataSetChanged();
        }
    }
}
