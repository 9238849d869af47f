/*
 * Base activity for screens that show drop-down tabs above a list. onCreate sets the layout,
 * builds the tabs from the subclass's getTabData and getDefaultTab, and then attaches a scroll
 * listener. That listener slides the top bar out of view on a large enough downward scroll and
 * back on an upward one. The scrolled flag keeps the bar's current state, so each direction change
 * animates once.
 */
package com.welratec.subscriber.ui;

import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nineoldandroids.view.ViewPropertyAnimator;
import com.welratec.subscriber.R;
import com.welratec.subscriber.ui.widget.DropDownTabLayout;
import com.welratec.subscriber.ui.widget.ScrollDirectionDetector;
import com.welratec.subscriber.ui.widget.ScrollUtils;

import java.util.List;

public abstract class TabListActivity extends BaseActivity implements DropDownTabLayout.OnTabDropDownClickListener {

    @Bind(R.id.tab_layout)
    DropDownTabLayout tabLayout;

    @Bind(R.id.listview)
    ListView listView;

    @Bind(R.id.top_bar)
    View topBar;

    /**
     * True while the top bar is collapsed. Two downward scroll events in a row animate only once,
     * because the second finds scrolled already true.
     */
    protected boolean scrolled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views must exist once setContentView returns, because loadTabs and
        // setupScrollListener use tabLayout and listView straight after.
        setContentView(getLayoutId());
        loadTabs();
        setupScrollListener();
    }

    private void loadTabs() {
        List<List<String>> tabData = getTabData();
        int defaultTabIndex = getDefaultTab();
        tabLayout.setTabs(tabData, defaultTabIndex, 0);
        // The activity itself receives drop-down clicks, as required by
        // OnTabDropDownClickListener.
        tabLayout.setOnDropDownClickListener(this);
    }

    protected abstract List<List<String>> getTabData();

    protected abstract int getDefaultTab();

    /**
     * Subclasses may return another layout, but it must still contain tab_layout, listview and
     * top_bar.
     */
    protected int getLayoutId() {
        return R.layout.activity_delivery_storesg;
    }

    /**
     * 给 ListView 设置滚动时隐藏顶部栏的动画
     */
    private void setupScrollListener() {

        listView.setOnScrollListener(new ScrollDirectionDetector(null) {
            public void onScrollDirection(boolean scrollingDown, int firstVisibleItem, int firstTop, int scrollY) {
                // 只在滚动幅度足够时切换顶部栏状态
                if (ScrollUtils.isSignificantScroll(TabListActivity.this, firstTop, scrollY, firstVisibleItem)) {
                    if (scrollingDown && !scrolled) {
                        animateTopBar(true);
                        scrolled = true;
                    } else if (!scrollingDown && scrolled) {
                        animateTopBar(false);
                        scrolled = false;
                    }
                }
            }
        });
    }

    protected void animateTopBar(boolean collapse) {
        // With a bar 120 px tall, collapsing moves it to -120, just above its own top edge;
        // expanding moves it back to 0.
        int toTranslateY = collapse ? -topBar.getHeight() : 0;
        ViewPropertyAnimator.animate(topBar).translationY(toTranslateY)
                .setDuration(300L).setInterpolator(new DecelerateInterpolator()).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this call, the three bound fields are null.
        ButterKnife.unbind(this);
    }
}
