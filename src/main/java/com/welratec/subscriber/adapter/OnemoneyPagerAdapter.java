/*
 * Gives a ViewPager one OneYuanBuyActivityListFragment per category and passes the category id in
 * the fragment's arguments, under ARG_CATEGORY_ID. Arguments are kept when a fragment is
 * recreated, so the id is still there after a restore.
 */
package com.welratec.subscriber.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welratec.subscriber.fragment.OneYuanBuyActivityListFragment;
import com.welratec.subscriber.javabean.MazinePagerCategoryInfo;

import java.util.List;

/**
 * 一元购分类页：每个分类一页，每页一个一元购列表
 */
public class OnemoneyPagerAdapter extends FragmentPagerAdapter {
	private List<MazinePagerCategoryInfo> categories;
	private Context context;

	public OnemoneyPagerAdapter(FragmentManager fm, List<MazinePagerCategoryInfo> categories, Context context) {
		super(fm);
		this.categories = categories;
		this.context = context;
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter calls getItem only when the manager holds no fragment for that
		// page, so this does not run on every swipe.
		OneYuanBuyActivityListFragment fragment = new OneYuanBuyActivityListFragment();
		Bundle args = new Bundle();
		args.putString(OneYuanBuyActivityListFragment.ARG_CATEGORY_ID, categories.get(position).getCategoryId());
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getCount() {
		return categories != null ? categories.size() : 0;
	}
}
