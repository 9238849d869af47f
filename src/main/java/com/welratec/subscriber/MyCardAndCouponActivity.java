/*
 * Lists the user's coupons and cards in a ViewPager whose pages 0 and 1 are coupons and cards. The
 * type extra picks the title and whether the coupon/card tabs show: TYPE_NONE shows them and
 * selects page 0, while TYPE_COUPON and TYPE_CARD hide them. The adapter receives the type and the
 * requestResult flag, and loadVoucherList requests the voucher list with MyCardVoucherCallback.
 * Tab clicks and highlightTab keep the selected tab's look in step with the pager.
 */
package com.welratec.subscriber;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welratec.subscriber.adapter.MyCardCouponPagerAdapter;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.VoucherListResult;
import com.welratec.subscriber.ui.widget.RefreshResult;

/****
 * @ClassName: MyCardAndCouponActivity
 * @Description: 我的卡券界面
 *
 ****/
public class MyCardAndCouponActivity extends BaseActivity {
    private static final String TAG = "MyCardAndCouponActivity";
    /**
     * Values for EXTRA_TYPE; TYPE_NONE is also the default when the extra is missing.
     */
    public static final int TYPE_NONE = -1;
    public static final int TYPE_COUPON = 0;
    public static final int TYPE_CARD = 1;
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_REQUEST_RESULT = "requestResult";

    public static final String EXTRA_NUMBER = "number";
    /**
     * 列表的类型 */
    private int type;

    private String title;

    /**
     * 是否需要请求的结果 */
    public boolean requestResult;

    /**
     * 选项卡 */
    private LinearLayout tabLayout;
    private ViewGroup filterLayout;
    /**
     * 列表 */
    private ViewPager viewPager;

    MyCardCouponPagerAdapter pagerAdapter;

    private View loadContentView;

    private View.OnClickListener tabClickListener=new MyCardTabClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mycardandcoupon_activity);
        // Runs before initNaviBar, which needs the title derived from the type.
        readIntentExtras();
        initNaviBar(title, null, false);
        tabLayout = (LinearLayout) findViewById(R.id.tabhost_linearlayout);
        viewPager = (ViewPager) findViewById(R.id.card_coupon_viewPager);
        // The pager gets its adapter before initFilterTabs, whose selectPage(0) moves the pager.
        initViewPager();
        initFilterTabs();
        initLoadStateView(findViewById(R.id.loadcontent), false);
        setLoadStateListener(new MyCardLoadStateListener(this));
        // Loads once attached: the pager makes its pages in its first layout, and the answer fills them.
        viewPager.post(this::loadVoucherList);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 读取Intent中的附加值 */
    private void readIntentExtras() {
        Intent intent = getIntent();
        // A missing type gives TYPE_NONE and the generic title; a missing requestResult gives
        // false.
        type = intent.getIntExtra(EXTRA_TYPE, TYPE_NONE);
        requestResult = intent.getBooleanExtra(EXTRA_REQUEST_RESULT, false);
        title=getTitleForType(type);
    }

    /**
     * 根据不同类型得到对应的标题
     *
     * @param type
     * @return
     */
    private String getTitleForType(int type) {
        // Any value other than TYPE_COUPON or TYPE_CARD falls to the default title.
        String name = "";
        switch (type) {
        case TYPE_COUPON:
            //使用优惠券支付
            name = getString(R.string.use_coupon_pay);
            break;
        case TYPE_CARD:
            //使用联合卡/联盟卡支付
            name = getString(R.string.cardcoupon_pay);
            break;
        default:
            //我的卡券
            name = getString(R.string.my_ticket_and_card);
            break;
        }
        return name;
    }

    /**
     * 初始化tabHost */
    private void initFilterTabs() {
        filterLayout = (ViewGroup) findViewById(R.id.filter_linearLayout);
        // filterLayout is assigned first because selectPage calls highlightTab, which walks its
        // children.
        if (type != TYPE_NONE) {
            // 在使用联合卡支付、使用优惠卷支付界面隐藏选项卡
            tabLayout.setVisibility(View.GONE);
        } else {
            bindTabClicks();
            selectPage(0);
        }
    }

    public void bindTabClicks(){
        findViewById(R.id.coupon_relativeLayout).setOnClickListener(this);
        findViewById(R.id.card_relativeLayout).setOnClickListener(this);
    }

    private void initViewPager(){
        // The adapter receives type and requestResult before it is set on the pager.
        pagerAdapter = new MyCardCouponPagerAdapter(getSupportFragmentManager(), type);
        pagerAdapter.setRequestResult(requestResult);
        viewPager.setAdapter(pagerAdapter);
        MyCardPageChangeListener pageChangeListener=new MyCardPageChangeListener(this);
        viewPager.setOnPageChangeListener(pageChangeListener);
    }

    /**
     * 选中当前列表
     * @param position
     */
    final void selectPage(int position) {
        // Position 0 highlights the coupon tab; any other position highlights the card tab.
        if (position == 0) {
            highlightTab(R.id.coupon_relativeLayout);
        } else {
            highlightTab(R.id.card_relativeLayout);
        }
        viewPager.setCurrentItem(position);
    }

    /**
     * 加载卡券的列表 */
    final void loadVoucherList(){
        //显示正在加载中
        setRefreshResult(RefreshResult.LOADING);
        // Passes null where MyCouponActivity passes a cache version, so this request carries no
        // eTag.
        String userId=app.getUserIdLocal();
        MyCardVoucherCallback callback=new MyCardVoucherCallback(this, VoucherListResult.class);
        MainApplication.getDataManager().getVoucherList(this, userId,
                false, null, callback);

    }

    @Override
    public void onClick(View v) {
        // The coupon tab shows page 0 and the card tab page 1; the base class's onClick still runs
        // afterwards for every view.
        switch (v.getId()) {
        case R.id.coupon_relativeLayout:
            highlightTab(v.getId());
            viewPager.setCurrentItem(0);
            break;
        case R.id.card_relativeLayout:
            highlightTab(v.getId());
            viewPager.setCurrentItem(1);
            break;
        default:
            break;
        }
        super.onClick(v);
    }

    /**
     * 设置标签颜色
     * @param id
     */
    public void highlightTab(int id) {
        RelativeLayout layout;
        // Only RelativeLayout children count as tabs. Each must have a second child, an indicator
        // that is shown for the selected tab and hidden (GONE) for the rest.
        int filterCount = filterLayout.getChildCount();
        for (int i = 0; i < filterCount; i++) {
            View child = filterLayout.getChildAt(i);
            if (child instanceof RelativeLayout) {
                if (id == child.getId()) {
                    child.setSelected(true);
                    layout = (RelativeLayout) child;
                    layout.getChildCount();
                    View secondChild = layout.getChildAt(1);
                    secondChild.setVisibility(View.VISIBLE);
                } else {
                    child.setSelected(false);
                    layout = (RelativeLayout) child;
                    View secondChild = layout.getChildAt(1);
                    secondChild.setVisibility(View.GONE);

                }
            }
        }
    }

    @Override
    protected String getPageName() {
        return null;
    }

}
