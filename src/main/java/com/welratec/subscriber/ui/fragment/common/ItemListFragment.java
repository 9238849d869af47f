/*
 * Shows a single-column list of gift items for one item id, fetched page by page. It uses the same
 * flow as the retail list: loadData guards the first fetch, loadPapers requests a page, and
 * showResult advances page or ends paging. Scrolling to the end or using the footer loads more,
 * and pull-to-refresh or reload restarts from page 1. Here resetState also clears viewCreated,
 * userVisible and noMore, and a first page that comes back empty clears the adapter.
 */
package com.welratec.subscriber.ui.fragment.common;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welratec.lib.common.ToastUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.app.NullSafeUtils;
import com.welratec.subscriber.entity.EveryOrderGiftItem;
import com.welratec.subscriber.entity.EveryOrderGiftListResult;
import com.welratec.subscriber.params.ApiCallback;
import com.welratec.subscriber.params.ApiRequests;
import com.welratec.subscriber.subscriberup.ui.activity.PaperDetailActivity;
import com.welratec.subscriber.ui.adapter.SubscriptionGiftAdapter;
import com.welratec.subscriber.ui.fragment.LazyFragment;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;
import com.welratec.subscriber.ui.ptrhandler.RefreshCheckHandler;
import com.welratec.subscriber.ui.ptrhandler.RefreshHandler;
import com.welratec.subscriber.ui.widget.ListFooterRefreshView;
import com.welratec.subscriber.ui.widget.LoadStateView;
import com.welratec.subscriber.ui.widget.RefreshResult;
import com.welratec.subscriber.ui.widget.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ItemListFragment extends LazyFragment implements SubscriptionGiftAdapter.OnGiftClickListener, ListFooterRefreshView.LoadMoreListener {

    /**
     * Bundle key for the item id: newInstance writes it and initViews reads it.
     */
    public final static String ARG_ITEM_ID = "itemid";
    private View rootView;
    private boolean viewCreated;
    private WrapRecyclerView recyclerView;
    private LoadStateView loadStateView;
    private boolean dataLoaded;
    private PtrFrameLayout ptrFrame;
    private ListFooterRefreshView footerView;
    private boolean noMore;
    private SubscriptionGiftAdapter adapter;
    /**
     * Mirrors every gift received across pages in the same order. onGiftSelected uses it to turn a
     * clicked position into an item.
     */
    private List<EveryOrderGiftItem> items;
    private boolean suppressAutoLoad = false;
    private String itemId = "";
    private int page = 1;
    /**
     * Number of gifts requested per page, and also the threshold for recognising the last page.
     */
    private int pageSize = 10;


    public static ItemListFragment newInstance(String itemId) {
        ItemListFragment fragment = new ItemListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_ITEM_ID, itemId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_subgift, container, false);
        initViews(rootView);
        viewCreated = true;
        initRefresh();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initLoadState();
        loadData();
    }

    private void initLoadState() {
        loadStateView = (LoadStateView) rootView.findViewById(R.id.loadStateView);
        loadStateView.setContentView(ptrFrame);
        loadStateView.setReloadListener(new LoadStateView.ReloadListener() {
            @Override
            public void onReload() {
                // resetState also clears viewCreated and userVisible, so after a reload loadData
                // will not fetch on its own until both are set again.
                resetState();
                loadPapers(false);
            }
        });
    }

    private void initRefresh() {
        ptrFrame.setPtrHandler(new RefreshHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Passes recyclerView, so the pull decision is based on the list's own scroll
                // position.
                return RefreshCheckHandler.canDoRefresh(frame, recyclerView, header);
            }


            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (items != null) {
                    items = new ArrayList<>();
                }
                // Clears page, noMore and items, then fetches page 1 as a first load.
                resetState();
                loadPapers(false);
            }
        });
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
    }

    private void initViews(View view) {
        items = new ArrayList<>();
        ptrFrame = (PtrFrameLayout) view.findViewById(R.id.ptrLayout);
        recyclerView = (WrapRecyclerView) view.findViewById(R.id.list_clerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        itemId = getArguments().getString(ARG_ITEM_ID);
        if (adapter == null) {
            adapter = new SubscriptionGiftAdapter(getActivity());
        }
        // A grid with one column, so each gift takes a full row.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setOnGiftClickListener(this);
        footerView = new ListFooterRefreshView(getActivity());
        footerView.setOnRefreshListener(this);
        footerView.reset();
        recyclerView.addFooterView(footerView);
        footerView.setVisibility(View.GONE);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            boolean scrollingDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // load the next page once the last item is fully visible
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // --count changes count before the comparison. For example, with 10 items
                    // loading starts only when position 9 is fully visible after scrolling stops.
                    int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();
                    int count = layoutManager.getItemCount();
                    if (!noMore && lastVisible == --count) {
                        footerView.loadMore();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    scrollingDown = true;
                } else {
                    scrollingDown = false;
                }
            }
        });
    }

    private void loadPapers(final boolean loadMore) {
        if (!loadMore) {
            showLoading(null, false);
        }
        // Sends pageSize, page and itemId. The request runs on the io scheduler and the callbacks
        // run on the main thread.
        addSubscription(apiService.getGiftList(ApiRequests.buildItemParams(String.valueOf(pageSize), String.valueOf(page), itemId)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ApiCallback<EveryOrderGiftListResult>() {

            @Override
            public void onSuccess(String tag, EveryOrderGiftListResult result) {
                // Any successful reply, empty or not, sets the load state to SUCCESS before the
                // data is examined.
                loadStateView.setLoadState(RefreshResult.SUCCESS);
                ptrFrame.refreshComplete();
                hideLoading();
                RefreshResult refreshResult = RefreshResult.EMPTY;
                List<EveryOrderGiftItem> papers = result.getPapers();
                if (papers == null || papers.size() == 0) {
                    noMore = true;
                    refreshResult = loadMore ? RefreshResult.NO_MORE : RefreshResult.EMPTY;
                    // An empty first page or refresh gives the adapter an empty list, so rows from
                    // an earlier load are cleared. An empty following page keeps the rows already
                    // shown.
                    if (!loadMore) {
                        adapter.setData(new ArrayList<EveryOrderGiftItem>(), false);
                    }
                } else {
                    // With pageSize 10, 4 gifts give NO_MORE and hide the footer, while 10 gifts
                    // show it and move page forward.
                    if (papers.size() < pageSize) {
                        noMore = true;
                        refreshResult = RefreshResult.NO_MORE;
                    } else {
                        footerView.setVisibility(View.VISIBLE);
                        refreshResult = RefreshResult.SUCCESS;
                    }
                    if (!NullSafeUtils.isNullOrEmpty(papers)) {
                        items.addAll(papers);
                        adapter.setData(papers, loadMore);
                    }
                }
                showResult(refreshResult);
            }

            @Override
            public void onFailure(String code, String message) {
                // A failed first load turns the whole screen into the error state, while a failed
                // following page is reported only in the footer. page stays the same either way.
                if (!loadMore) {
                    loadStateView.setLoadState(RefreshResult.ERROR);
                } else {
                    footerView.refreshComplete(RefreshResult.ERROR);
                }
                ptrFrame.refreshComplete();
                hideLoading();
                ToastUtils.show(getActivity(), getString(R.string.load_error), 2000);
            }
        }));
    }

    /**
     * Only SUCCESS advances page. The footer receives the result in every case.
     */
    private void showResult(RefreshResult result) {
        if (result != RefreshResult.ERROR) {
            if (result == RefreshResult.NO_MORE) {
                noMore = true;
                footerView.setVisibility(View.GONE);
            } else if (result == RefreshResult.SUCCESS) {
                page++;
            }
        }
        footerView.refreshComplete(result);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // resetState runs before releaseViews here, while items still exists.
        resetState();
        releaseViews();

    }

    @Override
    public void onGiftSelected(int position) {
        // Depends on items holding gifts in the same order as the adapter rows. It passes an empty
        // store id and the fixed value 4.
        PaperDetailActivity.start(getActivity(), items.get(position).getPaperId(), "", 4);
    }

    private void resetState() {
        // Unlike a plain page reset, this also clears viewCreated and userVisible, so loadData
        // stays idle until onCreateView sets viewCreated again. It also clears noMore.
        viewCreated = false;
        this.userVisible = false;
        page = 1;
        dataLoaded = false;
        noMore = false;
        items.clear();
    }

    private void releaseViews() {
        // Setting adapter to null makes initViews create a new adapter for the next view.
        adapter = null;
        recyclerView.removeAllViews();
        recyclerView = null;
    }

    @Override
    protected void loadData() {
        // Auto-load runs only when the view exists, the page is visible, the list is empty and
        // auto-load is not suppressed. It also clears noMore, as resetState does.
        if (viewCreated && userVisible && (adapter == null || adapter.getItemCount() == 0) && !suppressAutoLoad) {
            page = 1;
            dataLoaded = false;
            noMore = false;
            loadPapers(false);
        }
    }

    @Override
    public void onLoadMore() {
        loadPapers(true);
    }
}
