/*
 * Shows a two-column grid of retail papers for one category near the user's saved location,
 * fetched from the server one page at a time. onCreateView builds the list, the pull-to-refresh
 * frame and the location strings. onActivityCreated then wires the load-state view and calls
 * loadData, which fetches only when the page is visible and the list is empty. Every fetch goes
 * through loadPapers, whose success path feeds the adapter and passes a RefreshResult to
 * showResult; showResult either advances page or ends paging through noMore. Scrolling to the last
 * item loads the next page, while pull-to-refresh and reload restart at page 1.
 */
package com.welratec.subscriber.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welratec.lib.common.ToastUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.entity.LocationAddress;
import com.welratec.subscriber.entity.RetailListResult;
import com.welratec.subscriber.entity.RetailPaperInfo;
import com.welratec.subscriber.params.ApiCallback;
import com.welratec.subscriber.params.ApiRequests;
import com.welratec.subscriber.subscriberup.ui.activity.PaperDetailActivity;
import com.welratec.subscriber.ui.adapter.RetailPaperAdapter;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RetailFragment extends LazyFragment implements RetailPaperAdapter.OnRetailClickListener, ListFooterRefreshView.LoadMoreListener {

    public static final int PAGE_SIZE = 20;
    /**
     * Bundle key for the category id: newInstance writes it and initViews reads it back.
     */
    public final static String CATEGORY_ID = "categoryId";
    /**
     * Collects every paper received across pages and is emptied by resetState; the adapter is fed
     * separately with each page.
     */
    List<RetailPaperInfo> papers;
    private View rootView;
    private boolean viewCreated;
    private WrapRecyclerView recyclerView;
    private RetailPaperAdapter adapter;
    private LoadStateView loadStateView;
    private boolean dataLoaded;
    private PtrFrameLayout ptrFrame;
    private String latitude;
    private String longitude;
    private ListFooterRefreshView footerView;
    /**
     * Set once a page comes back short or empty. While it is set, scrolling to the bottom starts
     * no further request.
     */
    private boolean noMore;
    /**
     * When true, loadData skips its automatic first fetch.
     */
    private boolean suppressAutoLoad = false;
    private String categoryId = "";
    /**
     * One-based page number sent with each request. Only a full page (a SUCCESS result) moves it
     * forward.
     */
    private int page = 1;
    /**
     * Number of items requested per page, and also the threshold for recognising the last page.
     */
    private int pageSize = 10;


    /**
     * Stores the category id in the fragment arguments rather than a field, so it is still
     * available when the system recreates the fragment.
     */
    public static RetailFragment newInstance(String categortId) {
        RetailFragment fragment = new RetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_ID, categortId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews must run before initRefresh because it assigns ptrFrame. viewCreated is set
        // here so that loadData's guard can pass once onActivityCreated calls it.
        rootView = inflater.inflate(R.layout.retail_fragment, container, false);
        initViews(rootView);
        viewCreated = true;
        initRefresh();
        loadLocation();
        return rootView;
    }

    /**
     * Reads the last saved location and turns both coordinates into strings for the request
     * parameters. getLocation must return an address, because its fields are read with no null
     * check.
     */
    private void loadLocation() {
        AppPreferences preferences = AppPreferences.getInstance(getActivity());
        LocationAddress address = preferences.getLocation();
        latitude = String.valueOf(address.latitiude);
        longitude = String.valueOf(address.longtitude);
    }

    private void initRefresh() {
        ptrFrame.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Passes recyclerView rather than content, so a pull only starts a refresh when
                // the list itself is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull restarts from page 1 with an empty papers list and clears noMore, because
                // resetState leaves noMore untouched. It then fetches as a first load, with the
                // loading indicator.
                resetState();
                noMore = false;
                loadPapers(false);
            }
        });
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, since it needs rootView and ptrFrame.
        initLoadState();
        loadData();
    }

    @Override
    protected void loadData() {
        // Fetches only when the view exists, the page is visible and the adapter is missing or
        // empty. Returning to a page that already holds items therefore does not re-fetch.
        if (viewCreated && userVisible && (adapter == null || adapter.getItemCount() == 0)
                && !suppressAutoLoad) {
            page = 1;
            dataLoaded = false;
            noMore = false;
            loadPapers(false);
        }
    }

    private void initLoadState() {
        loadStateView = (LoadStateView) rootView.findViewById(R.id.loadStateView);
        // ptrFrame is the content view of loadStateView. The reload handler restarts at page 1 but
        // keeps the current noMore value.
        loadStateView.setContentView(ptrFrame);
        loadStateView.setReloadListener(new LoadStateView.ReloadListener() {
            @Override
            public void onReload() {
                resetState();
                loadPapers(false);
            }
        });
    }

    private void initViews(View view) {
        papers = new ArrayList<>();
        ptrFrame = (PtrFrameLayout) view.findViewById(R.id.ptr_frameLayout);
        recyclerView = (WrapRecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // getArguments is expected to be set, as newInstance does.
        categoryId = getArguments().getString(CATEGORY_ID);
        // An existing adapter is reused. releaseViews sets it to null, so a recreated view gets a
        // new one.
        if (adapter == null) {
            adapter = new RetailPaperAdapter(getActivity(), null);
        }
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setOnRetailClickListener(this);
        // The footer is attached hidden and becomes visible only after a full page arrives.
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
                    // count becomes 9, so loading starts only when position 9 is fully visible
                    // after scrolling stops.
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

    /**
     * loadMore false means a first page or a refresh: it shows the loading indicator, and on
     * failure it switches the whole screen to the error state. loadMore true reports only through
     * the footer.
     */
    private void loadPapers(final boolean loadMore) {
        if (!loadMore) {
            showLoading(null, false);
        }
        // The request runs on the io scheduler and the callbacks run on the main thread.
        // addSubscription registers the request with the base fragment.
        addSubscription(apiService.getRetailList(ApiRequests.buildCategoryLocationParams(categoryId, longitude, latitude, String.valueOf(pageSize), String.valueOf(page))).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ApiCallback<RetailListResult>() {

            @Override
            public void onSuccess(String tag, RetailListResult result) {
                ptrFrame.refreshComplete();
                hideLoading();
                RefreshResult refreshResult = RefreshResult.EMPTY;
                // No papers ends paging: a first load reports EMPTY and a following page reports
                // NO_MORE. In this branch the adapter is not touched.
                if (result.getPapers() == null || result.getPapers().size() == 0) {
                    noMore = true;
                    refreshResult = loadMore ? RefreshResult.NO_MORE : RefreshResult.EMPTY;
                } else {
                    // With pageSize 10, a reply of 7 papers gives NO_MORE, and showResult hides
                    // the footer. A reply of 10 shows the footer and gives SUCCESS, so page moves
                    // forward.
                    if (result.getPapers().size() < pageSize) {
                        noMore = true;
                        refreshResult = RefreshResult.NO_MORE;
                    } else {
                        footerView.setVisibility(View.VISIBLE);
                        refreshResult = RefreshResult.SUCCESS;
                    }
                    papers.addAll(result.getPapers());
                    adapter.setData(result.getPapers(), loadMore);
                }
                showResult(refreshResult);
            }

            @Override
            public void onFailure(String code, String message) {
                // On failure page is not advanced, so the next attempt asks for the same page
                // again.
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
     * Only SUCCESS advances page, which keeps the next request pointed at the page after the last
     * full one. The footer receives the result in every case.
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
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRetailClick(RetailPaperInfo retailPaperInfo) {
        if (retailPaperInfo != null) {
            // Opens the paper detail with the paper id and store id, plus the fixed value 6.
            PaperDetailActivity.start(getActivity(), retailPaperInfo.getPaperId(), retailPaperInfo.getStoreId(), 6);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing viewCreated and userVisible makes loadData do nothing until a new view is
        // created.
        viewCreated = false;
        this.userVisible = false;
        resetState();
        releaseViews();

    }

    /**
     * Restarts at page 1 and clears the paper list. viewCreated and userVisible are left as they
     * are.
     */
    private void resetState() {
        page = 1;
        dataLoaded = false;
        papers.clear();
    }

    private void releaseViews() {
        // Setting adapter to null makes initViews build a fresh adapter for the next view.
        adapter = null;
        recyclerView.removeAllViews();
        recyclerView = null;
    }

    /**
     * Called by the footer as its LoadMoreListener. It requests the current page value, which
     * showResult has already advanced past the last full page.
     */
    @Override
    public void onLoadMore() {
        loadPapers(true);
    }

}
