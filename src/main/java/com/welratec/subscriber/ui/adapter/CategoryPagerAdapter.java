/*
 * Supplies a ViewPager with one RetailFragment per category. getItem reads the category id at the
 * requested position and passes it to RetailFragment.newInstance. getCount reports the list size,
 * or zero pages when the list is null.
 */
package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.welratec.subscriber.entity.MazinePagerCategoryInfo;
import com.welratec.subscriber.ui.fragment.RetailFragment;

import java.util.List;

public class CategoryPagerAdapter extends FragmentPagerAdapter {
    /**
     * The caller's list is kept, not copied, and getItem indexes it directly, so every position it
     * receives must be below the list's current size.
     */
    private List<MazinePagerCategoryInfo> categories;
    private Context context;
    public CategoryPagerAdapter(FragmentManager fm, List<MazinePagerCategoryInfo> categories, Context context) {
        super(fm);
        this.categories = categories;
        this.context=context;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment  currentFragment  = null;
        Bundle  bundle=new Bundle();
        bundle.putString("categoryId",categories.get(position).getCategoryId());
        // FragmentPagerAdapter calls getItem only when no fragment for this position is already
        // held by the FragmentManager, so a new instance is built once per page, not on every
        // swipe.
        currentFragment = RetailFragment.newInstance(categories.get(position).getCategoryId());

        return currentFragment;
    }

    @Override
    public int getCount() {
        return categories != null ? categories.size() : 0 ;
    }

    // 销毁页面
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
