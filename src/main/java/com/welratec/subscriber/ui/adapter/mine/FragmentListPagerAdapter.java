/*
 * Pager adapter that serves a fixed list of fragments and a parallel array of tab titles by
 * position. getItem delegates to getFragment, which returns each element typed as a LazyFragment.
 * A null fragment list gives a page count of zero.
 */
package com.welratec.subscriber.ui.adapter.mine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welratec.subscriber.ui.fragment.LazyFragment;
import com.welratec.subscriber.ui.fragment.mine.MyBoonBaseFragment;

import java.util.List;

/**
 * Fragment列表ViewPager的Adapter
 */
public class FragmentListPagerAdapter extends FragmentPagerAdapter {

    private List<MyBoonBaseFragment> fragments;
    private String[] titles;

    public FragmentListPagerAdapter(FragmentManager fm, List<MyBoonBaseFragment> fragmentList, String[] tabTitles) {
        super(fm);
        this.fragments = fragmentList;
        this.titles = tabTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    public LazyFragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by the same positions as the fragments, so the array, including one
        // set through setTitles, needs at least getCount entries or this throws.
        return titles[position];
    }

    public void setTitles(String[] tabTitles) {
        this.titles = tabTitles;
    }
}
