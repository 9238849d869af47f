/*
 * Shows the papers of one subcategory, passed in the launching intent under "data", in a
 * pull-to-refresh list that pages in more entries as the user scrolls, under a header with a
 * two-page ViewPager and a row of sort tabs. The same four tabs exist twice, once in the list
 * header and once in a separate container, and onClick keeps both rows in step through selectTab
 * before it reloads. Sort state lives in sortType, sortValue, the per-tab ascending flags and
 * selectedTabId. loadPapers reads these together with currentPage and pageSize to build the
 * request, and its callback hands the results to appendPapers. A filter chosen in FilterActivity
 * comes back through onActivityResult, which resets sorting to the default tab and reloads page
 * one.
 */
package com.welratec.subscriber;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.welratec.subscriber.adapter.ClassifyListAdapter;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.HotListResult;
import com.welratec.subscriber.javabean.PageInfo;
import com.welratec.subscriber.javabean.PaperInfo;
import com.welratec.subscriber.javabean.PaperListResult;
import com.welratec.subscriber.javabean.RecommendListResult;
import com.welratec.subscriber.javabean.SortInfo;
import com.welratec.subscriber.javabean.SubClassifyInfo;
import com.welratec.lib.log.Logger;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.DeviceUtil;
import android.widget.ListView;
import com.welratec.subscriber.view.LoadMoreListView;
import com.welratec.subscriber.view.LoadStateView;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName ClassifyListActivity
 * @Description 分类列表展示界面
 * 
 */
public class ClassifyListActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
		ClassifyListAdapter.ItemClickListener, LoadMoreListView.LoadMoreListener {

	// ##########变量##########
	LoadMoreListView listView;
	View headerView;
	LoadStateView loadStateView4;
	private LinearLayout listContainer;
	View tabContainer;
	ViewPager headerViewPager;
	private boolean unusedFlag;
	int tabHeight;

	List<PaperInfo> papers;
	private ClassifyListAdapter adapter;
	private SubClassifyInfo subCategory;
	private ImageView priceSortImage;
	private boolean priceAscending;// 是否按价格升序排列
	private boolean salesAscending;
	private boolean synthesizeAscending;
	private int selectedTabId;

	/**
	 * resetPage copies firstPage into currentPage for every fresh load, while load-more requests
	 * send currentPage as it stands.
	 */
	final private int firstPage = 1;// 分页参数
	int currentPage = 1;
	int pageSize = 12;

	/**
	 * sortType starts empty, so the first request goes out without a sort type even though the
	 * synthesize tab is shown as selected.
	 */
	private String sortType = "";// 排序类型：c-综合，p-价格，s-销量
	private String sortValue = "";// 升序或者降序;ASC: 升序，DESC: 降序
	private String pageType;
	private String filter = "";
	private ImageView firstPointImage, secondPointImage;
	LinearLayout pointContainer;
	View adView;
	boolean adHidden;
	int unusedCount;
	int firstVisibleItem;

	public ClassifyListActivity() {
		papers = new ArrayList<PaperInfo>();
	}

	// ##########事件##########
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.classifylist_activity);

		Intent intent = getIntent();
		pageType = intent.getStringExtra("pageType");
		subCategory = (SubClassifyInfo) intent.getSerializableExtra("data");
		// subCategory is dereferenced here without a check, so the launching intent must carry a
		// SubClassifyInfo under "data"; the null check in loadPapers does not protect this path.
		initNaviBar(subCategory.getSubCategoryName(), "", false);
		// initTabs creates the list view and its header, which loadPapers and the paging callbacks
		// use, so it must run before either load starts.
		initTabs();
		initSortState();
		loadRecommend();
		loadPapers(false);
	}

	/**
	 * Price starts ascending while synthesize and sales start descending. sortValue follows the
	 * synthesize flag because that tab is the default selection, so after this call sortValue is
	 * "DESC".
	 */
	private void initSortState() {
		synthesizeAscending = false;
		priceAscending = true;
		salesAscending = false;
		setSortOrder(synthesizeAscending);
	}

	private void setSortOrder(boolean ascending) {
		sortValue = (ascending ? "ASC" : "DESC");
	}

	private void initLoadState() {
		// The state view is stored both in the inherited loadStateView and in loadStateView4. The
		// list container becomes its content, and a retry listener is attached.
		loadStateView = loadStateView4 = (LoadStateView) findViewById(R.id.loadStateView);
		listContainer = (LinearLayout) findViewById(R.id.listviewcontainer);
		loadStateView4.setContentView(listContainer);
		loadStateView4.setReloadListener(new ClassifyListRetryListener(this));
	}

	private void initTabs() {
		initLoadState();
		Resources resources = getResources();
		tabHeight = resources.getDimensionPixelSize(R.dimen.activity_tab_height);

		tabContainer = findViewById(R.id.real_tabcontainer);
		// This binds the standalone tab row. The header copy is bound later, in initHeader through
		// initListView, so clicks on either row reach onClick.
		bindTabClicks(tabContainer);

		initListView();

		// selectedTabId is set only after both rows are bound, so later clicks in onClick compare
		// against the synthesize tab.
		selectedTabId = R.id.synthesize_relativeLayout;

		priceSortImage = (ImageView) findViewById(R.id.price_sort_img);

	}

	private void initListView() {
		listView = (LoadMoreListView) findViewById(R.id.classify_listview);
		listView.setPullToRefreshOverScrollEnabled(false);
		listView.setOnRefreshListener(new ClassifyListRefreshListener(this));

		listView.setScrollCallback(new ClassifyListScrollListener(this));
		listView.setLoadMoreListener(this);
		initHeader();
	}

	private void initHeader() {
		headerView = LayoutInflater.from(this).inflate(R.layout.classifylist_headerview, null);
		adView = headerView.findViewById(R.id.classify_ad);
		pointContainer = (LinearLayout) headerView.findViewById(R.id.page_point_linearlayou);
		headerViewPager = (ViewPager) headerView.findViewById(R.id.viewpager);
		// The ad area inside the header starts hidden.
		adView.setVisibility(View.GONE);
		int rightWidth;
		ViewGroup.LayoutParams layoutParams;

		layoutParams = headerViewPager.getLayoutParams();
		// The pager width is the screen width minus four 20dp gaps in pixels. The height is a
		// third of that width times 1.33, with integer division done first. For example, a 1080px
		// screen at density 3 gives 1080 - 240 = 840, then 840 / 3 = 280, and 280 * 1.33 truncates
		// to 372.
		rightWidth = DeviceUtil.getScreenWidth(ClassifyListActivity.this)
				- (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f,
						DeviceUtil.getDisplayMetrics(ClassifyListActivity.this)) * 4;
		layoutParams.height = (int) (rightWidth / 3 * 1.33f);
		headerViewPager.setLayoutParams(layoutParams);
	
		firstPointImage = (ImageView) headerView.findViewById(R.id.one_imageview);
		firstPointImage.setSelected(true);
		secondPointImage = (ImageView) headerView.findViewById(R.id.two_imageview);
		headerViewPager.setOnPageChangeListener(this);
		// The header is added before appendPapers sets any adapter, which older ListView versions
		// require.
		listView.getRefreshableView().addHeaderView(headerView);
		bindTabClicks(headerView);

	}

	private void bindTabClicks(View parent) {
		RelativeLayout synthesizeTabLayout = (RelativeLayout) parent.findViewById(R.id.synthesize_relativeLayout);
		RelativeLayout priceTabLayout = (RelativeLayout) parent.findViewById(R.id.price_relativeLayout);
		RelativeLayout salesTabLayout = (RelativeLayout) parent.findViewById(R.id.sales_relativeLayout);
		RelativeLayout filterTabLayout = (RelativeLayout) parent.findViewById(R.id.filter_relativeLayout);

		// Each row starts with its synthesize tab marked selected.
		selectTab(parent, R.id.synthesize_relativeLayout);

		synthesizeTabLayout.setOnClickListener(this);
		priceTabLayout.setOnClickListener(this);
		salesTabLayout.setOnClickListener(this);
		filterTabLayout.setOnClickListener(this);

	}

	/**
	 * Clears the selection on the tab whose id is in selectedTabId and sets it on tabId, looking
	 * both up only inside parent, so it is called once per tab row. A tab missing from that row is
	 * skipped. onClick calls this before updating selectedTabId, so the previously chosen tab is
	 * the one cleared.
	 */
	private void selectTab(View parent, int tabId) {
		RelativeLayout selectedTabLayout = (RelativeLayout) parent.findViewById(selectedTabId);
		if (selectedTabLayout != null) {
			setTabSelected(selectedTabLayout, false);
		}

		selectedTabLayout = (RelativeLayout) parent.findViewById(tabId);
		if (selectedTabLayout != null) {
			setTabSelected(selectedTabLayout, true);
		}
	}

	/**
	 * 根据价格排序方向切换价格图标
	 */
	private void updatePriceIcon(boolean isShow) {
		// isShow is passed priceAscending, so ascending shows R.drawable.price and descending
		// shows R.drawable.price_press.
		priceSortImage.setImageResource(isShow ? R.drawable.price : R.drawable.price_press);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.synthesize_relativeLayout:
				selectTab(headerView, R.id.synthesize_relativeLayout);
				selectTab(tabContainer, R.id.synthesize_relativeLayout);
				sortType = "c";
				// Choosing any sort tab drops a filter previously returned by FilterActivity.
				filter = "";
				setSortOrder(synthesizeAscending);
				// A repeated tap on the synthesize tab neither flips the order nor reloads; only a
				// switch from another tab fetches again.
				if (selectedTabId != R.id.synthesize_relativeLayout) {
					selectedTabId = R.id.synthesize_relativeLayout;
					loadPapers(false);
				}
				break;
			case R.id.price_relativeLayout:
				selectTab(headerView, R.id.price_relativeLayout);
				selectTab(tabContainer, R.id.price_relativeLayout);
				sortType = "p";
				filter = "";
				setSortOrder(priceAscending);
				// The first tap on price uses the stored direction. Each further tap flips it,
				// rewrites sortValue and swaps the icon. Price always reloads. For example, from
				// the default state the first tap sends "ASC", and a second tap sets
				// priceAscending to false and sends "DESC".
				if (selectedTabId == R.id.price_relativeLayout) {// 切换升降序
					priceAscending = !priceAscending;
					setSortOrder(priceAscending);
					updatePriceIcon(priceAscending);
				} else {
					selectedTabId = R.id.price_relativeLayout;
				}
				loadPapers(false);
				break;
			case R.id.sales_relativeLayout:
				selectTab(headerView, R.id.sales_relativeLayout);
				selectTab(tabContainer, R.id.sales_relativeLayout);
				sortType = "s";
				filter = "";
				setSortOrder(salesAscending);
				// Sales behaves like synthesize: it has a fixed direction and reloads only when
				// switching from another tab.
				if (selectedTabId != R.id.sales_relativeLayout) {
					selectedTabId = R.id.sales_relativeLayout;
					loadPapers(false);
				}
				break;
			case R.id.filter_relativeLayout:
				Intent intent = new Intent(this, FilterActivity.class);
				// Request code 1 is the one onActivityResult matches to read the returned filter.
				startActivityForResult(intent, 1);
				break;
			case R.id.navi_back_click:
				finish();
				break;
			default:
				Logger.getInstance().d("onClick", v.getId() + "");
				break;

		}
	}

	/**
	 * 设置页签的选中状态
	 */
	private void setTabSelected(RelativeLayout layout, boolean selected) {
		layout.setSelected(selected);
	}

	@Override
	protected String getPageName() {
		return "ClassifyListActivity";
	}

	/**
	 * 加载分类下的报纸列表
	 */
	void loadPapers(final boolean loadMore) {
		// A fresh load restarts at firstPage; load-more keeps the current page number.
		if (!loadMore)
			resetPage();

		String typeId = null;
		if (subCategory != null) {
			typeId = subCategory.getSubCategoryId();
		}
		// An empty pageType or typeId is sent as "" rather than null. pageType is normalised in
		// the field itself, so the change persists across later loads.
		if (TextUtils.isEmpty(pageType)) {
			pageType = "";
		}
		if (TextUtils.isEmpty(typeId)) {
			typeId = "";
		}
		SortInfo sortInfo = new SortInfo();
		sortInfo.setFilter(filter);
		sortInfo.setSortType(sortType);
		sortInfo.setSortValue(sortValue);
		PageInfo pageInfo = new PageInfo(currentPage, pageSize);
		// The refresh indicator is switched on before the request; appendPapers ends it with
		// onRefreshComplete for fresh loads or hideFooter for load-more.
		listView.setPullRefreshing(true);
		// filter is passed both as its own argument and inside sortInfo. The callback receives
		// loadMore so that appendPapers can tell a fresh load from an appended page.
		MainApplication.getDataManager().getPaperList(this, typeId, pageType, filter, sortInfo, pageInfo,
				new ClassifyPaperListCallback(this, PaperListResult.class, loadMore));
	}

	private void loadRecommend() {
		// Recommendations always request the first page of six items for the "category" type,
		// using the application context.
		PageInfo pageInfo = new PageInfo(1, 6);
		JsonResponseHandler callback = new ClassifyRecommendCallback(this, RecommendListResult.class);
		MainApplication.getDataManager().getRecommendList(getApplicationContext(), "category", "", pageInfo, callback);
	}

	private void loadHot() {
		MainApplication.getDataManager().getHotList(this, subCategory.getSubCategoryId(), "", null, new ClassifyHotListCallback(this, HotListResult.class));
	}

	/**
	 * 展示报纸列表
	 * 
	 * @param list
	 * @return void
	 */
	void appendPapers(List<PaperInfo> list, boolean loadMore) {
		// Results are added to the shared papers list. A fresh load, or any load made before an
		// adapter exists, builds a new adapter over that list. Load-more reuses the existing
		// adapter and only notifies it.
		if (list != null)
			this.papers.addAll(list);
		if (adapter == null || !loadMore) {
			adapter = new ClassifyListAdapter(ClassifyListActivity.this, this.papers);
			adapter.setListener(ClassifyListActivity.this);
			listView.setAdapter(adapter);
			listView.onRefreshComplete();
		} else {
			adapter.setPaperList(papers);
			adapter.notifyDataSetChanged();
			listView.hideFooter();
		}

		if (!loadMore) {
			// After a fresh load the list jumps to the first row below the header.
			listView.getRefreshableView().setSelectionAfterHeaderView();
		}

	}

	/**
	 * 
	 * 重置联网需要的参数
	 * 
	 * @return void
	 */
	final void resetPage() {
		currentPage = firstPage;
	}

	@Override
	public void onItemClick(int position) {
		// position indexes papers directly, so it must match the adapter's row index over that
		// same list.
		PaperInfo info = papers.get(position);
		ActivityNavigator.openPressDetail(this, info.getPaperId(), null, 0);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// The pager has two indicator dots: page 0 lights the first dot, and any other page lights
		// the second.
		if (position == 0) {
			firstPointImage.setSelected(true);
			secondPointImage.setSelected(false);
		} else {
			firstPointImage.setSelected(false);
			secondPointImage.setSelected(true);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only the request code and a non-null intent are checked, not resultCode. An empty filter
		// is stored as "" and causes no reload.
		if (requestCode == 1 && data != null) {
			filter = data.getStringExtra("filter");
			if (TextUtils.isEmpty(filter))
				filter = "";
			else {
				// A non-empty filter restores the default sort state and then reloads from page
				// one.
				sortType = "";
				sortValue = "";
				// initSortState runs after the fields are cleared and sets sortValue back to
				// "DESC"; both tab rows are then moved to synthesize before the reload.
				initSortState();
				selectTab(headerView, R.id.synthesize_relativeLayout);
				selectTab(tabContainer, R.id.synthesize_relativeLayout);
				selectedTabId = R.id.synthesize_relativeLayout;
				loadPapers(false);
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onLoadMore() {
		// The list's load-more trigger fetches the next page through the same path as a fresh
		// load, keeping currentPage.
		loadPapers(true);
	}

}
