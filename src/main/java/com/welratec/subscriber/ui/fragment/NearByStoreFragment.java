/*
 * Shows a paged list of nearby stores, fetched from the store API with the current coordinates,
 * city, page number and a joined filter string. onViewCreated sets up the views, pull-to-refresh,
 * default filters and scroll handling, then requests page 1. Every filter choice (sort and
 * category tabs, the area popup, a new location) writes into queryParams, rebuilds queryFilter
 * from it and calls resetAndReload, which starts again at page 1. Scrolling to the bottom shows a
 * footer whose load-more callback requests the next page, and handleRefreshResult advances the
 * page only after a full page arrives. The tab labels and popup options come from a search
 * configuration fetched from the API, with a cached copy used when that request fails.
 */
package com.welratec.subscriber.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.lib.log.Logger;
import com.welratec.lib.common.HttpCache;
import com.welratec.lib.common.HttpCacheHelper;
import com.welratec.subscriber.R;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.app.CartDataMapper;
import com.welratec.subscriber.entity.CommonConfig;
import com.welratec.subscriber.entity.LocationAddress;
import com.welratec.subscriber.entity.NearByStoreResult;
import com.welratec.subscriber.entity.NearyStoreInfo;
import com.welratec.subscriber.entity.ObjectConfig;
import com.welratec.subscriber.entity.SearchConfig;
import com.welratec.subscriber.params.ApiCallback;
import com.welratec.subscriber.params.ApiRequests;
import com.welratec.subscriber.ui.ChangeLocationActivity;
import com.welratec.subscriber.ui.ShopHomePageActivity;
import com.welratec.subscriber.ui.adapter.NearByStoreListAdapter;
import com.welratec.subscriber.ui.util.DrawableTextHelper;
import com.welratec.subscriber.ui.widget.ChangeLocLabel;
import com.welratec.subscriber.ui.widget.FilterPopupWindow2;
import com.welratec.subscriber.ui.widget.ListFooterRefreshView;
import com.welratec.subscriber.ui.widget.LoadStateView;
import com.welratec.subscriber.ui.widget.PtrScrollChecker;
import com.welratec.subscriber.ui.widget.RefreshResult;
import com.welratec.subscriber.ui.widget.ScrollDirectionDetector;
import com.welratec.subscriber.ui.widget.ScrollUtils;
import com.welratec.subscriber.ui.widget.ToggleListener;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearByStoreFragment extends TabListFragment
        implements LoadStateView.ReloadListener,
        ListFooterRefreshView.LoadMoreListener {
    private static final String LOG_TAG = "NearyByStoreFragment";
    /**
     * Name passed to HttpCache.getInstance for the cache that holds the last fetched search
     * configuration; it is public, so code outside this class can reach it.
     */
    public static final String STORE_CACHE_KEY = "neary";
    /**
     * Argument key. When it is false or absent, initNavBar hides the back button and sets up the
     * title bar; when it is true, both steps are skipped.
     */
    private static final String ARG_IS_ACTIVITY = "isActivity";
    /**
     * Request code used to start ChangeLocationActivity; onActivityResult only acts on results
     * carrying this code.
     */
    private static final int REQUEST_CHANGE_LOCATION = 1004;

    private ChangeLocLabel locationLabel;
    private LocationAddress selectedLocation;

    private NearByStoreListAdapter adapter;
    private List<NearyStoreInfo> storeList;
    private List<List<String>> dropDownItems;

    private ListFooterRefreshView loadMoreFooter;
    /**
     * One-based page number sent with each request. Only handleRefreshResult advances it, after a
     * full page; resetAndReload sets it back to 1.
     */
    private int pageIndex = 1;
    private int pageStart = 1;
    /**
     * Also the full-page threshold: a response with fewer shops than this counts as the last page.
     */
    private int pageSize = 20;//每页显示20条记录
    /**
     * Filter values keyed by the request field names. The same keys must be used in
     * initQueryParams, onItemSelected and putFilterParams.
     */
    private Map<String, String> queryParams;

    /**
     * Joined form of queryParams. This is what loadStores sends, so it must be rebuilt after every
     * change to the map.
     */
    private String queryFilter = "";
    private String city;
    private String longitude;
    private String latitude;

    /**
     * Set in onScroll to one past the last visible position, and read when scrolling stops to
     * detect the end of the list.
     */
    private int lastVisibleItem;
    private int totalItemCount;
    /**
     * While true, loadStores returns without a request; only resetAndReload sets it back to false.
     */
    private boolean noMoreData;
    public static boolean sInitialized = false;
    private HttpCache jsonCache;
    /**
     * Runs parallel to the category tab labels: label i maps to id i. Entry 0 is "" for the
     * all-categories label.
     */
    private List<String> categoryIds;

    /**
     * The region, city and distance option lists are filled by applyFilterConfig and handed to
     * FilterPopupWindow2.
     */
    List<ObjectConfig> regionOptions;
    List<ObjectConfig> cityOptions;
    List<ObjectConfig> distanceOptions;
    /**
     * Starts at 1, the distance case in saveAndRefreshFilters (1 distance, 2 region, 3 city). Both
     * indexes are passed to each new popup so it opens on the last choice.
     */
    private int selectedTypeIndex = 1; //the selected type index
    private int selectedItemIndex = 0; // the selected item index


    /**
     * Keeps the flag in the fragment arguments, where initNavBar reads it back.
     */
    public static NearByStoreFragment newInstance(boolean isActivity) {
        NearByStoreFragment fragment = new NearByStoreFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_ACTIVITY, isActivity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initViews creates the adapter and footer that the scroll listener and
        // loadStores use, and initQueryParams sets the location and queryFilter that the first
        // request sends.
        initNavBar(view);
        initLocationLabel(view);
        initViews(view);
        initPullToRefresh();
        initQueryParams();
        initScrollListener();
        loadStores(false);
    }

    private void initViews(View view) {
        initLoadStateView(view, ptrFrameLayout, true);
        setReloadListener(this);
        // The footer is built only once and reused if the view is created again; the store list
        // and adapter are rebuilt every time.
        if (loadMoreFooter == null) {
            loadMoreFooter = new ListFooterRefreshView(getActivity());
            loadMoreFooter.setOnRefreshListener(this);
        }
        storeList = new ArrayList<>();
        adapter = new NearByStoreListAdapter(getActivity(), storeList);
        listView.setAdapter(adapter);
    }

    protected void initPullToRefresh() {
        ptrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // A pull discards all loaded pages and starts again from page 1.
                resetAndReload();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrScrollChecker.canPullDown(frame, listView, header);
            }
        });

        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
    }

    private void initScrollListener() {
        listView.setOnScrollListener(new ScrollDirectionDetector(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Counts header rows plus store rows, leaving out the footer. This lets the checks
                // below tell whether the footer is on screen.
                int itemCount = listView.getHeaderViewsCount() + adapter.getCount();

                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // The bottom of the list is in view and no footer is counted yet. Example: 1
                    // header and 20 stores give itemCount 21; showing positions 12 to 20 gives
                    // lastVisibleItem 21 and totalItemCount 21, so the footer is added (unless the
                    // last page is known) and shown idle. After that totalItemCount is 22, so
                    // lastVisibleItem can exceed itemCount and reach the next branch.
                    if (lastVisibleItem == itemCount && lastVisibleItem == totalItemCount) {
                        if (listView.getFooterViewsCount() < 1 && !noMoreData) {
                            listView.addFooterView(loadMoreFooter);
                        }
                        loadMoreFooter.setVisibility(View.VISIBLE);
                        loadMoreFooter.showIdle();
                    }
                    else if (lastVisibleItem > itemCount && !noMoreData) {
                        loadMoreFooter.loadMore();
                        if (listView.getFooterViewsCount() > 0) {
                            // A load starts when more than half the footer's height is inside the
                            // list's bounds; otherwise the list is scrolled by the offset between
                            // the footer's top and the list height.
                            if ((listView.getHeight() - loadMoreFooter.getTop()) > (loadMoreFooter.getHeight() / 2)) {
                                loadMoreFooter.loadMore();
                            } else {
                                listView.scrollTo(0, loadMoreFooter.getTop() - listView.getHeight());
                            }
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                lastVisibleItem = firstVisibleItem + visibleItemCount;
                NearByStoreFragment.this.totalItemCount = totalItemCount;

            }

        }) {
            @Override
            public void onScrollDirection(boolean isScrollingDown, int currentTop, int currentScrollY, int currentFirstVisibleItem) {
                // Only a significant scroll counts. The headerHidden checks make sure toggleHeader
                // and the listener run once per change of direction, not on every scroll event.
                if (ScrollUtils.isSignificantScroll(getActivity(), currentScrollY, currentFirstVisibleItem, currentTop)) {
                    if (isScrollingDown && !headerHidden) {

                        toggleHeader(true);
                        if (toggleListener != null) {
                            toggleListener.onToggle(true);
                        }
                        headerHidden = true;
                    } else if (!isScrollingDown && headerHidden) {
                        toggleHeader(false);
                        if (toggleListener != null) {
                            toggleListener.onToggle(false);
                        }
                        headerHidden = false;
                    }
                }
            }
        });
    }


    private void logScrollDebug(ListView listView) {
        if (listView == null || listView.getChildAt(0) == null) return;

        View v = listView.getChildAt(0);
        int top = v.getTop();

        //测试滑动listview 时的offset
        Logger.getInstance().debug(LOG_TAG, " @onScroll - top: " + top);
        Logger.getInstance().debug(LOG_TAG, " @onScroll - getHeight: " + v.getHeight());
        Logger.getInstance().debug(LOG_TAG, " @onScroll - getDividerHeight: " + listView.getDividerHeight());
        Logger.getInstance().debug(LOG_TAG, " @onScroll - paddingTop: " + listView.getPaddingTop());

        int firstVisibleItem = listView.getFirstVisiblePosition();

        int scrollY = -top + ((v.getHeight() + listView.getDividerHeight()) * firstVisibleItem);
        Logger.getInstance().debug(LOG_TAG, " @onScroll - scrollY: " + scrollY);
    }


    private void initQueryParams() {
        // Location comes first so that city and coordinates are set before any request. If
        // preferences hold no location, those fields keep their earlier values.
        loadCurrentLocation();
        if (queryParams == null) {
            queryParams = new HashMap<>();
        }
        // Defaults: sort "j" is the code for the first sort option in onItemSelected, distance "0"
        // is what the all-city choice sets, and the region, city and category filters start empty.
        queryParams.put("sort", "j");
        queryParams.put("distamce", "0");
        queryParams.put("region", "");
        queryParams.put("cities", "");
        queryParams.put("catrgoryId", "");
        queryFilter = CartDataMapper.joinMapEntries(queryParams);
    }

    private void loadStores(final boolean existing) {
        // This guard only stops load-more calls; fresh loads always go through, because
        // resetAndReload clears the flag first.
        if (noMoreData) {
            return;
        }
        // existing is true for load-more. Only a fresh load shows the full loading view.
        if (!existing) {
            showLoading(null, true);
        }
        // The request runs on the IO scheduler and the callbacks run on the main thread. The
        // subscription is registered through addSubscription, and page size and index are sent as
        // strings.
        addSubscription(apiService.getStoreList(ApiRequests.buildNearbyStoresParams(longitude, latitude, city, String.valueOf(pageSize), String.valueOf(pageIndex), queryFilter)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiCallback<NearByStoreResult>() {
            @Override
            public void onSuccess(String tag, NearByStoreResult response) {
                RefreshResult result = RefreshResult.EMPTY;

                // This runs on success and on failure, so the pull-to-refresh header is closed
                // even when the load did not come from a pull.
                ptrFrameLayout.refreshComplete();
                hideLoading();
                // An empty or missing shop list ends paging. On load-more it gives NO_MORE; on a
                // first page it shows the empty view instead of the list.
                if (response.getShops() == null || response.getShops().size() == 0) {
                    noMoreData = true;
                    if (existing) {
                        result = RefreshResult.NO_MORE;
                        noMoreData = true;
                    } else {
                        result = RefreshResult.EMPTY;
                        showEmptyView();
                    }
                } else {
                    showListView();
                    int pageCount = response.getShops().size();
                    // Example with pageSize 20: 20 shops give SUCCESS, so handleRefreshResult
                    // moves to the next page; 7 shops give NO_MORE, and handleRefreshResult then
                    // sets noMoreData and hides the footer.
                    if (pageCount >= pageSize) {
                        result = RefreshResult.SUCCESS;
                    } else {
                        result = RefreshResult.NO_MORE;
                        noMoreData = false;
                    }
                    storeList.addAll(response.getShops());
                    adapter.updateStores(response.getShops(), existing);
                }
                handleRefreshResult(result);
            }


            @Override
            public void onFailure(String tag, String message) {
                // ERROR leaves pageIndex and noMoreData as they were, so the next load-more asks
                // for the same page again.
                ptrFrameLayout.refreshComplete();
                hideLoading();
                handleRefreshResult(RefreshResult.ERROR);
            }
        }));
    }

    private void showEmptyView() {
        listView.setVisibility(View.GONE);
        delivery_store_empty.setVisibility(View.VISIBLE);
    }

    private void showListView() {
        listView.setVisibility(View.VISIBLE);
        delivery_store_empty.setVisibility(View.GONE);
    }


    /**
     * Applies a load result to the paging state. SUCCESS advances the page, NO_MORE stops paging
     * and hides the footer, and ERROR changes nothing. The footer is told the result in every
     * case.
     */
    private void handleRefreshResult(RefreshResult result) {
        if (result != RefreshResult.ERROR) {
            if (result == RefreshResult.NO_MORE) {
                noMoreData = true;
                loadMoreFooter.setVisibility(View.GONE);
            } else if (result == RefreshResult.SUCCESS) {
                pageIndex++;
            }
        }

        loadMoreFooter.refreshComplete(result);
    }

    private void applyStoreResult(NearByStoreResult storeResult) {
        if (storeResult != null) {
            storeList = storeResult.getShops();
            if (storeList != null) {
                adapter.updateStores(storeList, false);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void initNavBar(View view) {
        Bundle bundle = getArguments();
        // Missing arguments are treated the same as isActivity false, so the title bar is set up.
        boolean showNav = bundle != null ? !bundle.getBoolean(ARG_IS_ACTIVITY, false) : true;
        if (showNav) {
            view.findViewById(R.id.naviback_click).setVisibility(View.GONE);
            initTitleBar(view.findViewById(R.id.navi_container));
        }
        TextView navTitleView = (TextView) view.findViewById(R.id.navi_title);
        navTitleView.setText(R.string.nearby_bookstore);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // The position is checked against storeList before use. A valid row opens the shop
                // home page with that store's id and an empty second argument.
                if (storeList != null && position < storeList.size() && storeList.get(position) != null) {
                    adapter.notifyDataSetChanged(); //刷新书单当前的页面
                    ShopHomePageActivity.start(getActivity(), storeList.get(position).getStoreId(), "");
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    private void initLocationLabel(View rootView) {
        locationLabel = (ChangeLocLabel) rootView.findViewById(R.id.change_location_label);
        locationLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The chosen location comes back through onActivityResult under
                // REQUEST_CHANGE_LOCATION.
                ChangeLocationActivity.startForResult(getActivity(), REQUEST_CHANGE_LOCATION, "edit");
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    protected List<List<String>> getDropDownItems() {
        return dropDownItems;
    }


    /**
     * Tab groups are built in a fixed order: 0 sort, 1 area, 2 category. onItemSelected and
     * onTabClicked depend on this order.
     */
    @Override
    protected void loadDropDownData() {
        // Rebuilt on every call. Each group starts with its fixed labels, and the area group holds
        // only the all-city label, which onTabClicked uses to recognize that tab.
        dropDownItems = new ArrayList<>();
        List<String> contentItem = new ArrayList<String>();
        List<String> regionItem = new ArrayList<String>();
        final List<String> catalogsName = new ArrayList<String>();
        // Reset together with catalogsName so that ids and labels stay index-aligned; the "" entry
        // makes index 0 clear the category filter.
        categoryIds = new ArrayList<>();
        contentItem.add(getActivity().getString(R.string.distance_first));//距离优先
        contentItem.add(getActivity().getString(R.string.evaluate_top));//评价优先
        contentItem.add(getActivity().getString(R.string.release_new));//发布最新
        contentItem.add(getActivity().getString(R.string.sales_first));//优惠优先
        regionItem.add(getActivity().getString(R.string.all_city));//全部区域
        catalogsName.add(getActivity().getString(R.string.all_classify));//全部分类
        categoryIds.add("");
        dropDownItems.add(contentItem);
        dropDownItems.add(regionItem);
        dropDownItems.add(catalogsName);
        //check if it has Cached data
        if (jsonCache == null) {
            // The cache is opened on first use and then reused.
            jsonCache = HttpCache.getInstance(getActivity(), STORE_CACHE_KEY, false);
        }
        final String cacheKey = HttpCacheHelper.getSearchConfigKey(getActivity());
        SearchConfig searchConfig = jsonCache.getObject(cacheKey, SearchConfig.class);
        if (searchConfig != null) {

        }
        // The configuration is requested on every call. On success it sets up the filter options
        // and is written to the cache. On failure only the category labels are filled, from the
        // cached copy, so applyFilterConfig is not called and the popup option lists keep their
        // earlier values.
        addSubscription(apiService.getSearchConfiguration(ApiRequests.buildSignedEmptyParams())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<SearchConfig>() {
                    @Override
                    public void onSuccess(String tag, SearchConfig response) {
                        applyFilterConfig(response);
                        tabLayout.setTabs(dropDownItems, 5, 0);
                        // catalogsName is the same list object held in dropDownItems, so this call
                        // extends the category group in place.
                        addCatalogOptions(response, catalogsName);
                        jsonCache.putObject(cacheKey, response);
                    }

                    @Override
                    public void onFailure(String tag, String message) {
                        SearchConfig config = jsonCache.getObject(cacheKey, SearchConfig.class);
                        addCatalogOptions(config, catalogsName);
                        tabLayout.setTabs(dropDownItems, 5, 0);
                    }
                }));
    }

    /**
     * Appends each catalog's name and id in the same step and skips null entries, which keeps
     * label i and categoryIds i aligned. Nothing is added when the config or its catalogs are
     * null.
     */
    private void addCatalogOptions(SearchConfig response, List<String> catalogsName) {
        if (response != null) {
            CommonConfig store = response.getStore();
            if (store != null && store.getCatalogs() != null) {
                List<ObjectConfig> catalogs = store.getCatalogs();//获取所有分类
                int length = catalogs.size();
                for (int i = 0; i < length; i++) {
                    if (catalogs.get(i) != null) {
                        Log.i("Near", catalogs.get(i).getCatalogName());
                        catalogsName.add(catalogs.get(i).getCatalogName()); //获取分类名字
                        categoryIds.add(catalogs.get(i).getCatalogId());
                    }
                }
            }
        }
    }


    private void addDistanceOptions(SearchConfig response, List<String> distances) {
        if (response != null) {
            CommonConfig store = response.getStore();
            if (store != null && store.getDistamces() != null) {
                String[] optDistances = store.getDistamces();
                int length = optDistances.length;
                for (int i = 1; i < length; i++) {
                    if (optDistances[i] != null) {
                        distances.add(optDistances[i] + "m");
                    }
                }
            }
        }
    }


    @Override
    public void onItemSelected(int groupPos, int childPos) {
        if (queryParams != null) {
            if (dropDownItems.get(groupPos) != null) {
                if (groupPos == 0) {
                    // Child order follows loadDropDownData: 0 distance first "j", 1 rating "p", 2
                    // newest "z", 3 discounts "x"; any other index falls back to "j".
                    switch (childPos) {
                        case 0:
                            queryParams.put("sort", "j");
                            break;
                        case 1:
                            queryParams.put("sort", "p");
                            break;
                        case 2:
                            queryParams.put("sort", "z");
                            break;
                        case 3:
                            queryParams.put("sort", "x");
                            break;
                        default:
                            queryParams.put("sort", "j");
                            break;
                    }
                } else if (1 == groupPos) {
                    // On this tab only the all-city label resets distance to "0". Other area
                    // choices arrive through the popup in onTabClicked.
                    String selectItem = dropDownItems.get(groupPos).get(childPos);
                    if (getString(R.string.all_city).equals(selectItem)) {
                        queryParams.put("distamce", "0");
                    }

                } else if (2 == groupPos) {
                    if (categoryIds != null) {
                        // childPos indexes the list that runs parallel to the labels. For example,
                        // child 0 puts "" and clears the category filter.
                        queryParams.put("catrgoryId", categoryIds.get(childPos));
                    }
                }
            }
            // The reload happens even if the chosen group changed nothing.
            queryFilter = CartDataMapper.joinMapEntries(queryParams);
            resetAndReload();
        }
        Logger.getInstance().info("onDropDownClick", queryFilter);
    }

    //加载筛选配置的参数
    public void applyFilterConfig(SearchConfig paperConfig) {

        // Builds the distance options from the paper config's distances. The first entry becomes
        // id "0" (the all-city value), the last becomes id "q", and each middle value keeps its
        // string as id with "m" added to its label. With 4 entries, ids are "0", entry 1, entry 2
        // and "q"; the first and last raw values are not used.
        distanceOptions = new ArrayList<>();
        if (paperConfig.getPaper().getDistamces() != null) {
            String[] dis = paperConfig.getPaper().getDistamces();
            for (int i = 0; i < dis.length; i++) {
                ObjectConfig option = new ObjectConfig();
                if (i == 0) {
                    option.setDistanceid("0");
                    option.setDistanceName("全城");
                } else if (i == dis.length - 1) {
                    option.setDistanceid("q");
                    option.setDistanceName("全国");
                } else {
                    option.setDistanceid(dis[i]);
                    option.setDistanceName(dis[i] + "m");
                }
                distanceOptions.add(option);
            }
        }
        // The region and city lists are replaced only when the config supplies them; otherwise the
        // earlier lists stay.
        if (paperConfig.getStore().getRegion() != null) {
            regionOptions = paperConfig.getStore().getRegion();
        }
        if (paperConfig.getStore().getCity() != null) {
            cityOptions = paperConfig.getStore().getCity();
        }
    }

    @Override
    public void onTabClicked(int position, final TextView dropDownView) {

        // Only the area tab, found by its first label being the all-city string, opens the popup,
        // anchored on the activity's tab_layout. Every tab still gets the up arrow below.
        if (getString(R.string.all_city).equals(dropDownItems.get(position).get(0))) {
            final FilterPopupWindow2 popup = new FilterPopupWindow2(getActivity(), distanceOptions, regionOptions, cityOptions, selectedTypeIndex, selectedItemIndex, "");
            popup.toggle(getActivity().findViewById(R.id.tab_layout));
            popup.setSelectionListener(new FilterPopupWindow2.SelectionListener() {
                @Override
                public void onSelected(int typeIndex, int dataPosition) {
                    // Saves the choice so the next popup opens on it, writes the filter, rebuilds
                    // queryFilter, reloads page 1 and closes the popup.
                    selectedTypeIndex = typeIndex;
                    selectedItemIndex = dataPosition;
                    saveAndRefreshFilters(typeIndex);
                    queryFilter = CartDataMapper.joinMapEntries(queryParams);
                    resetAndReload();
                    popup.dismiss();
                }

                private void saveAndRefreshFilters(int typeIndex) {
                    // Each case writes one area filter and clears the other two, so only one of
                    // distance, region or city is ever sent. The tab text shows the chosen name.
                    // Any other type leaves the params unchanged, though the caller still reloads.
                    switch (typeIndex) {
                        case 1:
                            ObjectConfig option = distanceOptions.get(selectedItemIndex);
                            String distanceId = option.getDistanceid(); // 距离id
                            String distanceID = option.getDistanceName(); //距离名字
                            putFilterParams(distanceId, "", "");//保存filter 到queryParams请求服务器
                            dropDownView.setText(distanceID);
                            break;
                        case 2:
                            ObjectConfig regionItem = regionOptions.get(selectedItemIndex);
                            String regionName = regionItem.getRegionName();//获取区域名字
                            putFilterParams("", regionItem.getRegionid(), "");
                            dropDownView.setText(regionName);
                            break;

                        case 3:
                            String cityname = cityOptions.get(selectedItemIndex).getCitiesName(); //城市名字
                            // The city filter is sent as the city name, not an id.
                            putFilterParams("", "", cityname);
                            dropDownView.setText(cityname);
                            break;

                        default:
                            break;
                    }

                }

                private void putFilterParams(String distance, String region, String citiesId) {

                    queryParams.put("distamce", distance);
                    queryParams.put("region", region);
                    queryParams.put("cities", citiesId);
                }
            });
            // Dismissing the popup puts the down arrow back. Other tabs register no dismiss
            // listener here, so their arrow stays up after setArrowUp.
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setArrowDown(dropDownView);
                }
            });

        }
        setArrowUp(dropDownView);
    }

    private void setArrowUp(TextView dropDownView) {
        dropDownView.setTextColor(getResources().getColor(R.color.zimu_city));
        DrawableTextHelper.setDrawable(R.drawable.list_btn_arrow_up, dropDownView);
        dropDownView.invalidate();
    }


    private void setArrowDown(TextView dropDownView) {
        dropDownView.setTextColor(getResources().getColor(R.color.shop_search_gary));
        DrawableTextHelper.setDrawable(R.drawable.list_btn_arrow_down, dropDownView);
        dropDownView.invalidate();
    }

    private void replaceStoreList(List<NearyStoreInfo> storeList, RefreshResult result) {
        if (this.storeList != null) {
            this.storeList.clear();
        } else {
            this.storeList = new ArrayList<>();
        }
        if (storeList != null) {
            this.storeList.addAll(storeList);
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful change-location result is used. The location read from "locResult"
        // updates the label, city and coordinates, and the list reloads from page 1.
        if (requestCode == REQUEST_CHANGE_LOCATION && resultCode == Activity.RESULT_OK) {
            selectedLocation = (LocationAddress) data.getSerializableExtra("locResult");
            locationLabel.setLocation(selectedLocation);
            city = selectedLocation.city;
            longitude = selectedLocation.longtitude + "";
            latitude = selectedLocation.latitiude + "";
            resetAndReload();
        }
    }

    @Override
    public void onLoadMore() {
        loadStores(true);
    }

    @Override
    public void onReload() {
        resetAndReload();
    }

    /**
     * Clears all paging state and the loaded stores so the next request starts clean. pageSize is
     * restored to 20 as well.
     */
    private void resetAndReload() {
        pageIndex = 1;
        pageSize = 20;
        noMoreData = false;
        if (storeList != null) {
            storeList.clear();
        }

        loadStores(false);
    }


    /**
     * Copies the saved location from AppPreferences into the request fields, turning the
     * coordinates into strings.
     */
    private void loadCurrentLocation() {
        LocationAddress address = AppPreferences.getInstance(getActivity()).getLocation();
        if (address != null) {
            city = address.city;
            longitude = String.valueOf(address.longtitude);
            latitude = String.valueOf(address.latitiude);
        }
    }

    @Override
    public void onResume() {
        // The saved location is loaded first, then a location picked in ChangeLocationActivity
        // overrides it, so a manual choice wins. Nothing is reloaded here.
        loadCurrentLocation();
        if (selectedLocation != null) {
            city = selectedLocation.city;
            longitude = selectedLocation.longtitude + "";
            latitude = selectedLocation.latitiude + "";
        }
        super.onResume();
    }

    @Override
    public void attachRefreshListener(ToggleListener listener) {
        super.attachRefreshListener(listener);
    }
}
