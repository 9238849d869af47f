/*
 * Shows a two-column grid of products for the special activity id passed in the intent, loaded
 * page by page with PAGE_SIZE items. onCreate builds the grid and the load-state view, then
 * loadData fetches the first page. Later pages are requested by the pull-to-load listener, or by
 * the scroll listener when the last cell nears the end. Every path shares loading, noMore and
 * pageIndex: loading blocks overlapping requests, noMore stops paging after a short page, and
 * pageIndex advances only when a next page succeeds. A pull refresh runs resetList before
 * reloading page 1.
 */
package com.welratec.subscriber;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.welratec.subscriber.adapter.HotProductAdapter;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.HotProductInfo;
import com.welratec.subscriber.javabean.HotProductList;
import com.welratec.subscriber.javabean.PageInfo;
import com.welratec.subscriber.view.LoadStateView;
import com.welratec.subscriber.view.PtrRecyclerView;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.util.ArrayList;
import java.util.List;

public class HotSubjectDetailActivity extends BaseActivity implements HotProductAdapter.OnItemClickListener {
  public static final String EXTRA_SPECIAL_ACT_ID = "spicalactid";
  private static final String TAG = "HotSubjectDetailActivity";
  public static final int PAGE_SIZE = 10;

  /**
   * Wraps the same products list that showProducts appends to, so new items reach the grid without
   * a new adapter.
   */
  HotProductAdapter adapter;
  /**
   * Number of the last page loaded; a load-more request asks for pageIndex + 1.
   */
  int pageIndex = 1;
  boolean noMore;
  boolean loading = false;

  private RecyclerView recyclerView;
  PtrRecyclerView ptrRecyclerView;
  List<HotProductInfo> products;

  private String specialActId;
  private ImageView bannerView;
  private List<HotProductInfo> cachedProducts;
  private ImageView topBannerView;
  private LayoutInflater inflater;
  LoadStateView loadStateView2;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.hot_subject_activity);
    initNaviBar(getString(R.string.hot_topic), "", false);
    specialActId = getIntent().getStringExtra(EXTRA_SPECIAL_ACT_ID);
    products = new ArrayList<>();
    initViews();
    initLoadState();
    // Fetch page 1 only when nothing is shown yet and no request is in flight.
    if (adapter == null || adapter.getItemCount() == 0) {
      if (!loading) {
        pageIndex = 1;
        noMore = false;
        loadData(false);
      }
    }
  }

  private void initViews() {
    ptrRecyclerView = (PtrRecyclerView) findViewById(R.id.ptrrecycler);
    bannerView = (ImageView) findViewById(R.id.hot_banner);
    recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
    if (adapter == null) {
      adapter = new HotProductAdapter(this, products);
    }
    final GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
    // Every position, including any header, takes one of the two columns.
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        return 1;
      }
    });
    recyclerView.setLayoutManager(layoutManager);
    adapter.setOnItemClickListener(this);
    recyclerView.setAdapter(adapter);

    ptrRecyclerView.setPtrListener(new ptrRecycleItemClick());
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      int lastVisibleItem;
      private boolean isUp;

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        int totalItemCount = layoutManager.getItemCount();
        if (noMore) return;
        // Loads the next page when the last visible cell is among the final two and the last
        // scroll moved toward the end; e.g. with 20 cells, position 19 > 18 triggers it and
        // position 18 does not.
        if (lastVisibleItem > totalItemCount - 2 && !loading && isUp) {
          loadData(true);
        }
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Kept here because onScrollStateChanged gets no position of its own; dy > 0 means the
        // content moved toward the end.
        lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        isUp = dy > 0;
      }
    });
    ptrRecyclerView.setLayoutManager(layoutManager);
  }


  private void loadData(boolean nextPage) {
    // A load-more request asks for the page after pageIndex but leaves pageIndex unchanged until
    // onSuccess, so with pageIndex 2 it requests page 3.
    int page = pageIndex;
    if (nextPage) {
      page += 1;
    }
    PageInfo pageInfo = new PageInfo(page);
    pageInfo.setCount(PAGE_SIZE);
    // Set before the request so the scroll listener and onCreate do not start a second one.
    loading = true;
    loadStateView2.setLoadState(RefreshResult.LOADING);
    ABaseResultCallBack listener = new ABaseResultCallBack(HotProductList.class, nextPage) {
      @Override
      public void onSuccess(BaseResult result) {
        loadStateView2.setVisibility(View.GONE);
        // For a load-more result the pull indicator closes and pageIndex advances only here; after
        // a failure it stays put, so the same page number is asked for again.
        if (isLoadMore()) {
          ptrRecyclerView.finishPull();
          pageIndex++;
        }
        // A null result still clears loading below.
        if (result != null) {
          showProducts((HotProductList) result);
        }
        loading = false;
      }

      @Override
      public void onFailed(String errorInfo) {
        // The error state is what lets the reload listener retry.
        loadStateView2.setLoadState(RefreshResult.ERROR);
        loading = false;
        if (isLoadMore()) {
          ptrRecyclerView.finishPull();
        }
      }
    };
    MainApplication.getDataManager().getHotProducts(this, specialActId, pageInfo, listener);
  }

  private void showProducts(HotProductList result) {
    // Appends to products rather than replacing it, so a refresh relies on resetList having
    // cleared the list first.
    List<HotProductInfo> page = result.getProductlist();
    if (page != null) {
      products.addAll(page);
    }
    // A short page is the last one.
    noMore = page == null || page.size() < PAGE_SIZE;
    // The header picture is taken from every page's result.
    adapter.setHeaderPic(result.getPic());
  }


  @Override
  protected String getPageName() {
    return "HotSubjectDetailActivity";
  }

  @Override
  public void onItemClick(int index) {
    if (adapter != null) {
      HotProductInfo p = adapter.getItems().get(index);
      ActivityNavigator.openPressDetail(this, p.getId(), null, 5);
    }
  }

  class ptrRecycleItemClick implements PtrRecyclerView.OnPtrListener {
    @Override
    public void onRefresh() {
      resetList();
      loadData(false);
    }

    @Override
    public void onItemClick(View view, int position) {
      // Positions from the pull view count its headers, so with one header position 3 is adapter
      // item 2.
      HotProductInfo p = adapter.getItems().get(position - ptrRecyclerView.getHeaderCount());
      ActivityNavigator.openPressDetail(HotSubjectDetailActivity.this, p.getId(), null, 5);
    }

    @Override
    public void loadMore() {
      // Unlike the scroll listener, this path does not check loading; only noMore stops it.
      if (!noMore) {
        loadData(true);
      }
    }
  }

  /**
   * Resets paging state and empties the shared products list; the pull refresh calls this before
   * reloading page 1.
   */
  final void resetList() {
    pageIndex = 1;
    noMore = false;
    products.clear();
    ptrRecyclerView.reset();
  }

  private void initLoadState() {
    loadStateView2 = (LoadStateView) findViewById(R.id.loadStateView);
    // The recycler container is the content that the load-state view shows or hides.
    loadStateView2.setContentView(findViewById(R.id.ptrrecycler));
    loadStateView2.setReloadListener(new LoadStateView.LoadStateListener() {
      @Override
      public void onReload() {
        // Retries with nextPage false, which asks again for the page at pageIndex.
        loadData(false);
      }
    });
  }

  /**
   * Runs from onDestroy after super.onDestroy; afterwards adapter and recyclerView are null, and
   * onItemClick checks adapter for null.
   */
  private void releaseViews() {
    adapter = null;
    recyclerView.removeAllViews();
    recyclerView = null;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    releaseViews();
  }
}
