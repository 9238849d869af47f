/*
 * Shows one page of "activity" advertisements in a list inside a load-state view. It fetches them
 * through the app's data manager when the view is created, when the fragment becomes visible while
 * no request is pending, and when the user asks to reload. onCreateView finds the list first, then
 * sets up the state view, the adapter and the cache, because each step uses what the previous one
 * assigned. Each request carries a version read from the "ads" cache for the same URL key, and
 * ActivityFragmentCallback hands the resulting list back to showAdvertisements.
 */
package com.welratec.subscriber.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.welratec.subscriber.R;
import com.welratec.subscriber.adapter.ActivityAdapter;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.AdvertisementInfo;
import com.welratec.subscriber.javabean.AdvertisementListResult;
import com.welratec.subscriber.util.ApiUrls;
import com.welratec.subscriber.util.HttpCache;
import com.welratec.subscriber.view.LoadStateView;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动
 */
public class ActivityFragment extends NaviFragment {
    private final String tag = "ActivityFragment";
    private ListView listView;
    private ActivityAdapter adapter;
    List<AdvertisementInfo> advertisements;
    /**
     * Passed to the URL builder that produces cacheKey and sent with every request.
     */
    private final int pageSize = 10;
    LoadStateView loadStateView;
    HttpCache adCache;
    String cacheKey;
    /**
     * Set when a request starts and cleared by either callback method, so a pending request is not
     * started twice from onHiddenChanged.
     */
    boolean loading;
    private View rootView;

    public ActivityFragment() {
        super();
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_fragment, null);
        listView = (ListView) rootView.findViewById(R.id.listview);
        // Needs listView already found, because it registers the list as the state view's content.
        initLoadStateView();
        initList();
        initCaches();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadAdvertisements();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && !loading) {
            loadAdvertisements();
        }
    }

    private void initList() {
        advertisements = new ArrayList<AdvertisementInfo>();
        adapter = new ActivityAdapter(getActivity(), advertisements);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdItemClickListener(this));
    }

    private void initLoadStateView() {
        loadStateView = (LoadStateView) rootView.findViewById(R.id.loadStateView);
        loadStateView.setContentView(listView);
        loadStateView.setReloadListener(new ReloadListener(this));
    }

    private void initCaches() {
        // Uses the same "ads" cache name as ActivityListFragment, so entries for different URL
        // keys sit side by side.
        adCache = HttpCache.getInstance(getActivity(), "ads", false);
        cacheKey = ApiUrls.getAdvertisementUrl(getActivity(), pageSize, "activity");
    }

    final void loadAdvertisements() {
        loading = true;
        loadStateView.setLoadState(RefreshResult.LOADING);
        ActivityFragmentCallback callback = new ActivityFragmentCallback(this, AdvertisementListResult.class);
        // Version string derived from the cache entry under cacheKey; when the server reports a
        // "special success", the callback falls back to that same entry.
        String queryTime = ApiUrls.getCacheVersion(getActivity(), adCache, cacheKey);
        MainApplication.getDataManager().getAdvertisements(getActivity(), pageSize, "activity", queryTime, callback);
    }

    /**
     * Refills the existing list in place instead of replacing the reference, because the adapter
     * and AdItemClickListener both read this same list object; a null argument just leaves it
     * empty.
     */
    void showAdvertisements(List<AdvertisementInfo> advertisements) {
        if (this.advertisements != null) {
            this.advertisements.clear();
        }
        if (advertisements != null) {
            this.advertisements.addAll(advertisements);
        }
        adapter.notifyDataSetChanged();
    }

}
