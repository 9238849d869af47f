/*
 * Feeds a fixed list of fragments to a ViewPager through FragmentPagerAdapter: getItem returns the
 * fragment at the page index, and getCount is zero when the list is null.
 */
package com.welratec.subscriber.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class PagerFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    public PagerFragmentAdapter(FragmentManager fm,List<Fragment> fragments) {
        super(fm);
        this.fragments=fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

}
