/*
 * Base for list fragments with a drop-down filter tab bar. onCreateView inflates a shared layout.
 * onViewCreated finds the tab bar, list, pull-to-refresh frame, empty view and top bar, registers
 * this fragment as the drop-down listener, and builds the tabs from the subclass data. Subclasses
 * supply the tab items, and toggleHeader slides the top bar in or out.
 */
package com.welratec.subscriber.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListView;

import com.nineoldandroids.view.ViewPropertyAnimator;
import com.welratec.lib.common.ScreenHelper;
import com.welratec.subscriber.R;
import com.welratec.subscriber.ui.widget.DropDownTabLayout;
import com.welratec.subscriber.ui.widget.ToggleListener;

import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 顶部带下拉筛选标签栏、下方为可下拉刷新列表的碎片基类（TabListActivity 的碎片版）：列表下滑时收起顶部栏。
 */
public abstract class TabListFragment extends BaseFragment implements DropDownTabLayout.OnTabDropDownClickListener {

    protected DropDownTabLayout tabLayout;
    protected ListView listView;
    protected PtrFrameLayout ptrFrameLayout;
    protected View delivery_store_empty;
    private View topBar;

    protected boolean headerHidden;
    /**
     * Set through attachRefreshListener and null until then, so subclasses must check it before
     * use.
     */
    protected ToggleListener toggleListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_delivery_storesg, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = (DropDownTabLayout) view.findViewById(R.id.tab_layout);
        listView = (ListView) view.findViewById(R.id.listview);
        ptrFrameLayout = (PtrFrameLayout) view.findViewById(R.id.ptr_frameLayout);
        delivery_store_empty = view.findViewById(R.id.delivery_store_empty);
        topBar = view.findViewById(R.id.top_bar);
        // The listener is set and loadDropDownData runs before setTabs, so a subclass can fill the
        // lists that getDropDownItems returns.
        tabLayout.setOnDropDownClickListener(this);
        loadDropDownData();
        tabLayout.setTabs(getDropDownItems(), 5, 0);
    }

    protected abstract List<List<String>> getDropDownItems();

    protected abstract void loadDropDownData();

    /**
     * Adds the status bar height to the title bar, which sits under the translucent status bar.
     */
    protected void initTitleBar(View titleBar) {
        titleBar.setVisibility(View.VISIBLE);
        ScreenHelper.adjustHeightWithStatusBar(getActivity(), titleBar, titleBar.getLayoutParams().height);
    }

    /**
     * Collapsing moves the top bar up by its own height; expanding returns it to 0.
     */
    protected void toggleHeader(boolean hide) {
        // With a 120 px bar, hiding animates translationY to -120 and showing animates it back to
        // 0, over 300 ms. Before layout getHeight() is 0, so hiding then moves nothing.
        int toTranslateY = hide ? -topBar.getHeight() : 0;
        ViewPropertyAnimator.animate(topBar).translationY(toTranslateY)
                .setDuration(300L).setInterpolator(new DecelerateInterpolator()).start();
    }

    public void attachRefreshListener(ToggleListener listener) {
        this.toggleListener = listener;
    }
}
