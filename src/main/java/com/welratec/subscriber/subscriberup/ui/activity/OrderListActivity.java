/*
 * Shows the user's orders as tabbed pages, one OrderListFragment per entry in the order_title
 * array, in a ViewPager linked to a TabLayout. start passes an order type that is used as the
 * index of the page to open first. initData reads it, builds the fragments and tabs, and then
 * wires up the pager. currentFragment follows the selected page so that activity results reach the
 * fragment on screen. The lifecycle overrides report to the NBS agent.
 */
package com.welratec.subscriber.subscriberup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.welratec.subscriber.R;
import com.welratec.subscriber.subscriberup.base.BaseActivity;
import com.welratec.subscriber.subscriberup.ui.fragment.OrderListFragment;
import com.welratec.subscriber.ui.adapter.TitledFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class OrderListActivity extends BaseActivity implements TraceFieldInterface {

    public static final String EXTRA_ORDER_TYPE = "order_type";

    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Index of the page shown first. It must be below titles.length: with three titles, a type of
     * 3 makes fragments.get throw IndexOutOfBoundsException.
     */
    private int initialTab = 0;
    private String[] titles;
    private List<Fragment> fragments;
    /**
     * Must be set before any activity result arrives, because onActivityResult calls it without a
     * null check.
     */
    private OrderListFragment currentFragment;
    private TitledFragmentPagerAdapter pagerAdapter;
    private boolean tabSelected;

    /**
     * The type becomes the initial tab index, so it follows the order of the order_title array.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra(EXTRA_ORDER_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Left empty: this screen creates no presenter.
     */
    @Override
    protected void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initData() {

        setTitleAndRightButton(getString(R.string.my_order), "", false);

        setupContent();
    }

    private void setupContent() {
        // Falls back to the first tab when the extra is absent.
        initialTab = getIntent().getIntExtra(EXTRA_ORDER_TYPE, 0);
        titles = getResources().getStringArray(R.array.order_title);

        setupFragments();
        setupViewPager();
    }

    private void setupFragments() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        // The same list instance is reused and cleared, so a repeated call does not duplicate
        // fragments, and the pager adapter keeps seeing the list it was given.
        fragments.clear();
        for (int i = 0; i < titles.length; i++) {
            // Each fragment receives its tab index as its argument.
            fragments.add(OrderListFragment.newInstance(i));
        }
        // Set here because the page change listener is registered only after setCurrentItem, so
        // the initial page is never reported through onPageSelected.
        currentFragment = (OrderListFragment) fragments.get(initialTab);
        for (int i = 0; i < titles.length; i++) {
            tabSelected = (i == 2) ? true : false;
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]), tabSelected);

            // One OrderTitle analytics event is sent per title each time this runs.
            com.umeng.analytics.MobclickAgent.onEvent(this, "OrderTitle", titles[i]);

        }
    }

    private void setupViewPager() {
        // The adapter is created only once and holds the fragments list and titles it received.
        if (pagerAdapter == null)
            pagerAdapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);

        // With a limit of 3, up to three pages on each side of the current one stay alive, so with
        // four or fewer titles no page is recreated when the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Selecting the initial page after the adapter is set and the tabs are linked moves both
        // the pager and the tab strip to initialTab.
        viewPager.setCurrentItem(initialTab);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                // Keeps currentFragment in step with the visible page; the NBS calls around it
                // bracket the callback for tracing.
                currentFragment = (OrderListFragment) fragments.get(position);
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result is handed to the fragment currently on screen, not to every page.
        currentFragment.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
