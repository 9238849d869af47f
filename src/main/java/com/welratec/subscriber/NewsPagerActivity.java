/*
 * Lists newspapers in pages of pageSize from getPaperList. The list is narrowed by a sort type
 * picked with the filter tabs and a category picked in a ClassifyPopupWindow filled from the
 * category.json asset. loadPapers either starts over, where resetList clears paperList and drops
 * the adapter, or requests pageIndex without clearing. NewsListCallback gets the reply along with
 * the onLoadMore flag. showPapers then builds a new PagerPressAdapter over paperList, or refreshes
 * the existing one. Tapping a row opens PressDetailActivity for that paper.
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
import com.welratec.subscriber.util.AccountUtils;
import com.welratec.subscriber.util.AccountUtils.Callback;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.FileUtil;
import com.welratec.subscriber.util.DeviceUtil;
import com.welratec.subscriber.view.ClassifyPopupWindow;
import com.welratec.subscriber.view.LoadMoreListView;
import com.welratec.subscriber.view.LoadStateView;

import java.util.ArrayList;
import java.util.List;

public class NewsPagerActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, LoadMoreListView.LoadMoreListener,
		ClassifyPopupWindow.ClassifySelectListener {

	private PagerPressAdapter adapter;
	LoadMoreListView listView;
	List<PaperInfo> paperList = new ArrayList<PaperInfo>();

	/**
	 * This class only sets it, to 1, in resetList. loadPapers sends it as it stands.
	 */
	int pageIndex;

	int pageSize = 10;

	private String sortType = "";
	private String sortValue = "";
	private String filter = "";
	private String categoryId = "";
	private final String pageType = "0";

	private TextView categoriesTextView;
	private ViewGroup filterLayout;

	private ClassifyInfo classifyInfo;

	private ClassifyPopupWindow categoryPopup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newspager_activity);
		initNaviBar(getResources().getString(R.string.newspager), "", false);
		initViews();
		initClickListeners();
		initCategories();
		loadPapers(false);
	}

	private void initCategories() {
		// The asset text is parsed with fastjson, and only its paper categories are shown in the
		// popup.
		classifyInfo = JSON.parseObject(
				FileUtil.readAssetText(this, "category.json"),
				ClassifyInfo.class);
		categoryPopup = new ClassifyPopupWindow(this, "0");
		categoryPopup.showCategories(classifyInfo.getPaperCategory());
		categoryPopup.setItemClickListener(this);
	}

	public void initViews() {

		categoriesTextView = (TextView) findViewById(R.id.categories_textview);
		filterLayout = (ViewGroup) findViewById(R.id.filter_lay);
		findViewById(R.id.recommend_linelay).setSelected(true);

		listView = (LoadMoreListView) findViewById(R.id.listview);

		listView.setOnRefreshListener(new NewsPagerPullRefreshListener(this));
		listView.setLoadMoreListener(this);
		listView.setOnItemClickListener(this);

		initLoadStateView(listView, false);
		setLoadStateListener(new NewsPagerLoadStateListener(this));
	}

	public void initClickListeners() {
		findViewById(R.id.recommend_linelay).setOnClickListener(this);
		findViewById(R.id.sales_linelay).setOnClickListener(this);
		findViewById(R.id.allcategories_linelay).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
			case R.id.recommend_linelay:
				updateFilterSelection(view);
				// Recommend sets sortType to "r" and sales sets it to "s". Each hides the footer
				// and reloads from page 1.
				sortType = "r";
				listView.hideFooter();
				loadPapers(false);
				break;
	
			case R.id.sales_linelay:
				updateFilterSelection(view);
				sortType = "s";
				listView.hideFooter();
				loadPapers(false);
				break;
	
			case R.id.allcategories_linelay:
				updateFilterSelection(view);
				// The popup margin is 15 dp converted to pixels. For example, a density of 2.0
				// gives 30 px.
				int offset = (int) (15 * DeviceUtil.getDensity(this));
				categoryPopup.showWithMargins(view, offset, 0);
				break;
	
			case R.id.navi_back_click:
				finish();
				break;
	
			default:
				// Any other id is only logged.
				Logger.getInstance().log("onClick", String.valueOf(view.getId()));
				break;
		}
	}

	/**
	 * Selects the LinearLayout child whose id matches view and shows that child's third child. All
	 * other LinearLayout children are deselected and their third child hidden. Children of other
	 * types are skipped. Each LinearLayout tab needs at least three children, because
	 * getChildAt(2) is used without a check.
	 */
	public void updateFilterSelection(View view) {
		int childCount = filterLayout.getChildCount();
		View childView = null;
		for (int i = 0; i < childCount; i++) {
			childView = filterLayout.getChildAt(i);
			if (childView instanceof LinearLayout) {
				if (view.getId() == childView.getId()) {
					childView.setSelected(true);
					((ViewGroup) childView).getChildAt(2).setVisibility(
							View.VISIBLE);
				} else {
					childView.setSelected(false);
					((ViewGroup) childView).getChildAt(2).setVisibility(
							View.INVISIBLE);
				}
			}
		}
	}

	/**
	 * A fresh load (onLoadMore false) resets paging and clears the list first. A load-more keeps
	 * both. The filter string is sent twice: inside SortInfo and as its own argument.
	 */
	void loadPapers(boolean onLoadMore) {
		if (!onLoadMore) {
			resetList();
		}

		SortInfo sortInfo = new SortInfo();
		sortInfo.setFilter(filter);
		sortInfo.setSortType(sortType);
		sortInfo.setSortValue(sortValue);

		PageInfo page = new PageInfo(pageIndex, pageSize);

		final NewsListCallback callback = new NewsListCallback(this, PaperListResult.class, onLoadMore);

		listView.setLoading(true);
		MainApplication.getDataManager().getPaperList(this, this.categoryId, pageType, filter, sortInfo,
				page, callback);

	}

	/**
	 * A null adapter, as after resetList, marks a first page: a new adapter over paperList is
	 * attached and the pull-refresh is completed. Otherwise the existing adapter is given
	 * paperList again, notified, and the load-more footer hidden.
	 */
	void showPapers(List<PaperInfo> paperInfos) {

		if (adapter == null) {
			adapter = new PagerPressAdapter(this, paperList);
			adapter.setListener(new NewsPagerPressListener(this));
			listView.setAdapter(adapter);
			listView.onRefreshComplete();
		} else {
			adapter.setPapers(paperList);
			adapter.notifyDataSetChanged();
			listView.hideFooter();
		}
	}

	@Override
	protected String getPageName() {
		return "NewsPagerActivity";
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (parent != null) {
			PaperInfo item = (PaperInfo) parent.getAdapter()
					.getItem(position);
			// Rows whose item is null are ignored. Otherwise the detail page gets the paper id and
			// a "pagetype" extra of "0".
			if (item != null) {
				Intent intent = new Intent(this, PressDetailActivity.class);
				intent.putExtra("paperId", item.getPaperId());
				intent.putExtra("pagetype", "0");
				startActivity(intent);
			}
		}
	}

	/**
	 * Nulling the adapter after the notify makes the next showPapers build and attach a new one.
	 */
	private void resetList() {
		pageIndex = 1;
		paperList.clear();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
			adapter = null;
		}
	}

	@Override
	public void onLoadMore() {
		loadPapers(true);
	}

	/**
	 * Shows the chosen category name, clears sortType and reloads from page 1 in the new category.
	 * The filter tab highlight is not changed here.
	 */
	@Override
	public void onClick(AdapterView<?> parent, View view, int position, long id) {
		categoryPopup.dismiss();

		MazinePagerCategoryInfo category = (MazinePagerCategoryInfo) parent
				.getAdapter().getItem(position);

		sortType = "";

		categoryId = category.getCategoryId();
		categoriesTextView.setText(category.getCategoryName());
		loadPapers(false);
	}
}
