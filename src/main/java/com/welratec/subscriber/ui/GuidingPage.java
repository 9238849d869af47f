/*
 * Shows the guide pages in a ViewPager with a row of indicator dots beneath it, keeping the
 * highlighted dot in step with the current page. onCreate finds both views and then calls
 * initPager, which builds one dot per entry of guidePages before it attaches the adapter and a
 * page-change listener. selectedIndex is the state that the dot builder and the listener share:
 * selectDot clears the dot at that index, highlights the new one and records it. A click whose
 * view id is btn_goin opens the main screen and finishes this one.
 */
package com.welratec.subscriber.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.welratec.subscriber.R;
import com.welratec.subscriber.ui.adapter.GuidePagesAdapter;

/**
 * 应用启动-引导页
 *
 */
@NBSInstrumented
public class GuidingPage extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "GuidingPage";

    private ViewPager viewPager;
    private GuidePagesAdapter adapter;
    //	guiding pages
    private int[] guidePages = new int[]{};
    //	bottom indictor
    private LinearLayout indicatorLayout;
    /**
     * Index of the currently highlighted dot. It starts at 0 to match the first page and changes
     * only through selectDot.
     */
    private int selectedIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guiding);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        indicatorLayout = (LinearLayout) findViewById(R.id.ll_pagerIndex);

        updateChecked = true;
        initPager();
    }

    /**
     * 初始化 ViewPager
     */
    private void initPager() {
        // The dots are built before the listener is attached because selectDot looks up the
        // indicator's children by page position.
        addDots();//add dots

        adapter = new GuidePagesAdapter(GuidingPage.this, guidePages);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                selectDot(position);
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 添加下标点
     */
    private void addDots() {
        int length = guidePages.length;

        int dotSizeSmall = getResources().getDimensionPixelSize(R.dimen.guiding_dots);
        int marginLeft = getResources().getDimensionPixelSize(R.dimen.guiding_margin);

        for (int i = 0; i < length; i++) {
            ImageView imgView = new ImageView(GuidingPage.this);
            imgView.setImageResource(R.drawable.guiding_page_dots_shape_selector);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotSizeSmall, dotSizeSmall);

            // Only dots after the first get a left margin, so the spacing falls between dots
            // rather than before the row; for example, three dots get margins 0, m and m.
            if (i > 0)
                lp.leftMargin = marginLeft;

            indicatorLayout.addView(imgView, lp);
        }

        // no dots to select when there are no pages
        if (length > 0)
            selectDot(0);
    }

    private void selectDot(int selected) {
        ((ImageView) indicatorLayout.getChildAt(selectedIndex)).setSelected(false);
        ((ImageView) indicatorLayout.getChildAt(selected)).setSelected(true);
        selectedIndex = selected;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (v.getId() == R.id.btn_goin) {
            startActivity(new Intent(GuidingPage.this, com.welratec.subscriber.MainActivity.class));
            // Finishing removes the guide from the back stack, so pressing Back on the main screen
            // does not return here.
            finish();
        }
        NBSEventTraceEngine.onClickEventExit();
    }

}
