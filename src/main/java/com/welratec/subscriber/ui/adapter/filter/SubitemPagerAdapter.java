/*
 * Supplies a ViewPager with one ItemListFragment per entry, built from that entry's item id.
 * getCount gives zero pages for a null list, and getItem indexes the caller's list directly,
 * without copying it.
 */
package com.welratec.subscriber.ui.adapter.filter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.welratec.subscriber.entity.SubitemListinfo;
import com.welratec.subscriber.ui.fragment.common.ItemListFragment;

import java.util.List;

public class SubitemPagerAdapter extends FragmentPagerAdapter {
    private Context context;

    List<SubitemListinfo> items;


    public SubitemPagerAdapter(FragmentManager fm, List<SubitemListinfo> data, Context context) {
        super(fm);
        this.context = context;
        items = data;

    }

    @Override
    public Fragment getItem(int position) {
        Fragment currentFragment = null;
        Bundle bundle = new Bundle();
        bundle.putString("itemid", items.get(position).getItemId());
        // FragmentPagerAdapter calls getItem only when no fragment for this position is already
        // held by the FragmentManager, so each page's fragment is normally created once.
        currentFragment = ItemListFragment.newInstance(items.get(position).getItemId());

        return currentFragment;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    // 销毁页面
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
