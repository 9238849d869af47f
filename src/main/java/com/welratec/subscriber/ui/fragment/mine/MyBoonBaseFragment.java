/*
 * Shared base for the coupon and spider card list fragments: it inflates one layout, reads the
 * status tab and pay-page flag from the arguments, and loads pages of vouchers for the logged-in
 * user through apiService with pull-to-refresh and a load-more footer. loadVouchers picks the
 * request type from listType, hands each non-empty page to the subclass's onVouchersLoaded and
 * feeds the returned RefreshResult to finishRefresh, which advances page or marks the end. Paging
 * state (page, noMoreData) is shared by the first-load, pull, reload and scroll paths, and
 * resetState runs before every fresh first-page load. Tab titles on the host activity's TabLayout
 * are formatted with counts cached in tabCounts.
 */
package com.welratec.subscriber.ui.fragment.mine;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welratec.subscriber.R;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.entity.VoucherInfo;
import com.welratec.subscriber.entity.VoucherListResult;
import com.welratec.subscriber.params.ApiCallback;
import com.welratec.subscriber.params.ApiRequests;
import com.welratec.subscriber.ui.adapter.mine.BaseListAdapter;
import com.welratec.subscriber.ui.fragment.LazyFragment;
import com.welratec.subscriber.ui.widget.LoadStateView;
import com.welratec.subscriber.ui.widget.ListFooterRefreshView;
import com.welratec.subscriber.ui.widget.RefreshResult;
import com.welratec.subscriber.ui.widget.WrapRecyclerView;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

public abstract class MyBoonBaseFragment
        extends LazyFragment
        implements ListFooterRefreshView.LoadMoreListener {

    /**
     * Argument key written by withArguments and read back in onCreateView.
     */
    public static final String BOON_STATUS_KEY = "boonStatus";
    /**
     * Status values double as tab indices into the title arrays and tabCounts, and as the status
     * sent in the list request.
     */
    public static final int STATUS_ALL = 0;
    public static final int STATUS_EXPIRED = 1;
    public static final int STATUS_USED = 2;

    public static final String IS_PAY_PAGE_KEY = "isPayPage";
    public static final boolean TRUE_FLAG = true;
    public static final boolean FALSE_FLAG = false;

    /**
     * listType values; loadVouchers maps TYPE_COUPON and 3 to the coupon request, TYPE_CARD and
     * TYPE_ALL to the card request.
     */
    public static final int TYPE_COUPON = 0;
    public static final int TYPE_CARD = 1;
    public static final int TYPE_ALL = 2;

    protected int listType;                                     // 列表数据类型，与接口中不一致
    protected int boonStatus;                                   // 列表数据状态（未使用、已过期、已使用，与接口要求一致）
    protected boolean isPayPage;                                // 是否为支付页面
    protected boolean dataLoaded;                               // 标志视图是否已准备好加载数据
    protected String userId;                                    // 登录用户ID

    /**
     * Views
     */
    protected View rootView;                 // 根布局View
    protected ListFooterRefreshView loadMoreView;               // 加载更多布局
    @Bind(R.id.ptr_frameLayout)
    PtrFrameLayout ptrFrameLayout;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;                                     // 空数据提示布局
    @Bind(R.id.tv_empty)
    TextView tvEmpty;                                           // 空数据提示语
    protected LinearLayoutManager layoutManager;
    @Bind(R.id.wrv_coupAndCard)
    WrapRecyclerView wrvCoupAndCard;
    protected BaseListAdapter adapter;                          // RecyclerView通用适配器

    /**
     * 数据缓存
     */
    protected List<VoucherInfo> vouchers;                       // 代金券或蜘蛛卡列表数据
    protected final String[] couponTabTitles = new String[3];  // 优惠券Tab标题
    protected final String[] cardTabTitles = new String[2];    // 蜘蛛卡Tab标题
    /**
     * Indexed by boonStatus; coupons use all three slots, cards only the first two, with slot 1
     * holding expired plus used.
     */
    protected int[] tabCounts = new int[3];                    // 用于缓存Tab计数

    /**
     * 控制分页、刷新等
     */
    protected boolean loadingMore = false;                      // 标志是否正在进行“加载更多” 操作
    /**
     * Set when a page comes back short or empty; blocks the scroll-triggered load more until
     * resetState clears it.
     */
    protected boolean noMoreData = false;                       // 标志是否已加载完列表中数据
    /**
     * Advanced only by finishRefresh on SUCCESS and reset to 1 by resetState, so a failed or empty
     * load asks for the same page next time.
     */
    protected int page = 1;                                     // 分页码（从1开始）
    /**
     * Compared with the size of each loaded page in calcRefreshResult; the request built in
     * loadVouchers sends page but not this size.
     */
    protected int pageSize = 10;                                // 记录分页查询页面大小
    @Deprecated
    protected boolean includeUsed = false;                      // 标识查询列表是否包含已使用的


    /**
     * Stores the status and pay-page flag in the fragment arguments, which the framework keeps
     * across fragment recreation, so onCreateView can read them back.
     */
    protected static MyBoonBaseFragment withArguments(MyBoonBaseFragment fragment, int boonStatus,
                                                      boolean isPayPage) {
        Bundle args = new Bundle();
        args.putInt(BOON_STATUS_KEY, boonStatus);
        args.putBoolean(IS_PAY_PAGE_KEY, isPayPage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here: views are bound before initViews uses them, boonStatus and isPayPage
        // are read before the subclass initViews branches on them, and userId is loaded before
        // loadData builds the request.
        rootView = inflater.inflate(R.layout.fragment_my_couponcard, container, false);
        ButterKnife.bind(this, rootView);
        Bundle args = getArguments();
        boonStatus = args.getInt(BOON_STATUS_KEY);
        isPayPage = args.getBoolean(IS_PAY_PAGE_KEY);
        initViews(rootView);
        initPtrFrame();
        loadUserId();      // 加载当前登录用户ID
        // dataLoaded is the view-ready half of the loadData gate; loadData goes on now only if
        // userVisible is also true.
        dataLoaded = true;
        loadData();
        return rootView;
    }

    protected void initViews(View rootView) {
        initLoadStateView(rootView, ptrFrameLayout, true);    // 初始化加载状态View
        // After an error state the reload action starts over from page 1.
        setReloadListener(new LoadStateView.ReloadListener() {
            @Override
            public void onReload() {
                resetState();
                loadVouchers(false);
            }
        });

        // 初始化RecyclerView
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        wrvCoupAndCard.setHasFixedSize(true);
        wrvCoupAndCard.setLayoutManager(layoutManager);

        // 初始化加载更多布局
        loadMoreView = new ListFooterRefreshView(getActivity());  // 加载更多布局
        loadMoreView.setOnRefreshListener(this);
        wrvCoupAndCard.addFooterView(loadMoreView);
        loadMoreView.showIdle();
        // The footer starts idle and hidden; calcRefreshResult makes it visible once a full page
        // arrives, and finishRefresh hides it again on NO_MORE.
        loadMoreView.setVisibility(View.GONE);
        // Asks the footer to load more when the user stops at the bottom after scrolling down.
        wrvCoupAndCard.setOnScrollListener(new ScrollListener());
    }

    /**
     * 初始化刷新布局
     */
    protected void initPtrFrame() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is allowed only when the recycler is at its top and cannot scroll
                // further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, wrvCoupAndCard, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull starts over from page 1 with the end-of-data flag cleared.
                resetState();
                loadVouchers(false);
            }
        });
        // 使用默认的样式
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
        // The classic header is registered both as the header view and as a UI handler, so it
        // receives the pull and refresh state changes.
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
    }

    protected void loadUserId() {
        // Must run before loadVouchers, whose request carries this id.
        userId = AppPreferences.getUserIdStored(getActivity());
    }

    private VoucherInfo matchesStatus(Fragment fragment, VoucherInfo info, int boonStatus) {
        String status = info.getStatus();
        if (fragment instanceof CardFragment) {
            if (boonStatus == STATUS_ALL && status.equals(String.valueOf(STATUS_ALL))) {
                return info;
            }

            if (STATUS_USED == boonStatus   // 选择“已使用”
                    && (status.equals(String.valueOf(STATUS_USED))
                    || status.equals(String.valueOf(STATUS_EXPIRED)))) {     // 已使用和已过期
                return info;
            }
        } else if (fragment instanceof CouponFragment) {
            if (info.getStatus().equals(String.valueOf(boonStatus))) {
                return info;
            }
        }

        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // On view teardown paging is reset and the adapter and recycler references are dropped;
        // ButterKnife unbinding waits for onDestroy.
        resetState();
        clearAdapter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    private void clearAdapter() {
        adapter = null;
        wrvCoupAndCard.removeAllViews();
        wrvCoupAndCard = null;
    }

    @Override
    protected void loadData() {
        // Both flags must be true; since resetState below clears dataLoaded and userVisible, a
        // later call returns early until they are set again, while pull-to-refresh and reload call
        // loadVouchers directly.
        if (!dataLoaded || !userVisible) {     // 视图未准备好或当前对用户不可见
            return;
        }

        resetState();
        loadVouchers(false);
    }

    /**
     * 加载代金券/蜘蛛卡数据
     */
    private void loadVouchers(final boolean loadMore) {
        // Only a first-page load shows the full loading state; load more relies on the footer.
        if (!loadMore) {
            showLoading(null, true);
        }

        // Maps listType to the request type, e.g. CouponFragment on the pay page (3) gives 0 and
        // CardFragment on the pay page (TYPE_ALL) gives 1; any other value leaves -1.
        int type = -1;
        if (TYPE_COUPON == listType || TYPE_CARD + 2 == listType) {     // 加载优惠券数据
            type = 0;
        } else if (TYPE_CARD == listType || TYPE_ALL == listType) {     // 加载蜘蛛卡数据
            type = 1;
        }

        // Final copy so the callback can choose which list to read from the response.
        final int type_ = type;

        // The request runs on the io scheduler and its callback on the Android main thread, where
        // the views are updated; the subscription is handed to addSubscription.
        addSubscription(apiService.getVoucherList(
                ApiRequests.buildUserListParams(userId, type, boonStatus, page, includeUsed, ""))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<VoucherListResult>() {
                    @Override
                    public void onSuccess(String msg, VoucherListResult data) {
                        RefreshResult result = RefreshResult.EMPTY;
                        // A successful reply clears the loading state and ends the pull-to-refresh
                        // animation before the data is examined.
                        setLoadState(RefreshResult.SUCCESS);
                        ptrFrameLayout.refreshComplete();
                        hideLoading();
                        List<VoucherInfo> vouchers = null;
                        if (type_ == 0) {
                            vouchers = data.getVoucherz();
                        } else if (1 == type_) {
                            vouchers = data.getSpiderCards();
                        }


                        // An empty or missing list ends paging; on load more the footer shows
                        // NO_MORE, while on a first load the empty layout is shown instead.
                        if (null == vouchers || vouchers.isEmpty()) {   // 没有更多数据
                            noMoreData = true;
                            if (loadMore) {
                                result = RefreshResult.NO_MORE;
                            } else {    // 初次加载数据为空的情况下，显示空提示布局而不使用“加载完成”提示
                                result = RefreshResult.EMPTY;
                                showEmpty();
                            }
                        } else {    // 获取数据成功
                            showList();
                            // The subclass receives the page first and the base vouchers field is
                            // replaced only afterwards, so during onVouchersLoaded it still holds
                            // the previous page; item clicks later index into this latest page.
                            result = onVouchersLoaded(vouchers, loadMore);
                            MyBoonBaseFragment.this.vouchers = vouchers;
                        }

                        // Server totals refresh the tab titles only for TYPE_COUPON and TYPE_CARD,
                        // and run after onVouchersLoaded, setting the current tab's title again
                        // from the server total.
                        if (TYPE_COUPON == listType || TYPE_CARD == listType) {
                            updateTabCounts(data);
                        }

                        // Applies the result to paging: SUCCESS advances page, NO_MORE hides the
                        // footer, EMPTY only completes the footer.
                        finishRefresh(result);
                    }

                    @Override
                    public void onFailure(String result, String message) {
                        // finishRefresh with ERROR leaves page and noMoreData at their
                        // values.
                        if (loadMore) {
                            finishRefresh(RefreshResult.ERROR);
                        } else {
                            // A failed first load switches to the error state, whose reload
                            // listener resets and retries; a failed load more only marks the
                            // footer.
                            setLoadState(RefreshResult.ERROR);
                        }
                        ptrFrameLayout.refreshComplete();
                        hideLoading();
                    }
                }));
    }

    private void fillTestData(boolean loadMore) {
        RefreshResult result = RefreshResult.EMPTY;
        ptrFrameLayout.refreshComplete();
        hideLoading();

        VoucherListResult data = new VoucherListResult();
        data.setEnable(5);
        data.setAlready(6);
        data.setExpired(3);
        List<VoucherInfo> vouchers = null;
        if (TYPE_COUPON == listType || 3 == listType) {   // 填充优惠券测试数据
            vouchers = new ArrayList<>();
            int newDataSize;
            switch (boonStatus) {
                case STATUS_ALL:
                    newDataSize = data.getEnable();
                    break;
                case STATUS_EXPIRED: // 已过期
                    newDataSize = data.getExpired();
                    break;
                case STATUS_USED:
                    newDataSize= data.getAlready();
                    break;
                default:
                    newDataSize = 0;
                    break;
            }
            for (int i = 0; i < newDataSize; i++) {
                VoucherInfo info = new VoucherInfo();
                switch (boonStatus) {
                    case STATUS_ALL:
                        info.setAmount("100");
                        if (i % 2 == 0) {
                            info.setStartDate("2016-06-20");
                            info.setExpireDate("2016-07-02");
                        } else {
                            info.setStartDate("2016-06-20");
                            info.setExpireDate("2016-07-20");
                        }
                        break;
                    case STATUS_EXPIRED:
                        info.setAmount("300");
                        info.setStartDate("2016-06-20");
                        info.setExpireDate("2016-06-25");
                        break;
                    case STATUS_USED:
                        info.setAmount("200");
                        info.setStartDate("2016-06-20");
                        info.setExpireDate("2016-06-25");
                        break;
                }
                info.setCondition("80");
                info.setStatus(boonStatus + "");
                info.setVoucherNumber("DY88888888888888");
                VoucherInfo.VoucherDetail vd = new VoucherInfo.VoucherDetail();
                vd.setName("不限");
                vd.setDescription("不限");
                vd.setRemark("没有说明！");
                info.setDetail(vd);
                vouchers.add(info);
            }
            data.setVoucherz(vouchers);
        } else if (TYPE_CARD == listType || 3 == listType) {   // 填充蜘蛛卡测试数据
            vouchers = new ArrayList<>();
            int newDataSize;
            switch (boonStatus) {
                case STATUS_ALL:
                    newDataSize = data.getEnable();
                    break;
                case STATUS_EXPIRED:
                    newDataSize = data.getExpired() + data.getAlready();
                    break;
                case STATUS_USED:
                    newDataSize = data.getExpired() + data.getAlready();
                    break;
                default:
                    newDataSize = 0;
                    break;
            }
            int status = 1;
            for (int i = 0; i < newDataSize; i++) {
                VoucherInfo info = new VoucherInfo();
                switch (boonStatus) {
                    case STATUS_ALL:
                        status = 0;
                        info.setStartDate("2016-06-20");
                        info.setExpireDate("2016-07-20");
                        info.setBalance("292.25");
                        break;
                    case STATUS_EXPIRED:
                    case STATUS_USED:
                        if (i % 2 == 0) {       // 已使用
                            status = 2;
                            info.setStartDate("2016-06-20");
                            info.setExpireDate("2016-07-20");
                            info.setBalance("0.00");
                        } else {                // 已过期
                            status = 1;
                            info.setStartDate("2016-06-20");
                            info.setExpireDate("2016-06-25");
                            info.setBalance("200.00");
                        }
                        break;
                }
                info.setAmount("300");
                info.setStatus(status + "");
                info.setVoucherNumber("8888888888");
                vouchers.add(info);
            }
            data.setSpiderCards(vouchers);
        }

        if ((vouchers == null) || vouchers.isEmpty()) { // 没有更多数据
            noMoreData = true;
            if (loadMore) {
                result = RefreshResult.NO_MORE;
            } else {    // 初次加载数据为空的情况下，显示空提示布局而不使用“加载完成”提示
                result = RefreshResult.EMPTY;
                showEmpty();
            }
        } else {    // 获取数据成功
            showList();
            result = onVouchersLoaded(vouchers, loadMore);
            updateTabCounts(data);
        }

        finishRefresh(result);
    }

    /**
     * Example: enable 5, expired 3, already 6 gives coupon tabs 5, 3 and 6, and card tabs 5 and 9,
     * the second being expired plus used.
     */
    private void updateTabCounts(VoucherListResult data) {
        int allCount = data.getEnable();
        int expiredCount = data.getExpired();
        int usedCount = data.getAlready();
        if (this instanceof CouponFragment) {   // 设置优惠券Tab标题
            tabCounts[STATUS_ALL] = allCount;
            tabCounts[STATUS_EXPIRED] = expiredCount;
            tabCounts[STATUS_USED] = usedCount;
            setTabTitle(couponTabTitles[STATUS_ALL], STATUS_ALL, allCount);
            setTabTitle(couponTabTitles[STATUS_EXPIRED], STATUS_EXPIRED, expiredCount);
            setTabTitle(couponTabTitles[STATUS_USED], STATUS_USED, usedCount);
        } else if (this instanceof CardFragment) {// 设置蜘蛛卡Tab标题
            tabCounts[STATUS_ALL] = allCount;             // 所有未过期，使用蜘蛛卡数量
            tabCounts[STATUS_EXPIRED] = expiredCount + usedCount;       // 所有已过期和已使用卡数量
            setTabTitle(cardTabTitles[STATUS_ALL], STATUS_ALL, allCount);
            setTabTitle(cardTabTitles[STATUS_EXPIRED], STATUS_EXPIRED, expiredCount + usedCount);
        }
    }

    /**
     * 改变第index个Tab的标题
     */
    protected void setTabTitle(String title, int index, int count) {
        // The TabLayout lives in the host activity, so this needs the fragment attached and a tab
        // at index.
        TabLayout tabLayout = (TabLayout) getActivity().findViewById(R.id.tab_layout);
        // title is a format pattern; count fills its placeholder, and a pattern without one comes
        // back unchanged.
        title = String.format(title, count);
        tabLayout.getTabAt(index).setText(title);
    }

    /**
     * 获取结果状态
     */
    protected RefreshResult calcRefreshResult(List data) {
        RefreshResult result = RefreshResult.EMPTY;
        // With pageSize 10, a page of 7 gives NO_MORE and sets noMoreData; a page of 10 gives
        // SUCCESS and shows the footer, since another page may follow.
        if (data.size() < pageSize) {    // 加载完成
            result = RefreshResult.NO_MORE;
            noMoreData = true;
        } else {
            loadMoreView.setVisibility(View.VISIBLE);   // 显示加载更多布局
            result = RefreshResult.SUCCESS;
        }

        return result;
    }

    /**
     * 加载出新的数据
     */
    public abstract RefreshResult onVouchersLoaded(List<VoucherInfo> vouchers, boolean loadMore);

    @Override
    public void onLoadMore() {          // 触发加载更多
        // Called through the footer's LoadMoreListener; loads the next page without the full
        // loading state.
        loadingMore = true;
        loadVouchers(loadingMore);
    }

    /**
     * 重置状态
     */
    protected void resetState() {
        // Paging restarts at 1 and both loadData gate flags are cleared; subclasses also empty
        // their own lists after calling this.
        page = 1;
        noMoreData = false;
        dataLoaded = false;
        userVisible = false;
    }

    protected void finishRefresh(RefreshResult result) {
        // ERROR leaves page and noMoreData as they were, so a retry asks for the same page; EMPTY
        // changes neither.
        if (result != RefreshResult.ERROR) {
            if (result == RefreshResult.NO_MORE) {
                noMoreData = true;
                loadMoreView.setVisibility(View.GONE);
            } else if (result == RefreshResult.SUCCESS) {
                page++;
            }
        }

        // The footer receives every result, including ERROR, so it leaves its loading state.
        loadMoreView.refreshComplete(result);
    }

    protected void showList() {
        wrvCoupAndCard.setVisibility(View.VISIBLE);
        rlEmpty.setVisibility(View.GONE);
    }

    protected void showEmpty() {
        wrvCoupAndCard.setVisibility(View.GONE);
        rlEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Subclasses insert the new voucher at the top, bump the current tab's cached count and show
     * the list.
     */
    public abstract void onVoucherAdded(VoucherInfo voucher);

    @Override
    protected void onBecomeInvisible() {
        super.onBecomeInvisible();
    }

    class ScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Direction of the latest scroll step: true only if its dy was positive.
         */
        boolean scrollingDown = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Checked only when scrolling stops: the last fully visible position must equal the
            // last index the layout manager reports, the last step must have been downward, and
            // noMoreData must be false. Example: with 11 items the bottom index is 10, so stopping
            // with item 10 fully in view after scrolling down starts loading.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int position = layoutManager.findLastCompletelyVisibleItemPosition();
                int bottomPosition = layoutManager.getItemCount() - 1;
                if (!noMoreData && (position == bottomPosition) && scrollingDown) { // 滚动到底部
                    loadMoreView.loadMore();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dy > 0) {  // 向下滚动
                // A step of dy 0 or an upward step resets this to false, so a stop after scrolling
                // up never loads more.
                scrollingDown = true;
            } else {
                scrollingDown = false;
            }
        }
    }
}
