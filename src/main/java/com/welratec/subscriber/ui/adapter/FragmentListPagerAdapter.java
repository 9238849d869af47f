/*
 * Pages through a caller-supplied list of fragments, one page per entry in list order, with a null
 * list giving zero pages.
 */
package com.welratec.subscriber.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Held by reference, so later changes to the caller's list show up in getItem and getCount.
	 */
	private List<Fragment> fragments;
	
	public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments != null ? fragments.size() : 0;
	}

}
