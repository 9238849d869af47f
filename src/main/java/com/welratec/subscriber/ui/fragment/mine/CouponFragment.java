/*
 * Shows the user's coupons for one status tab, using MyBoonBaseFragment for loading, paging and
 * tab counts. Each loaded page replaces the list held here and is handed to
 * MyCouponRecyclerAdapter, and the current tab title is set from the adapter's item count; a newly
 * added coupon goes to the top and bumps that tab's cached count. Tapping a row calls
 * ActivityNavigator.openMyCardAndCoupon with 3 and -1.
 */
package com.welratec.subscriber.ui.fragment.mine;

import android.view.View;

import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.VoucherInfo;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.ui.adapter.mine.MyCouponRecyclerAdapter;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment
        extends MyBoonBaseFragment
        implements MyCouponRecyclerAdapter.OnItemClickListener {
    /**
     * 优惠券列表数据
     */
    private List coupons;

    public static MyBoonBaseFragment newInstance(int boonStatus, boolean isPayPage) {
        return withArguments(new CouponFragment(), boonStatus, isPayPage);
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);

        if (isPayPage) {
            // The value 3 equals TYPE_CARD + 2, which loadVouchers maps to the coupon request
            // (type 0); it is neither TYPE_COUPON nor TYPE_CARD, so updateTabCounts is skipped and
            // only this tab's title is set.
            listType = 3;
        } else {
            listType = TYPE_COUPON;
        }

        initTabTitles();

        tvEmpty.setText(getString(R.string.coupon_empty));
        coupons = new ArrayList<>();
        // Unlike the card adapter, this one is also given boonStatus.
        adapter = new MyCouponRecyclerAdapter(getActivity(), boonStatus, coupons, isPayPage);
        ((MyCouponRecyclerAdapter) adapter).setOnItemClickListener(this);
        wrvCoupAndCard.setAdapter(adapter);
    }

    /**
     * 初始化Tab标题
     */
    private void initTabTitles() {
        // Three titles indexed by the status constants 0, 1 and 2, matching the tab indices
        // setTabTitle looks up.
        couponTabTitles[STATUS_ALL] = getString(R.string.coupon_unused);      // “未使用”Tab
        couponTabTitles[STATUS_EXPIRED] = getString(R.string.coupon_expired);   // “已过期”Tab
        couponTabTitles[STATUS_USED] = getString(R.string.coupon_used);      // “已使用”Tab
    }

    @Override
    public void onVoucherAdded(VoucherInfo voucher) {           // 添加优惠券后
        coupons.add(0, voucher);
        adapter.updateData(coupons, false);           // 通知刷新列表
        wrvCoupAndCard.getAdapter().notifyDataSetChanged();
        // Pre-increment updates the cached count and the title together, e.g. 5 becomes 6.
        setTabTitle(couponTabTitles[boonStatus], boonStatus, ++tabCounts[boonStatus]);
        showList();
    }

    @Override
    public RefreshResult onVouchersLoaded(List<VoucherInfo> vouchers, boolean loadMore) {
        RefreshResult result = RefreshResult.EMPTY;

        // The loaded page replaces the list reference; how loadMore is handled is left to
        // updateData.
        coupons = vouchers;
        adapter.updateData(coupons, loadMore);    // 通知刷新列表
        wrvCoupAndCard.getAdapter().notifyDataSetChanged();
        result = calcRefreshResult(coupons);
        // Count just loaded; tabCounts is refreshed only after this returns.
        int ret = adapter.getItemCount();
        // With pageSize 10, a page of 4 coupons gives NO_MORE above and a title count taken from
        // the adapter.
        setTabTitle(couponTabTitles[boonStatus], boonStatus, ret);

        return result;
    }

    @Override
    protected void resetState() {
        super.resetState();
        // Empties the coupon list after the base class resets paging.
        coupons.clear();
    }

    @Override
    public void onItemClick(int position) {
        VoucherInfo coupon = vouchers.get(position);
        ActivityNavigator.openMyCardAndCoupon(getActivity(), 3, -1);
    }
}
