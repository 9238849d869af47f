/*
 * Shows a store's comments in a vertical list fetched from the API in pages of pageSize, with a
 * footer that loads the next page once the list is scrolled to its last item. onCreateView
 * inflates the layout, binds views, reads storeId from the arguments and wires adapter, footer and
 * scroll listener; onActivityCreated then calls loadData, which starts page 1 when the views are
 * ready, the fragment is visible and the adapter is empty. Each request is subscribed on the io
 * scheduler and observed on the main thread, where onSuccess appends items and updateLoadState
 * advances page or marks the end. page, noMoreData and comments are shared by the scroll listener,
 * the footer and retry callbacks, and the request callbacks.
 */
package com.welratec.subscriber.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welratec.lib.common.ToastUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.CommentInfo;
import com.welratec.subscriber.entity.CommentResult;
import com.welratec.subscriber.params.ApiCallback;
import com.welratec.subscriber.params.ApiRequests;
import com.welratec.subscriber.ui.adapter.ShopCommentAdapter;
import com.welratec.subscriber.ui.widget.ListFooterRefreshView;
import com.welratec.subscriber.ui.widget.LoadStateView;
import com.welratec.subscriber.ui.widget.RefreshResult;
import com.welratec.subscriber.ui.widget.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ShopCommentFragment extends LazyFragment implements LoadStateView.ReloadListener, ListFooterRefreshView.LoadMoreListener {

    /**
     * Created once in setupViews and kept when the view is rebuilt, so already loaded comments
     * stay in it.
     */
    private ShopCommentAdapter adapter;
    private View                rootView;
    @Bind(R.id.shop_comment_recycler)
    WrapRecyclerView            shop_comment_recycler;
    private LinearLayoutManager layoutManager;

    private String              storeId;


    /**
     * Set at the end of onCreateView; loadData checks it so no request starts before the views are
     * bound.
     */
    private boolean             loaded;
    private boolean             loading;

    private ListFooterRefreshView refreshFooter;
    /**
     * Page number sent with the next request, starting at 1; it only advances after a full page
     * arrives.
     */
    private int                   page         = 1;
    private int                   pageSize     = 20;
    private List<CommentInfo> comments;
    /**
     * When true, reaching the list end no longer triggers a load-more; the reset paths clear it.
     */
    private boolean               noMoreData;


    public ShopCommentFragment() {
    }

    public static ShopCommentFragment newInstance(String storeId) {
        ShopCommentFragment fragment = new ShopCommentFragment();
        Bundle args = new Bundle();
        args.putString("storeId", storeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    @SuppressWarnings("ConstantConditions")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_shop_comment, container, false);
        }
        ButterKnife.bind(this, rootView);
        storeId = getArguments().getString("storeId");

        setupViews(rootView);
        initScrollListener();
        loaded = true;
        if (comments == null) {
            comments = new ArrayList<>();
        }
        return rootView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First load attempt happens here, after onCreateView has set loaded; loadData still skips
        // it unless the fragment is visible.
        loadData();
    }

    private void setupViews(View view) {

        if (refreshFooter == null) {
            refreshFooter = new ListFooterRefreshView(getActivity());
        }
        if (adapter == null) {
            adapter = new ShopCommentAdapter(getActivity());
        }
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        shop_comment_recycler.setLayoutManager(layoutManager);

        refreshFooter.setOnRefreshListener(this);
        refreshFooter.showIdle();
        // The footer is attached but hidden; onSuccess shows it only when a full page suggests
        // more data exists.
        shop_comment_recycler.addFooterView(refreshFooter);
        refreshFooter.setVisibility(View.GONE);
        shop_comment_recycler.setAdapter(adapter);
        initLoadStateView(view, shop_comment_recycler, false);
        setReloadListener(this);
    }

    @Override
    protected void loadData() {
        // Loads only if the views are ready, the fragment is visible and nothing is shown yet;
        // e.g. returning to a visible tab that already holds 20 comments starts no new request.
        if (loaded && userVisible && (adapter == null || adapter.getItemCount() == 0)) {
            resetAndLoad();
        }
    }

    private void resetAndLoad() {
        if (comments == null) {
            comments = new ArrayList<>();
        }
        // Clears the mirror list and restarts paging so the next response is treated as page 1.
        comments.clear();
        page = 1;
        noMoreData = false;
        loadComments(false);
    }

    private void initScrollListener() {
        shop_comment_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Positions are 0-based, so the end is reached when the last completely
                    // visible position equals the count minus one; with 21 items that is position
                    // 20.
                    int lastViewPos = layoutManager.findLastCompletelyVisibleItemPosition();
                    int totalCount = layoutManager.getItemCount() - 1;
                    if (!noMoreData && lastViewPos == totalCount) {
                        // The footer was given this fragment as its load-more listener, so the
                        // next page arrives through onLoadMore.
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

    private void loadComments(final boolean loadMore) {
        // Only a first-page load switches the screen to the loading state; a load-more keeps the
        // list on screen.
        if (!loadMore) {
            setLoadState(RefreshResult.LOADING);
        }
        addSubscription(apiService.getStoreCommentList(ApiRequests.buildStorePageParams(storeId, String.valueOf(pageSize), String
                .valueOf(page))).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new
                ApiCallback<CommentResult>() {
            @Override
            public void onSuccess(String message, CommentResult result) {
                // Clears the loading state before the result is inspected, whatever the result
                // holds.
                setLoadState(RefreshResult.SUCCESS);
                RefreshResult loadResult = RefreshResult.EMPTY;
                // An empty or null page ends paging; on page 1 it shows the empty view, on a
                // load-more it only tells the footer there is nothing more.
                if (result.getComments() == null || result.getComments().size() == 0) {
                    noMoreData = true;
                    if (loadMore) {                //    加载更多只有 success 和 no more 两种状态
                        loadResult = RefreshResult.NO_MORE;
                    } else {
                        showEmptyView();
                        loadResult = RefreshResult.EMPTY;
                    }
                } else {
                    showListView();
                    // With pageSize 20, a reply of 13 items is the last page and page stays put,
                    // while 20 items show the footer, report SUCCESS, and updateLoadState moves
                    // page from 1 to 2.
                    if (result.getComments().size() < pageSize) {
                        noMoreData = true;
                        loadResult = RefreshResult.NO_MORE;
                    } else {
                        refreshFooter.setVisibility(View.VISIBLE);
                        loadResult = RefreshResult.SUCCESS;
                    }
                    // Both the mirror list and the adapter receive only this page's items; the
                    // adapter also gets the loadMore flag.
                    comments.addAll(result.getComments());
                    adapter.updateComments(result.getComments(),loadMore);
                }

                updateLoadState(loadResult);
            }

            @Override
            public void onFailure(String message, String detail) {
                // A failed first page shows the error state, whose retry calls onReload; a failed
                // load-more keeps the list, reports ERROR to the footer and leaves page unchanged,
                // so the next attempt asks for the same page.
                if (!loadMore) {
                    setLoadState(RefreshResult.ERROR);
                } else {
                    setLoadState(RefreshResult.SUCCESS);
                    updateLoadState(RefreshResult.ERROR);
                }

                ToastUtils.show(getActivity(), getString(R.string.load_error), 2000);
            }
        }));

    }

    private void showEmptyView() {
        shop_comment_recycler.setVisibility(View.GONE);
        comment_empty.setVisibility(View.VISIBLE);
    }

    private void showListView() {
        shop_comment_recycler.setVisibility(View.VISIBLE);
        comment_empty.setVisibility(View.GONE);
    }

    @Bind(R.id.comment_empty)
    TextView comment_empty;

    /**
     * ERROR and EMPTY leave page and noMoreData as they are; NO_MORE also hides the footer, and
     * every result is passed on to the footer.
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

    private void setComments(CommentResult result) {
        if (result != null && result.getComments() != null) {
            this.comments = result.getComments();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadMore() {
        loadComments(true);
    }

    @Override
    public void onReload() {
        // Resets paging to page 1 and clears the end flag before asking for the first page again.
        page = 1;
        comments.clear();
        noMoreData = false;
        loadComments(false);
    }
}
