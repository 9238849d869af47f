/*
 * Supplies a view pager with either two MyCardAndCouponFragment pages (type 0 at position 0, type
 * 1 at position 1) when pageType is -1, or a single page of the given type otherwise. getItem
 * creates the fragments, and instantiateItem records whichever instance the fragment manager
 * actually hands back, so setVoucherData can push lists into the live pages. setVoucherData
 * therefore needs the pages to have been instantiated first, and setGiftEnabled only affects
 * fragments created after it is called.
 */
package com.welratec.subscriber.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.welratec.subscriber.entity.VoucherInfo;
import com.welratec.subscriber.entity.VoucherListResult;
import com.welratec.subscriber.ui.fragment.MyCardAndCouponFragment;

import java.util.ArrayList;
import java.util.List;

public class CardCouponPagerAdapter extends FragmentPagerAdapter {

	private static final String TAG = "MyCardCouponPagerAdapter";

	/**
	 * In two-page mode the first two fields hold the pages; in one-page mode currentFragment holds
	 * the single page.
	 */
	private MyCardAndCouponFragment voucherFragment, spiderCardFragment, currentFragment;
	
	/**
	 * -1 selects two-page mode; any other value is passed to newInstance as the single page's
	 * type.
	 */
	private int pageType = -1;
	
	private boolean giftEnabled;
	
	public CardCouponPagerAdapter(FragmentManager fm, int pageType) {
		super(fm);
        this.pageType = pageType;
	}
	
    public void setGiftEnabled(boolean giftEnabled) {
        this.giftEnabled = giftEnabled;
    }

	@Override
	public Fragment getItem(int position) {
		if (pageType == -1) {
			if (position == 0) {
				if (voucherFragment == null) {
					// Caching means a second getItem call for position 0 returns the same instance
					// instead of a fresh one.
					voucherFragment = MyCardAndCouponFragment.newInstance(0, giftEnabled);	
				}
				currentFragment = voucherFragment;
			} else {
				if (spiderCardFragment == null) {
					spiderCardFragment = MyCardAndCouponFragment.newInstance(1, giftEnabled);	
				}
				currentFragment = spiderCardFragment;
			}
		} else {
			currentFragment = MyCardAndCouponFragment.newInstance(pageType, giftEnabled);
		}
		return currentFragment;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The superclass may return a fragment the manager already holds rather than one from
		// getItem, so the fields are reassigned to point at the instance really shown.
		MyCardAndCouponFragment fragment = (MyCardAndCouponFragment) super.instantiateItem(container, position);
		if (pageType == -1) {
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

	@Override
	public int getCount() {
		return pageType == -1 ? 2 : 1;
	}
	
	public void setVoucherData(VoucherListResult voucherListResult) {
		if (pageType == -1) {
			spiderCardFragment.setVouchers(voucherListResult.getSpiderCards());
			
			// Plain vouchers go first, then the gift-list vouchers, each marked as a gift before
			// being added; a null list is skipped, so two nulls give an empty list.
			List<VoucherInfo> mergedList = new ArrayList<VoucherInfo>();
			if (voucherListResult.getVoucherz() != null) {
				mergedList.addAll(voucherListResult.getVoucherz());
			}
			if (voucherListResult.getVoucherLp() != null) {
				for (VoucherInfo voucher : voucherListResult.getVoucherLp()) {
					voucher.setIsGift(true);
				}
				mergedList.addAll(voucherListResult.getVoucherLp());
			}
			voucherFragment.setVouchers(mergedList);
		} else {
			// Type 0 gets getVoucherz and any other type gets getSpiderCards; the gift list is not
			// shown in one-page mode.
			currentFragment.setVouchers(pageType == 0 ? voucherListResult.getVoucherz() : voucherListResult.getSpiderCards());
		}
	}

}
