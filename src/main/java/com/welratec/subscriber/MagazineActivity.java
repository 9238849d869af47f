/*
 * Magazine list screen for paperType "1", fetched page by page from the data manager with a sort
 * type and a category. Three tabs set sortType to "r", "d" or "s", clear categoryId and reload
 * from page 1. The fourth tab opens a category popup built from the bundled category.json;
 * choosing a category clears sortType, sets categoryId and reloads. A reload goes through
 * resetList, which drops the adapter so the next showPapers builds a new one, while load more
 * keeps the adapter and the current pageIndex. MagazineListCallback receives each result together
 * with this activity and the load-more flag.
 */
package com.welratec.subscriber;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.welratec.subscriber.adapter.PagerPressAdapter;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.ClassifyInfo;
import com.welratec.subscriber.javabean.MazinePagerCategoryInfo;
import com.welratec.subscriber.javabean.PageInfo;
import com.welratec.subscriber.javabean.PaperInfo;
import com.welratec.subscriber.javabean.PaperListResult;
import com.welratec.subscriber.javabean.SortInfo;
import com.welratec.lib.log.Logger;
import com.welratec.subscriber.util.FileUtil;
import com.welratec.subscriber.util.DeviceUtil;
import com.welratec.subscriber.view.ClassifyPopupWindow;
import com.welratec.subscriber.view.LoadMoreListView;
import com.welratec.subscriber.view.LoadStateView;

import java.util.ArrayList;
import java.util.List;

public class MagazineActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, LoadMoreListView.LoadMoreListener,
		ClassifyPopupWindow.ClassifySelectListener {

	int pageIndex = 1;
	/**
	 * Page size sent with every request.
	 */
	int pageSize = 10;
	/**
	 * The default matches the recommend tab, which initListView marks as selected.
	 */
	private String sortType = "r";
	private String sortValue = "";
	private String filter = "";
	private String categoryId = "";
	private final String paperType = "1";

	private TextView categoriesText;
	private ViewGroup filterLayout;
	private PagerPressAdapter adapter;
	List<PaperInfo> papers = new ArrayList<PaperInfo>();
	LoadMoreListView listView;
	private ClassifyInfo category;
	private ClassifyPopupWindow categoryPopup;

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.magazine_activity);
		initNaviBar(getResources().getString(R.string.magazine), "", false);
		// initListView must run first because loadPapers uses listView.
		initListView();
		initTabs();
		loadPapers(false);
		initCategories();
	}

	public void initCategories() {
		String json = FileUtil.readAssetText(this, "category.json");
		// fastjson parses the asset text into a ClassifyInfo, whose magazine categories fill the
		// popup.
		category = JSON.parseObject(json, ClassifyInfo.class);
		categoryPopup = new ClassifyPopupWindow(this, paperType);
		categoryPopup.showCategories(category.getMazineCategory());
		categoryPopup.setItemClickListener(this);
	}

	public void initListView() {
		categoriesText = (TextView) findViewById(R.id.categories_textview);
		filterLayout = (ViewGroup) findViewById(R.id.filter_lay);
		findViewById(R.id.recommend_linelay).setSelected(true);
		listView = (LoadMoreListView) findViewById(R.id.listview);
		listView.setLoadMoreListener(this);
		listView.setOnRefreshListener(new MagazineRefreshListener(this));
		listView.setOnItemClickListener(this);
		initLoadStateView(listView, false);
		setLoadStateListener(new MagazineRetryListener(this));
	}

	public void initTabs() {
		findViewById(R.id.recommend_linelay).setOnClickListener(this);
		findViewById(R.id.discount_linelay).setOnClickListener(this);
		findViewById(R.id.sales_linelay).setOnClickListener(this);
		findViewById(R.id.allcategories_linelay).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.navi_back_click:
			finish();
			break;
		case R.id.recommend_linelay:
			selectTab(v);
			sortType = "r";
			categoryId = "";
			// Hides the load-more footer before reloading from page 1.
			listView.hideFooter();
			loadPapers(false);
			break;
		case R.id.discount_linelay:
			selectTab(v);
			sortType = "d";
			categoryId = "";
			listView.hideFooter();
			loadPapers(false);
			break;
		case R.id.sales_linelay:
			selectTab(v);
			sortType = "s";
			categoryId = "";
			listView.hideFooter();
			loadPapers(false);
			break;
		case R.id.allcategories_linelay:
			selectTab(v);
			// Turns 10 density-independent pixels into pixels; e.g. density 2.0 gives a 20 px
			// offset for the popup.
			int offset = (int) (DeviceUtil.getDensity(this) * 10f);
			categoryPopup.showWithMargins(v, offset, 0);
			break;
		default:
			Logger.getInstance().log("onClick", String.valueOf(v.getId()));
			break;
		}
		super.onClick(v);
	}

	public void selectTab(View childView) {
		// Only LinearLayout children count as tabs, and each needs at least three children because
		// index 2 is the selection marker.
		int count = filterLayout.getChildCount();
		for (int i = 0; i < count; i++) {
			View v = filterLayout.getChildAt(i);
			if (v instanceof LinearLayout) {
				if (childView.getId() == v.getId()) {
					v.setSelected(true);
					ViewGroup item = (ViewGroup) v;
					item.getChildAt(2).setVisibility(View.VISIBLE);
				} else {
					v.setSelected(false);
					ViewGroup item = (ViewGroup) v;
					// INVISIBLE keeps the marker's space, so the tab layout does not shift.
					item.getChildAt(2).setVisibility(View.INVISIBLE);
				}
			}
		}
	}

	@Override
	public void onClick(AdapterView<?> parent, View view, int position, long id) {
		categoryPopup.dismissPopup();
		listView.hideFooter();
		MazinePagerCategoryInfo category = (MazinePagerCategoryInfo) parent
				.getAdapter().getItem(position);
		// Category filtering sends an empty sortType, so no tab sort applies.
		sortType = "";
		categoryId = category.getCategoryId();
		categoriesText.setText(category.getCategoryName());
		loadPapers(false);
	}

	private void resetList() {
		// Back to page 1 with an empty list; dropping the adapter makes showPapers create and
		// attach a new one.
		pageIndex = 1;
		papers.clear();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
			adapter = null;
		}
	}

	void loadPapers(final boolean loadMore) {
		// A fresh load resets paging; load more reuses pageIndex, which is not advanced in this
		// method.
		if (!loadMore) {
			resetList();
		}

		SortInfo sort = new SortInfo();
		sort.setFilter(filter);
		sort.setSortType(sortType);
		sort.setSortValue(sortValue);
		PageInfo page = new PageInfo(pageIndex, pageSize);
		// The list shows its refreshing state while the request is out.
		listView.setPullRefreshing(true);
		MainApplication
				.getDataManager()
				.getPaperList(MagazineActivity.this, categoryId, paperType, "", sort, page,
						new MagazineListCallback(this, PaperListResult.class, loadMore));
	}

	void showPapers(List<PaperInfo> papers) {
		// First result after a reset: the adapter is built on the given list and attached, and the
		// pull refresh is closed.
		if (adapter == null) {
			adapter = new PagerPressAdapter(MagazineActivity.this, papers);
			listView.setAdapter(adapter);
			listView.onRefreshComplete();
		} else {
			// Later results replace the adapter's list and hide the load-more footer.
			adapter.setPapers(papers);
			adapter.notifyDataSetChanged();
			listView.hideFooter();
		}
	}

	@Override
	protected String getPageName() {
		return "MagazineActivity";
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (parent != null) {
			PaperInfo paperInfo = (PaperInfo) parent.getAdapter().getItem(
					position);
			if (paperInfo != null) {
				Intent i = new Intent(MagazineActivity.this,
						PressDetailActivity.class);
				// The detail screen receives the paper id, this screen's paper type and the
				// bookmark id.
				i.putExtra("paperId", paperInfo.getPaperId());
				i.putExtra("pagetype", paperType);
				i.putExtra("bookmarkId", paperInfo.getBookmarkId());
				startActivity(i);
			}
		}
	}

	@Override
	public void onLoadMore() {
		// LoadMoreListener callback; requests the next page without a reset.
		loadPapers(true);
	}
}
