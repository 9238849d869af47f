/*
 * Shows a scrollable TabLayout of magazine categories read from the category.json asset, with a
 * ViewPager whose OnemoneyPagerAdapter gets the same category list. Tabs and pages follow each
 * other: a page change selects the tab through TabLayoutOnPageChangeListener, and a tab selection
 * sets the pager's current item. Back, by key or by either back id, calls
 * ActivityNavigator.backToParent and then finishes. New intents go to the NaviFragment in
 * R.id.content when there is one.
 */
package com.welratec.subscriber;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.welratec.subscriber.adapter.OnemoneyPagerAdapter;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.fragment.NaviFragment;
import com.welratec.subscriber.fragment.OneYuanBuyActivityListFragment;
import com.welratec.subscriber.javabean.ClassifyInfo;
import com.welratec.subscriber.javabean.MazinePagerCategoryInfo;
import com.welratec.subscriber.util.FileUtil;
import com.welratec.subscriber.util.DeviceUtil;

import java.util.List;

public class OnemoneyBuyActivity extends BaseActivity {

	private ClassifyInfo classifyInfo;

	ViewPager viewPager;
	NaviFragment contentFragment;
	private OnemoneyPagerAdapter pagerAdapter;
	private OneYuanBuyActivityListFragment categoryFragment;
	private List<Fragment> fragments;
	private TabLayout tabLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.onemoneybuy_activity);
		initNaviBar(null, null, false);

		// findFragmentById gives null when no fragment sits in R.id.content, which is why
		// onNewIntent checks before using it.
		contentFragment = (NaviFragment) getSupportFragmentManager()
				.findFragmentById(R.id.content);
		viewPager = (ViewPager)findViewById(R.id.tab_viewpager);
		initTabs();

	}

	private void initTabs() {


		classifyInfo = JSON.parseObject(
				FileUtil.readAssetText(this, "category.json"),
				ClassifyInfo.class);
		List<MazinePagerCategoryInfo> titles = classifyInfo.getMazineCategory();
		tabLayout =(TabLayout)findViewById(R.id.retail_magazine_tablayout);
		tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
		// One tab is added per category, in list order, and the adapter gets the same list, so tab
		// index i means titles.get(i).
		TabLayout.Tab[] tab = new TabLayout.Tab[titles.size()];
		for(int i = 0;i<titles.size();i++){
			tab[i] = tabLayout.newTab().setText(titles.get(i).getCategoryName());
			tabLayout.addTab(tab[i]);
		}
		//设置viewpager适配器
		pagerAdapter = new OnemoneyPagerAdapter(getSupportFragmentManager(),titles,this);
		viewPager.setAdapter(pagerAdapter);
		// Keeps three pages on each side of the current one alive, so nearby category pages are
		// not rebuilt on every swipe.
		viewPager.setOffscreenPageLimit(3);
		viewPager.addOnPageChangeListener(
				new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
		// This is the tab-to-page direction. The page listener above covers the page-to-tab
		// direction.
		tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				viewPager.setCurrentItem(tab.getPosition());
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}
		});
	}

	private void initTitleImage() {
		ImageView titleImage = (ImageView) findViewById(R.id.title_img);

		// 480f keeps the division in floating point, where 145 / 480 in ints would be 0. On a 1080
		// px wide screen the margin is (int) 326.25 = 326 px.
		int marginleft = (int) (DeviceUtil.getScreenWidth(this) * (145 / 480f));	//图片的预设左边距

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params.leftMargin = marginleft;
		titleImage.setLayoutParams(params);
	}

	@Override
	protected String getPageName() {
		return "OnemoneyBuyActivity";
	}

	@Override
	protected int getNaviBarHeight(Context context) {
		// Returns the act_navibar_height dimension in pixels for this screen's navigation bar.
		return context.getResources().getDimensionPixelSize(R.dimen.act_navibar_height);
	}

	@Override
	public void onClick(View v) {
		// super.onClick is not called, so only the two back ids are handled and any other click
		// does nothing here.
		switch (v.getId()) {
			case R.id.naviback_click:
			case R.id.navi_back_click:
				// Both back ids, like the system back key, go through backToParent before
				// finishing.
				ActivityNavigator.backToParent(this);
				finish();
				break;
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		if (contentFragment != null) {
			contentFragment.handleIntent(intent);
		}
	}

	@Override
	public void onBackPressed() {
		ActivityNavigator.backToParent(this);
		finish();
	}

}
