/*
 * Shows a store's goods as a two-column grid fetched page by page from the API, filtered and
 * sorted by a goods type passed in the arguments, and opens a detail screen when an item is
 * tapped. onCreateView binds views, reads storeId and goods type, wires adapter, footer and scroll
 * listener, and picks the sort parameter; onActivityCreated then calls loadData, which fetches
 * page 1 when views are ready, the fragment is visible and the adapter is empty. Requests are
 * subscribed on the io scheduler and observed on the main thread, where results go into both
 * papers and the adapter and updateLoadState moves page forward or marks the end. Scrolling to the
 * final item asks the footer to load more, which returns through onLoadMore; the load-state view's
 * retry returns through onReload.
 */
package com.welratec.subscriber.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welratec.lib.common.ToastUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.StorePaperInfo;
import com.welratec.subscriber.entity.StorePaperResult;
import com.welratec.subscriber.params.ApiCallback;
import com.welratec.subscriber.params.ApiRequests;
import com.welratec.subscriber.subscriberup.ui.activity.PaperDetailActivity;
import com.welratec.subscriber.ui.ShopHomePageActivity;
import com.welratec.subscriber.ui.adapter.ShopHotAdapter;
import com.welratec.subscriber.ui.widget.ListFooterRefreshView;
import com.welratec.subscriber.ui.widget.LoadStateView;
import com.welratec.subscriber.ui.widget.RefreshResult;
import com.welratec.subscriber.ui.widget.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ShopHotGoodsFragment extends LazyFragment implements ShopHotAdapter.OnItemClickListener, LoadStateView.ReloadListener, ListFooterRefreshView.LoadMoreListener{


    private ShopHotAdapter adapter;
    private View                 rootView;
    @Bind(R.id.shop_hot_recycler)
    WrapRecyclerView             shop_hot_recycler;
    private GridLayoutManager   layoutManager;

    private String               storeId;
    public static String GOODS_TYPE_KEY = "goods_type";
    private String               goodsType;

    private boolean              loaded;
    private boolean              loading;

    private ListFooterRefreshView refreshFooter;
    private int                   page         = 1;
    private int                   pageSize     = 20;
    /**
     * onItemClick looks items up here by adapter position, so it must hold the same items in the
     * same order as the adapter.
     */
    private List<StorePaperInfo>  papers;
    private boolean               noMoreData;
    /**
     * Stays null when goodsType matches none of the cases in setupViews.
     */
    private String sortOrder;
    /**
     * The host activity must be a ShopHomePageActivity, or the cast in onCreateView throws.
     */
    private ShopHomePageActivity  homeActivity;

    public ShopHotGoodsFragment() {
    }

    public static ShopHotGoodsFragment newInstance(String storeId, String goodsType) {
        ShopHotGoodsFragment fragment = new ShopHotGoodsFragment();
        Bundle args = new Bundle();
        args.putString("storeId", storeId);
        args.putString(GOODS_TYPE_KEY, goodsType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    @SuppressWarnings("ConstantConditions")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_shop_hot, container, false);
        }
        ButterKnife.bind(this, rootView);
        storeId = getArguments().getString("storeId");
        goodsType =getArguments().getString(GOODS_TYPE_KEY);
        setupViews(rootView);
        initScrollListener();
        loaded = true;
        homeActivity = ((ShopHomePageActivity) getActivity());
        if (papers == null) {
            papers = new ArrayList<>();
        }
        return rootView;
    }

    private void initScrollListener() {
        shop_hot_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastViewPos = layoutManager.findLastCompletelyVisibleItemPosition();
                    // Same end-of-list test as a linear list: the grid's last position is the
                    // count minus one, e.g. 40 items end at position 39.
                    int totalCount = layoutManager.getItemCount() - 1;
                    if (!noMoreData && lastViewPos == totalCount) {
                        // This fragment is the footer's listener, so the next page comes back
                        // through onLoadMore.
                        refreshFooter.loadMore();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    scrolledDown = true;
                } else {
                    scrolledDown = false;
                }
            }
        });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First load attempt, after onCreateView has set loaded; skipped unless the fragment is
        // visible.
        loadData();
    }

    private void setupViews(View view) {


        if (refreshFooter == null) {
            refreshFooter = new ListFooterRefreshView(getActivity());
        }
        if (adapter == null) {
            adapter = new ShopHotAdapter(getActivity());
        }
        layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        shop_hot_recycler.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(this);

        refreshFooter.setOnRefreshListener(this);
        refreshFooter.showIdle();
        shop_hot_recycler.addFooterView(refreshFooter);
        refreshFooter.setVisibility(View.GONE);
        shop_hot_recycler.setAdapter(adapter);
        initLoadStateView(view, shop_hot_recycler, false);
        setReloadListener(this);

        // sort parameter of the request, chosen by goods type; unknown types leave it unchanged
        switch (goodsType){
            case "1":
                sortOrder = "sort:r";
                break;
            case "2":
                sortOrder = "";
                break;
            case "3":
                sortOrder = "sort:z";
                break;
            default:
                break;
        }
    }

    @Override
    protected void loadData() {
        // Loads only if views are ready, the fragment is visible and the adapter shows nothing;
        // e.g. switching back to a tab that already holds papers sends no request.
        if (loaded && userVisible && (adapter == null || adapter.getItemCount() == 0)) {
            reloadPapers();
        }
    }

    private void loadPapers(final boolean loadMore) {
        if (!loadMore) {
            // Only a first-page load shows the loading indicator; a load-more leaves the grid as
            // it is.
            showLoading(null, true);
        }

        // Besides storeId, the request carries pageSize and page as strings, plus sortOrder and
        // goodsType.
        addSubscription(apiService.getStorePaperList(ApiRequests.buildStoreProductsParams(storeId, String.valueOf(pageSize), String.valueOf(page), sortOrder, goodsType, "")).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io
                ()).subscribe(new ApiCallback<StorePaperResult>() {
            @Override
            public void onSuccess(String message, StorePaperResult result) {
                // The loading indicator and loading state are cleared before the result is
                // inspected, whatever it holds.
                hideLoading();
                setLoadState(RefreshResult.SUCCESS);

                RefreshResult loadResult = RefreshResult.EMPTY;
                // An empty or null page ends paging; on page 1 the empty view replaces the grid,
                // on a load-more only the footer learns there is no more.
                if (result.getMagzines() == null || result.getMagzines().size() == 0) {
                    noMoreData = true;
                    if (loadMore) {                //    加载更多只有 success 和 no more 两种状态
                        loadResult = RefreshResult.NO_MORE;
                    } else {
                        showEmptyView();
                        loadResult = RefreshResult.EMPTY;
                    }
                } else {
                    showListView();
                    // With pageSize 20, a reply of 7 items is the last page and hides the footer,
                    // while 20 items show the footer and updateLoadState moves page from 1 to 2.
                    if (result.getMagzines().size() < pageSize) {
                        noMoreData = true;
                        loadResult = RefreshResult.NO_MORE;
                    } else {
                        refreshFooter.setVisibility(View.VISIBLE);
                        loadResult = RefreshResult.SUCCESS;
                    }
                    // papers gets the same page the adapter gets, so onItemClick can index it by
                    // the clicked position.
                    papers.addAll(result.getMagzines());
                    adapter.updateItems(result.getMagzines(), loadMore);
                }

                updateLoadState(loadResult);

            }

            @Override
            public void onFailure(String message, String detail) {
                hideLoading();
                // A failed first page switches to the error state, whose retry calls onReload;
                // either way the footer gets ERROR, which leaves page unchanged so a retry asks
                // for the same page.
                if (!loadMore) {
                    setLoadState(RefreshResult.ERROR);
                }
                updateLoadState(RefreshResult.ERROR);
                ToastUtils.show(getActivity(), getString(R.string.load_error), 2000);
            }
        }));

    }

    @Bind(R.id.shop_empty)
    TextView shop_empty;
    private void showEmptyView() {
        shop_empty.setVisibility(View.VISIBLE);
        shop_hot_recycler.setVisibility(View.GONE);
    }

    private void showListView() {
        shop_empty.setVisibility(View.GONE);
        shop_hot_recycler.setVisibility(View.VISIBLE);
    }

    private void setPapers(StorePaperResult result) {
        if (result != null && result.getMagzines() != null) {
            this.papers = result.getMagzines();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * ERROR and EMPTY change neither page nor noMoreData; NO_MORE sets the end flag and hides the
     * footer, SUCCESS advances page, and every result reaches the footer.
     */
    private void updateLoadState(RefreshResult loadResult) {
        if (loadResult != RefreshResult.ERROR) {
            if (loadResult == RefreshResult.NO_MORE) {
                noMoreData = true;
                refreshFooter.setVisibility(View.GONE);
            } else if (loadResult == RefreshResult.SUCCESS) {
                page++;
            }
        }
        refreshFooter.refreshComplete(loadResult);
    }

    @Override
    public void onItemClick(int position) {
        // position comes from the adapter click and is used directly as an index into papers; with
        // papers null the id sent is empty.
        String paperId = papers != null ? papers.get(position).getsPaperId() :"";
        // Sets the static fromStore flag on the detail activity before starting it.
        PaperDetailActivity.fromStore = true;
        PaperDetailActivity.start(getActivity(), paperId, storeId,7);
    }


    @Override
    public void onLoadMore() {
        loadPapers(true);
    }

    @Override
    public void onReload() {
        reloadPapers();
    }

    private void reloadPapers() {
        // Guarded because papers is only created in onCreateView.
        if(papers != null){
            papers.clear();
        }
        page = 1;
        noMoreData = false;
        loadPapers(false);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the loading indicator so it does not stay up once the fragment is destroyed.
        hideLoading();
        ButterKnife.unbind(this);
    }

}
