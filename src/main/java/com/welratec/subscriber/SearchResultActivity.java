/*
 * Lists the papers that match a search word passed in through SEARCH_WORD_EXTRA, with tabs that
 * re-sort the list and a filter screen that narrows it. The search word is folded into the filter
 * string by PaperListFilter. loadData reads the shared fields sortType, sortValue, filter,
 * pageIndex and pageSize and sends one paper-list request, whose reply goes to
 * SearchResultCallback. showResults then replaces or extends paperList and passes it to the
 * adapter. Tab clicks and the filter result set the shared fields first and call loadData
 * afterward, so each request carries the choice just made.
 */
package com.welratec.subscriber;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.welratec.subscriber.adapter.ClassifyListAdapter;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.PageInfo;
import com.welratec.subscriber.javabean.PaperInfo;
import com.welratec.subscriber.javabean.PaperListFilter;
import com.welratec.subscriber.javabean.PaperListResult;
import com.welratec.subscriber.javabean.SortInfo;
import com.welratec.lib.log.Logger;
import com.welratec.subscriber.tracker.TrackerManager;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.view.LoadMoreListView;
import com.welratec.subscriber.view.LoadStateView;
import com.welratec.subscriber.ui.widget.RefreshResult;
import com.welratec.subscriber.ui.widget.SearchBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchResultActivity extends BaseActivity implements ClassifyListAdapter.ItemClickListener,
        LoadMoreListView.LoadMoreListener {
    /**
     * Intent extra key for the search word; onCreate reads it once.
     */
    public static final String SEARCH_WORD_EXTRA = "searchword";

    /**
     * 1-based page number sent in PageInfo; resetList puts it back to FIRST_PAGE before every
     * fresh load.
     */
    int pageIndex;
    int pageSize;

    LoadMoreListView listView;
    private ClassifyListAdapter adapter;
    /**
     * Rows shown by the adapter. showResults either replaces the list with the reply list, which
     * can be null, or appends to it.
     */
    List<PaperInfo> paperList = new ArrayList<PaperInfo>();
    private ImageView priceSortImage;

    private String searchWord;
    /**
     * Direction flags for each sort tab, turned into sortValue by updateSortOrder. Clicks flip
     * only priceAsc, and resetSort restores all three.
     */
    private boolean synthesizeAsc;
    private boolean priceAsc;
    private boolean salesAsc;

    LoadStateView loadStateView3;

    /**
     * The page that ui/SearchClassifyActivity$1 checks for scrolling; this screen lists its
     * results without pages, so it stays null.
     */
    public android.support.v4.app.Fragment currentFragment;

    private LinearLayout listContainer;

    /**
     * Sort code (c, p, s, or empty for none), direction text (ASC or DESC) and filter string;
     * loadData copies all three into SortInfo.
     */
    private String sortType;
    private String sortValue;
    private String filter;

    private final int FIRST_PAGE = 1;
    
    private int selectedTabId; 
    private View tabContainer;
    
    /**
     * Starts on the first page with 12 rows per page and empty sort and filter strings, which stay
     * empty until onCreate builds the filter.
     */
    public SearchResultActivity() {
        pageIndex = FIRST_PAGE;
        pageSize = 12;
        sortType = "";
        sortValue = "";
        filter = "";
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchresult_activity);
        
        searchWord = getIntent().getStringExtra(SEARCH_WORD_EXTRA);
        // The filter must exist before loadData runs. resetSort sets sortValue to DESC, so the
        // first request carries a direction even though it has no sort code yet.
        filter = PaperListFilter.getFilter(null, null, searchWord, null);
        
        initSearchBar();
        initViews();
        resetSort();
        loadData(false, false);
    }

    private void initSearchBar() {
        initNaviBar(null, null, false);
        findViewById(R.id.navi_back_click).setOnClickListener(this);
        
        SearchBar sv = (SearchBar) findViewById(R.id.search_edittext);
        sv.setDisableEdit(true);
        sv.setText(searchWord);
        // Touching the read-only search bar opens SearchActivity on ACTION_DOWN with a slide-down
        // animation. Returning false leaves the touch to the bar's own handling.
        sv.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                Intent intent = new Intent(SearchResultActivity.this, SearchActivity.class);
                
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_down_top, R.anim.slide_out_down_top);
                return false;
            }
        });
    }

    private void initLoadState() {
        loadStateView3 = (LoadStateView) findViewById(R.id.loadStateView);
        loadStateView3.setEmptyView(findViewById(R.id.emptyview));
        loadStateView3.setKeepContentVisible(true);
        listContainer = (LinearLayout) findViewById(R.id.listviewcontainer);
        loadStateView3.setContentView(listContainer);

        loadStateView3.setReloadListener(new SearchResultRetryListener(this));

    }

    private void initViews() {
        initLoadState();
        tabContainer = findViewById(R.id.real_tabcontainer);
        initTabs(tabContainer);
        initListView();
        // selectedTabId is set only after initTabs, so the selectTab call made there has no
        // earlier tab to clear.
        selectedTabId = R.id.synthesize_relativeLayout;
        priceSortImage = (ImageView) findViewById(R.id.price_sort_img);
    }

    private void initListView() {
        listView = (LoadMoreListView) findViewById(R.id.classify_listview);
        listView.setPullToRefreshOverScrollEnabled(false);
        listView.setOnRefreshListener(new SearchResultRefreshListener(this));
        listView.setLoadMoreListener(this);
    }

    private void initTabs(View parent) {
        RelativeLayout synthesizeLayout = (RelativeLayout) parent.findViewById(R.id.synthesize_relativeLayout);
        RelativeLayout priceLayout = (RelativeLayout) parent.findViewById(R.id.price_relativeLayout);
        RelativeLayout salesLayout = (RelativeLayout) parent.findViewById(R.id.sales_relativeLayout);
        RelativeLayout filterLayout = (RelativeLayout) parent.findViewById(R.id.filter_relativeLayout);
        selectTab(parent, R.id.synthesize_relativeLayout);
        
        synthesizeLayout.setOnClickListener(this);
        priceLayout.setOnClickListener(this);
        salesLayout.setOnClickListener(this);
        filterLayout.setOnClickListener(this);
    }

    /**
     * Clears the highlight of the tab stored in selectedTabId and highlights id. It does not
     * update selectedTabId, so callers set it afterward; comparing against it before that update
     * tells whether the same tab was tapped again.
     */
    private void selectTab(View parent, int id) {
        RelativeLayout tab = (RelativeLayout) parent.findViewById(selectedTabId);
        if (tab != null) {
            setTabSelected(tab, false);
        }
        tab = (RelativeLayout) parent.findViewById(id);
        if (tab != null) {
            setTabSelected(tab, true);
        }
    }

    private void setPriceIcon(boolean asc) {
        // The plain price icon marks ascending order and the pressed icon marks descending order.
        priceSortImage.setImageResource(asc ? R.drawable.price : R.drawable.price_press);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        // Tapping the synthesize tab while it is already selected sends no request. Switching to
        // it reloads with synthesizeAsc, which is always DESC.
        case R.id.synthesize_relativeLayout:
            selectTab(tabContainer, R.id.synthesize_relativeLayout);
            sortType = "c";
            updateSortOrder(synthesizeAsc);
            if (selectedTabId != R.id.synthesize_relativeLayout) {
                selectedTabId = R.id.synthesize_relativeLayout;
                loadData(false, false);
            }
            break;
        case R.id.price_relativeLayout:
            selectTab(tabContainer, R.id.price_relativeLayout);
            sortType = "p";
            updateSortOrder(priceAsc);
            // A second tap on the selected price tab flips the direction, while the first tap
            // keeps the stored one. Example: from the defaults, the first tap sends p ASC; the
            // next tap sends p DESC and shows the pressed icon. The list reloads in both cases.
            if (selectedTabId == R.id.price_relativeLayout) {
                priceAsc = !priceAsc;
                updateSortOrder(priceAsc);
                setPriceIcon(priceAsc);
            } else {
                selectedTabId = R.id.price_relativeLayout;
            }
            loadData(false, false);
            break;
        case R.id.sales_relativeLayout:
            selectTab(tabContainer, R.id.sales_relativeLayout);
            sortType = "s";
            updateSortOrder(salesAsc);
            // Like the synthesize tab, sales reloads only when switching in. salesAsc is never
            // flipped here, so sales always sorts DESC.
            if (selectedTabId != R.id.sales_relativeLayout) {
                selectedTabId = R.id.sales_relativeLayout;
                loadData(false, false);
            }
            break;
        case R.id.filter_relativeLayout:
            Intent intent = new Intent(this, FilterActivity.class);
            // onActivityResult checks for request code 1 to pick up the filter result.
            startActivityForResult(intent, 1);
            break;
        case R.id.navi_back_click:
            finish();
            break;
        default:
            Logger.getInstance().d("onClick", String.valueOf(v.getId()));
            break;
        }
    }

    private void setTabSelected(RelativeLayout tab, boolean selected) {
        tab.setSelected(selected);
    }

    @Override
    protected String getPageName() {
        // Used as the page name in tracking events, including the onsearch event in loadData.
        return "ClassifyListActivity";
    }

    /**
     * loadMore keeps the current rows and page number. Either flag set skips the full-screen
     * loading state.
     */
    void loadData(final boolean loadMore, boolean pullRefresh) {
        TrackerManager.getInstance().trackWithData(this, getPageName(), "onsearch", Collections.<String, Object>singletonMap("searchword", searchWord));
        // keywords starts as null and is always replaced by an empty string, so the search word
        // reaches the request only through filter.
        String keywords = null;
        if (TextUtils.isEmpty(keywords)){
            keywords ="";
        }
        if (!pullRefresh && !loadMore) {
            loadStateView3.setLoadState(RefreshResult.LOADING);
            
        }
        // A fresh load empties the list and returns to the first page before PageInfo is built, so
        // the request asks for FIRST_PAGE.
        if (!loadMore) {
            resetList();
        }
        
        SortInfo sortInfo = new SortInfo();
        sortInfo.setFilter(filter);
        sortInfo.setSortType(sortType);
        sortInfo.setSortValue(sortValue);
        PageInfo pageInfo = new PageInfo(pageIndex, pageSize);
        listView.setPullRefreshing(true);
        MainApplication.getDataManager().getPaperList(this, keywords, null, filter, sortInfo,
                pageInfo, new SearchResultCallback(this, PaperListResult.class, loadMore));
    }

    /**
     * With append, papers are added to the current rows; a null list is created first, and a null
     * papers changes nothing. Without append, papers becomes the list as is, null included. If the
     * adapter is missing, as after resetList, a new one is built and the pull refresh is
     * completed. An existing adapter is given the list and hides the load-more footer.
     */
    void showResults(List<PaperInfo> papers, boolean append) {
        if (append) {
            if (papers != null) {
                if (this.paperList == null){
                    this.paperList = new ArrayList<PaperInfo>();
                }
                this.paperList.addAll(papers);
            }
        } else {
            this.paperList = papers;
        }
        if (adapter == null) {
            adapter = new ClassifyListAdapter(this, paperList);
            adapter.setListener(this);
            listView.setAdapter(adapter);
            listView.onRefreshComplete();
        } else {
            adapter.setPaperList(paperList);
            adapter.notifyDataSetChanged();
            listView.hideFooter();
        }
    }

    /**
     * Runs at the start of every fresh load. The list is cleared in place and the adapter is
     * notified before it is dropped, so the view redraws empty and the next showResults builds a
     * new adapter.
     */
    final void resetList() {
        pageIndex = FIRST_PAGE;
        if (paperList != null)
            paperList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            adapter = null;
        }
    }

    /**
     * Defaults are synthesize and sales descending and price ascending; sortValue follows the
     * synthesize direction, DESC.
     */
    private void resetSort() {
        synthesizeAsc = false;
        priceAsc = true;
        salesAsc = false;
        updateSortOrder(synthesizeAsc);
    }
    private void updateSortOrder(boolean isAsc) {
        sortValue = isAsc ? "ASC" : "DESC";
    }

    @Override
    public void onItemClick(int position) {
        // position indexes paperList, so it must match the list the adapter was last given.
        ActivityNavigator.openPressDetail(this, paperList.get(position).getPaperId(), null, 0);
    }

    @Override
    public void onLoadMore() {
        loadData(true, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the filter screen's request code with returned data is handled. An empty filter
        // choice still reloads with the current filter.
        if (requestCode == 1 && data != null) {
            String result = data.getStringExtra("filter");
            if (!TextUtils.isEmpty(result)) {
                // The filter is rebuilt from the search word each time, so a second filter choice
                // replaces the first instead of stacking. Sort and tab go back to their defaults
                // to match.
                filter = PaperListFilter.getFilter(null, null, searchWord, null) + "|" + result;
                sortType = "";
                resetSort();
                selectTab(tabContainer, R.id.synthesize_relativeLayout);
                selectedTabId = R.id.synthesize_relativeLayout;
                setPriceIcon(priceAsc);
            }
            loadData(false, false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
