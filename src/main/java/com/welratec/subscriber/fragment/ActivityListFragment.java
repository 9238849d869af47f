/*
 * Abstract base for screens that list activities under category tabs, with a banner advertisement
 * header, pull-to-refresh and load-more. The tab strip exists twice: one sits inside the list
 * header and scrolls away, and a copy is pinned at the top. The tab and scroll listeners keep the
 * two in step, and ListScrollListener shows or hides the pinned one. Subclasses supply the list
 * setup, the activity type, the paged request and what a category switch loads. This class
 * requests the single banner advertisement on view creation, on refresh and on a new intent,
 * keeping it in the shared "ads" cache, while list and load-state changes are forwarded to
 * LoadMoreListView and the hosting BaseActivity.
 */
package com.welratec.subscriber.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welratec.subscriber.BaseActivity;
import com.welratec.subscriber.R;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.ActivityCategory;
import com.welratec.subscriber.javabean.AdvertisementInfo;
import com.welratec.subscriber.javabean.AdvertisementListResult;
import com.welratec.subscriber.util.ApiUrls;
import com.welratec.subscriber.app.AppConstants;
import com.welratec.subscriber.util.HttpCache;
import com.welratec.subscriber.util.ImageOptions;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.view.CustomPagerTitleStrip;
import com.welratec.subscriber.view.CustomTabHost;
import com.welratec.subscriber.view.LoadMoreListView;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.util.ArrayList;
import java.util.List;

public abstract class ActivityListFragment extends NaviFragment
        implements PullToRefreshBase.OnRefreshListener<ListView>,
        LoadMoreListView.LoadMoreListener {
    private final static String tag = "ActivityListFragment";
    protected LoadMoreListView listView;

	/**
	 * Id of the selected category; the empty string stands for the "all categories" tab that
	 * showCategories puts first.
	 */
	protected String categoryId;
    protected List<ActivityCategory> categories;

    protected int pageSize = 12;
    protected int pageIndex = 1;
    protected ImageView adImageView;

    CustomPagerTitleStrip headerTitleStrip;
    CustomTabHost headerTabHost;
    CustomPagerTitleStrip topTitleStrip;
    CustomTabHost topTabHost;

    protected BaseActivity activity;
    private final static String defaultCategoryName = "全部分类";
    private final static String emptyValue = "";
    LinearLayout headerView;

    /**
     * Pixel height read in initTabs; ListScrollListener shows the top strip once the header's
     * bottom edge comes within this distance of the list top.
     */
    int tabHeight;
    /**
     * True while the banner image is gone; it is set by setHeaderAdVisible and by
     * ListScrollListener when the banner scrolls out of view.
     */
    boolean headerAdHidden;
    /**
     * Read in onCreateView and initHeaderView, so it must be set before the view is built; when
     * true, tabs are never wired and both strips stay gone.
     */
    boolean tabsFixed;

    HttpCache adCache;

    /**
     * First item of the last non-empty advertisement reply; HeaderAdClickListener opens its page.
     */
    AdvertisementInfo topAdvertisement;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activitylist_fragment, null);

        topTitleStrip = (CustomPagerTitleStrip) view.findViewById(R.id.pagertitlestrip);
        topTabHost = topTitleStrip.getTabHost();

        listView = (LoadMoreListView) view.findViewById(R.id.activitylistview);
        listView.setOnRefreshListener(this);
        listView.setLoadMoreListener(this);

        ListView refreshView = listView.getRefreshableView();
        refreshView.setDivider(null);
        refreshView.setDividerHeight(0);

        initListView(refreshView);
        // Must run before initTabs, which attaches listeners to the header strip and tab host that
        // this call creates.
        initHeaderView();
        if (!tabsFixed) {
            initTabs();
        }
        initScroll();
        initAdCache();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadActivities(getActivityType());
    }

    protected abstract void initListView(ListView listView);

    protected abstract void requestActivities(String categoryId, boolean fromLoadMore);

    protected abstract String getActivityType();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast assumes the host is a BaseActivity; any other host throws ClassCastException
        // here.
        activity = ((BaseActivity) getActivity());
        activity.initLoadStateView(activity.findViewById(R.id.content), false);
        activity.setLoadStateListener(new RetryListener(this));
    }

    protected void setTabsFixed(boolean tabsFixed) {
        this.tabsFixed = tabsFixed;
    }

    private void initAdCache() {
        adCache = HttpCache.getInstance(getActivity(), "ads", false);
    }

    protected void loadActivities(String type) {
        // Asks for a single advertisement because the header shows only the first item; the URL is
        // also the cache key handed to the callback.
        String url = ApiUrls.getAdvertisementUrl(getActivity(), 1, type);
        JsonResponseHandler<AdvertisementListResult> callback
                = new ActivityListCallback(this, AdvertisementListResult.class, url);
        String queryTime = ApiUrls.getCacheVersion(getActivity(), adCache, url);
        MainApplication.getDataManager().getAdvertisements(this.getActivity(), 1, type, queryTime, callback);
    }

    private void setHeaderAdVisible(boolean visible) {
        adImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
        headerAdHidden = !visible;
    }

    /**
     * Shows the banner only when the first item has a non-empty picture path, loading the picture
     * base URL plus that path with banner_tmp as placeholder; in every other case the banner keeps
     * its current visibility.
     */
    void showAdvertisement(List<AdvertisementInfo> advertisements) {
        if (advertisements != null && advertisements.size() > 0) {
            topAdvertisement = advertisements.get(0);
            if (topAdvertisement != null) {
                String imgUrl = topAdvertisement.getPicture();
                if (!TextUtils.isEmpty(imgUrl)) {
                    ImageLoader.getInstance().displayImage(AppConstants.getPicBaseUrl(getActivity()) + imgUrl,
                            adImageView, ImageOptions.createOptionsWithResource(R.drawable.banner_tmp));
                    setHeaderAdVisible(true);
                }
            }
        }
    }

    /**
     * Builds the tabs only while the stored list holds at most one entry, which in practice means
     * the first non-empty call; later calls only make the strips visible. A synthetic "all" entry
     * with an empty id goes first, so tab i maps to server category i-1. For example, a reply of
     * [A, B] gives tabs "all", A, B, and tab 2 selects B.
     */
    protected void showCategories(List<ActivityCategory> categories) {
        if (categories != null && categories.size() > 0) {
            if (this.categories == null) {
                this.categories = new ArrayList<>();
            }
            if (this.categories.size() <= 1) {
                this.categories.clear();

                ActivityCategory allCategory = new ActivityCategory();
                allCategory.setCategoryId(emptyValue);
                allCategory.setCategoryName(defaultCategoryName);
                this.categories.add(allCategory);

                if (categories != null) {
                    this.categories.addAll(categories);
                }

                for (ActivityCategory category : this.categories) {
                    String categoryName = category.getCategoryName();
                    topTabHost.addTab(CustomTabHost.newTab(categoryName));
                    headerTabHost.addTab(CustomTabHost.newTab(categoryName));
                }

                // categoryId is reset to the empty id of the "all" tab, matching the selected tab.
                topTabHost.selectTab(0);
                categoryId = emptyValue;
            }

            topTitleStrip.setVisibility(View.VISIBLE);
            headerTitleStrip.setVisibility(View.VISIBLE);
        }
    }

    protected abstract void loadCategory(int position, String categoryId);

    protected void initTabs() {
        tabHeight = getResources().getDimensionPixelSize(R.dimen.activity_tab_height);
        topTabHost.setOnTabSelectedListener(new TopTabListener(this));

        headerTabHost.setOnTabSelectedListener(new HeaderTabListener(this));
        topTitleStrip.setScrollListener(new TopScrollListener(this));
        headerTitleStrip.setScrollListener(new HeaderScrollListener(this));

        // Both strips stay invisible until showCategories has tabs to show.
        topTitleStrip.setVisibility(View.INVISIBLE);
        headerTitleStrip.setVisibility(View.INVISIBLE);
    }

    /**
     * The index is a tab position, and it matches the categories list because both tab hosts were
     * filled from that list in order.
     */
    void selectCategory(int index) {
        categoryId = categories.get(index).getCategoryId();
        loadCategory(index, categoryId);
    }

    private void initHeaderView() {
        headerView = (LinearLayout) LayoutInflater.from(getActivity())
                .inflate(R.layout.activitylist_headview, null);

        headerTitleStrip = (CustomPagerTitleStrip) headerView.findViewById(R.id.header_pagertitlestrip);
        headerTabHost = headerTitleStrip.getTabHost();
        adImageView = (ImageView) headerView.findViewById(R.id.header_ad_imageView);

        ListView refreshView = listView.getRefreshableView();
        refreshView.addHeaderView(headerView);
        adImageView.setOnClickListener(new HeaderAdClickListener(this));

        if (tabsFixed) {
            headerTitleStrip.setVisibility(View.GONE);
            topTitleStrip.setVisibility(View.GONE);
        }
        // The banner starts hidden until showAdvertisement has a picture to show.
        setHeaderAdVisible(false);
    }

    private void initScroll() {
        listView.setScrollCallback(new ListScrollListener(this));
    }

    protected void setLoadMoreEnabled(boolean enabled) {
        listView.setLoading(enabled);
    }

    protected void setLoadFinished(boolean finish) {
        listView.setFinish(finish);
    }

    protected void finishRefresh() {
        listView.onRefreshComplete();
    }

    protected void finishLoadMore() {
        listView.hideFooter();
    }

    protected void setLoadState(RefreshResult state) {
        activity.setRefreshResult(state);
    }

    /**
     * Turns off load-more and hides the footer.
     */
    protected void stopLoading() {
        setLoadMoreEnabled(false);
        finishLoadMore();
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-to-refresh re-requests the current category as a non-load-more request and also
        // refetches the banner.
        requestActivities(categoryId, false);
        loadActivities(getActivityType());
    }

    @Override
    public void onLoadMore() {
        requestActivities(categoryId, true);
    }

    @Override
    protected int getNaviBarHeight(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.activity_navibar_height);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);

        // A new intent requests with a null category, whereas refresh uses the selected
        // categoryId.
        requestActivities(null, false);
        loadActivities(getActivityType());
    }

}
