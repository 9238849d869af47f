/*
 * Pages through a caller-supplied list of fragments and gives each page a title from a parallel
 * array at the same position.
 */
package com.welratec.subscriber.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TitledFragmentPagerAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments;
	/**
	 * Needs at least as many entries as there are fragments, since getPageTitle indexes it by the
	 * page position.
	 */
	private String[] titles;
	
	public TitledFragmentPagerAdapter(FragmentManager fm
			, List<Fragment> fragments, String[] titles) {
		super(fm);
		
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments != null ? fragments.size() : 0;
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
	

}
