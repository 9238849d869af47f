package com.welratec.subscriber.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.welratec.subscriber.MyCardAndCouponActivity;
import com.welratec.subscriber.fragment.MyCardAndCouponFragment;
import com.welratec.subscriber.javabean.VoucherListResult;

public class MyCardCouponPagerAdapter  extends FragmentPagerAdapter{

    private int cardType = MyCardAndCouponActivity.TYPE_NONE;
    private static final String TAG = "MyCardCouponPagerAdapter";
    private MyCardAndCouponFragment voucherFragment;
    private MyCardAndCouponFragment spiderCardFragment;
    private MyCardAndCouponFragment currentFragment;
    private boolean requestResult = true;


    public MyCardCouponPagerAdapter(FragmentManager fm, int cardType) {
        super(fm);
        this.cardType = cardType;
    }

    /**
     * Whether the single-type page is picking a card or coupon for a payment; takes effect for
     * pages made after the call.
     */
    public void setRequestResult(boolean requestResult) {
        this.requestResult = requestResult;
    }

    @Override
    public Fragment getItem(int position) {
        // TYPE_NONE shows two tabs with cached fragments: position 0 shows vouchers and any other
        // position shows spider cards.
        if (cardType == MyCardAndCouponActivity.TYPE_NONE) {
            if (position == 0) {
                if (voucherFragment == null) {
                    voucherFragment = MyCardAndCouponFragment.newInstance(MyCardAndCouponFragment.TYPE_COUPON,false);
                }
                currentFragment = voucherFragment;
            } else {
                if (spiderCardFragment == null) {
                    spiderCardFragment = MyCardAndCouponFragment.newInstance(MyCardAndCouponFragment.TYPE_CARD,false);
                }
                currentFragment = spiderCardFragment;
            }
        } else {
            // A single fixed type builds a new fragment on every call.
            currentFragment =  MyCardAndCouponFragment.newInstance(cardType,requestResult);
        }

        return currentFragment   ;
    }

    @Override
    public int getCount() {
        return cardType == MyCardAndCouponActivity.TYPE_NONE ? 2 : 1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MyCardAndCouponFragment fragment = (MyCardAndCouponFragment) super.instantiateItem(container, position);
        if (cardType == MyCardAndCouponActivity.TYPE_NONE) {
            if (position == 0) {
                voucherFragment = fragment;
            } else {
                spiderCardFragment = fragment;
            }
        } else {
            currentFragment = fragment;
        }
        return fragment;
    }

    public void updateResults(VoucherListResult result) {
        // Both fragments must already exist, meaning the pager has instantiated positions 0 and 1.
        // Otherwise this throws.
        if (cardType == MyCardAndCouponActivity.TYPE_NONE) {
            spiderCardFragment.showVouchers(result.getSpiderCards());
            voucherFragment.showVouchers(result.getVouchers());
        } else {
            // TYPE_COUPON gets vouchers. Any other type gets spider cards.
            currentFragment.showVouchers(cardType == MyCardAndCouponActivity.TYPE_COUPON ?
                    result.getVouchers() : result.getSpiderCards());
        }
    }
}
