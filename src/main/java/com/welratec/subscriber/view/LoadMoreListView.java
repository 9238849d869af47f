/*
 * Wraps the pull-to-refresh library's ListView, allowing pull-down refresh only from the top, and
 * manages a footer for loading further pages. The footer holds a progress area and a reload
 * button, and showLoadingFooter shows one and hides the other. Scroll events pass through the
 * image loader's pause-on-fling listener to a LoadMoreScrollListener built with this view, and the
 * reload button goes to a LoadMoreClickListener. The package-private fields such as loading,
 * loadFailed, noMore and totalItemCount stay reachable to those classes.
 */
package com.welratec.subscriber.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.welratec.subscriber.R;
import com.welratec.subscriber.util.DeviceUtil;

public class LoadMoreListView extends PullToRefreshListView {
    int visibleEndPosition = 0;

    boolean loading = false;

    boolean pullRefreshing = false;

    boolean loadFailed = false;

    boolean noMore = false;

    int totalItemCount;

    private boolean noDivider;

    View footerView;

    LoadMoreListener loadMoreListener;

    private LinearLayout loadMoreLayout;

    private Button reloadButton;

    ListView listView;
    OnLoadMoreScrollListener scrollCallback;



    public LoadMoreListView(Context context) {
        super(context);
        initView(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // hideDivider must be read before initView, which picks the divider from noDivider. The
        // one-argument constructor leaves it false and so always shows a divider.
        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.LoadMoreListView);
        noDivider = a.getBoolean(R.styleable.LoadMoreListView_hideDivider, false);
        a.recycle();
        initView(context);
    }

    private void initView(Context context){
        setMode(Mode.PULL_FROM_START);
        listView = getRefreshableView();
        if (noDivider) {
            listView.setDivider(null);
            listView.setDividerHeight(0);
        }else{
            // The divider is 0.8 dp rounded down but never below 1 px: density 1.5 gives 1.2, so 1
            // px; density 3 gives 2 px; density 0.75 gives 0.6, so 1 px.
            int dividerHeight = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.8f, DeviceUtil.getDisplayMetrics(context)));
            Drawable divider = getResources().getDrawable(R.drawable.list_divider);
            listView.setDivider(divider);
            listView.setDividerHeight(dividerHeight);
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The footer is inflated once here and then only added to or removed from the list.
        footerView = inflater.inflate(R.layout.date_load_more,null);
        loadMoreLayout = (LinearLayout) footerView.findViewById(R.id.load_more);
        reloadButton = (Button) footerView.findViewById(R.id.list_reload_btn);
        reloadButton.setOnClickListener(new LoadMoreClickListener(this));

        // pause image loading during flings
        setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), false, true,
                new LoadMoreScrollListener(this)));
    }

    public void setScrollCallback(OnLoadMoreScrollListener scrollCallback) {
        this.scrollCallback = scrollCallback;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isPullRefreshing() {
        return pullRefreshing;
    }

    public void setPullRefreshing(boolean pullRefreshing) {
        // Turning refreshing off also ends the library's refresh indicator through
        // onRefreshComplete.
        this.pullRefreshing = pullRefreshing;
        if(!pullRefreshing){
            onRefreshComplete();
        }
    }

    public LoadMoreListener getLoadMoreListener() {
        return loadMoreListener;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public interface OnLoadMoreScrollListener{
        void onScroll(AbsListView view, int firstVisibleItem,
                      int visibleItemCount, int totalItemCount);
        void onScrollStateChanged(AbsListView view, int scrollState);
    }

    public void hideFooter() {
        // Resets the footer to its progress state first, so the next showFooter does not show a
        // leftover reload button.
        showLoadingFooter(true);
        listView.removeFooterView(footerView);
        loadFailed = false;
    }

    /**
     * Marks whether every page has been loaded; while set, scrolling to the end starts no load.
     */
    public void setFinish(boolean finish) {
        noMore = finish;
    }

    /**
     * Adds the footer once, as the scroll listener does before a load.
     */
    public void showFooter() {
        // removeFooterView does nothing when the footer is absent, so repeated calls leave a
        // single footer.
        listView.removeFooterView(footerView);
        listView.addFooterView(footerView);
    }

    public void showLoadError() {
        // Only changes what the footer shows; the footer must already have been added by
        // showFooter to be visible.
        loadFailed = true;
        showLoadingFooter(false);
    }

    /**
     * true shows the progress area and hides the reload button; false does the opposite.
     */
    public void showLoadingFooter(boolean loading) {
        if (loading) {
            reloadButton.setVisibility(View.GONE);
            loadMoreLayout.setVisibility(View.VISIBLE);
        } else {
            reloadButton.setVisibility(View.VISIBLE);
            loadMoreLayout.setVisibility(View.GONE);
        }
    }
}
