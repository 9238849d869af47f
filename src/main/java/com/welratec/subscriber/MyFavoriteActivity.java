/*
 * Shows the bookmarked papers for the local user id in a pull-to-refresh list, with the last good
 * reply kept in the "favorite" HttpCache. onCreate sets up the title bar, then the cache, then the
 * views, and only then calls requestFavorites. Replies pass through fillData into the shared
 * paperList that MyFavoriteAdapter renders, and successful replies are also written to the cache.
 * loadFromCache fills the list from that entry when the request fails or a pull happens with no
 * network. The refreshing flag, set only by a pull with network, decides whether a rejected reply
 * falls back to the cache or clears the list.
 */
package com.welratec.subscriber;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.welratec.subscriber.adapter.MyFavoriteAdapter;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.BookmarkPaperListResult;
import com.welratec.subscriber.javabean.CancelBoookmarkPaperResult;
import com.welratec.subscriber.javabean.PaperInfo;
import com.welratec.lib.log.Logger;
import com.welratec.subscriber.util.ApiUrls;
import com.welratec.subscriber.util.HttpCache;
import com.welratec.subscriber.util.DeviceUtil;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.view.LoadStateView;
import com.welratec.subscriber.view.PullToRefreshListViewEx;
import com.welratec.subscriber.view.LoadStateView;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.util.ArrayList;
import java.util.List;

public class MyFavoriteActivity extends BaseActivity implements LoadStateView.LoadStateListener {

	private static final String TAG = "MyFavoriteActivity";

	private LoadStateView refreshLayout;
	private ListView listView;

	PullToRefreshListViewEx pullToRefreshListView;
	MyFavoriteAdapter adapter;
	List<PaperInfo> paperList;

	HttpCache favoriteCache;
	/**
	 * Built from the bookmark URL for the local user id, so each user id gets its own entry in the
	 * "favorite" cache.
	 */
	String cacheKey;

	/**
	 * Toggled by the right title button, and only while paperList is non-empty. While it is true,
	 * row clicks do not open the detail page.
	 */
	boolean editMode;
	/**
	 * 为true时忽略编辑项的点击（MyFavoriteItemListener读取） */
	boolean hasLoaded;
	/**
	 * Only a pull-to-refresh with network sets this to true, and both reload paths reset it to
	 * false. Both request callbacks read it to choose between the cache fallback and the error
	 * state.
	 */
	boolean refreshing;
	private Button editButton;
	private String editText;
	private String finishEditText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_favorite_main);
		initTitleBar();
		// This order matters. requestFavorites reads favoriteCache and cacheKey, which initCache
		// sets. Its callbacks use paperList and adapter, which initViews creates through initList.
		initCache();
		initViews();
		requestFavorites();
	}

	private void initCache() {
		favoriteCache = HttpCache.getInstance(this, "favorite", false);
		cacheKey = ApiUrls.getBookmarkUrl(this, app.getUserIdLocal());
	}

	private void initViews() {
		pullToRefreshListView = (PullToRefreshListViewEx) findViewById(R.id.pull_to_refresh);
		initLoadStateView(pullToRefreshListView, false);
		View emptyView = findViewById(R.id.collect_emptyView);
		setLoadStateView(emptyView);

		// A reload from the load-state view counts as a plain load. refreshing is cleared, so a
		// rejected reply falls back to the cache instead of clearing the list.
		setLoadStateListener(new LoadStateView.LoadStateListener() {

			@Override
			public void onReload() {
				refreshing = false;
				requestFavorites();
			}
		});
		setRefreshListener();
		initList();
	}

	private void initTitleBar() {
		finishEditText = getString(R.string.navi_finish_edit);
		editText = getString(R.string.navi_edit);

		initNaviBar(getString(R.string.my_favorite), editText, true);
		// The button starts with the edit text, and updateEditButton later swaps it between the
		// two strings.
		editButton = (Button) findViewById(R.id.navi_right_click);
	}

	private void setRefreshListener() {
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// With no network the pull sends no request and shows the cached list instead.
				// refreshing is cleared so the state counts as a plain load.
				if (DeviceUtil.isNetworkAvailable(MyFavoriteActivity.this)) {
					refreshing = true;
					requestFavorites();
				} else {
					refreshing = false;
					loadFromCache();
				}
			}
		});
	}

	/**
	 * paperList is cleared and refilled rather than reassigned, because it is the list handed to
	 * the adapter. A non-null list overrides the passed result with EMPTY or SUCCESS by size,
	 * while a null list leaves paperList untouched and keeps the passed result. For example,
	 * loadFromCache with no entry passes null and ERROR, so ERROR is shown over the old rows.
	 */
	void fillData(List<PaperInfo> list, RefreshResult result) {
		if (list != null) {
			paperList.clear();
			paperList.addAll(list);

			if (paperList.size() == 0) {
				result = RefreshResult.EMPTY;
			} else {
				result = RefreshResult.SUCCESS;
			}
		}

		Logger.getInstance().log(TAG, "fillData:status=" + result.name());
		adapter.notifyDataSetChanged();

		setRefreshResult(result);
	}

	// request data
	final void requestFavorites() {
		// Every path out of this request ends in fillData or setRefreshResult with another state,
		// which replaces this LOADING state.
		setRefreshResult(RefreshResult.LOADING);
		ApiUrls.getCacheVersion(this, favoriteCache, cacheKey);
		final DataRequestCallback callback = new DataRequestCallback<BookmarkPaperListResult>(BookmarkPaperListResult.class) {
			@Override
			public void onMySuccess(BookmarkPaperListResult result) {
				if (result.isSuccess()) {
					fillData(result.getList(), RefreshResult.SUCCESS);
					// Only an accepted reply is stored, after it has been shown, so the cache
					// keeps the last successful list.
					favoriteCache.writeObject(cacheKey, result);
				} else {
					NotificationUtils.showToast(MyFavoriteActivity.this,
							result.getMessage());
					// On a plain load the cached list is shown. During a pull-to-refresh the rows
					// are cleared and ERROR is set, so a failed refresh leaves no old entries on
					// screen.
					if (!refreshing) {
						loadFromCache();
					} else {
						paperList.clear();
						adapter.notifyDataSetChanged();
						setRefreshResult(RefreshResult.ERROR);
						NotificationUtils.showToast(MyFavoriteActivity.this,
								getString(R.string.load_data_failure));
					}
				}
			}

			@Override
			public void onMyFailure(Exception error, String msg) {
				// The base failure handling runs only during a pull-to-refresh. In every case the
				// cached list is then loaded.
				if (refreshing) {
					super.onMyFailure(error, null);
				}
				loadFromCache();
			}
		};
		MainApplication.getDataManager().getBookmarkPaperList(this, app.getUserIdLocal(), null, null, callback);
	}

	/**
	 * With a cached reply, its list goes through fillData and becomes EMPTY or SUCCESS by size.
	 * Without one, the rows stay and ERROR is set. The load-failure toast is shown in both cases.
	 */
	final void loadFromCache() {
		BookmarkPaperListResult result = favoriteCache.readAs(cacheKey,
				BookmarkPaperListResult.class);
		if (result != null) {
			fillData(result.getList(), RefreshResult.SUCCESS);
		} else {
			fillData(null, RefreshResult.ERROR);
		}
		NotificationUtils.showToast(MyFavoriteActivity.this,
				getString(R.string.load_data_failure));
	}

	final void cancelFavorite(final int position) {
		// position must be a valid index into paperList, or get throws IndexOutOfBoundsException.
		final PaperInfo info = paperList.get(position);
		if (info != null) {
			final DataRequestCallback callback = new DataRequestCallback<CancelBoookmarkPaperResult>(
					CancelBoookmarkPaperResult.class) {

				@Override
				public void onMySuccess(CancelBoookmarkPaperResult result) {
					if (result.isSuccess()) {
						NotificationUtils.showToast(MyFavoriteActivity.this,
								getString(R.string.already_remove_to_favorite));
						paperList.remove(position);
						adapter.notifyDataSetChanged();
					} else {
						NotificationUtils.showToast(MyFavoriteActivity.this,
								result.getMessage());
					}
				}
			};
			// The reply is handled by a CancelBookmarkCallback that is given this activity and the
			// same row position.
			MainApplication.getDataManager()
					.cancelBookmarkPaper(this, app.getUserIdLocal(), info.getPaperId(), new CancelBookmarkCallback(this, CancelBoookmarkPaperResult.class, position));
		}
	}

	/**
	 * paperList is created here, so it is non-null from onCreate onward. The adapter and its
	 * delete, click and slide listeners all share this one list.
	 */
	private void initList() {
		listView = pullToRefreshListView.getRefreshableView();
		paperList = new ArrayList<PaperInfo>();
		adapter = new MyFavoriteAdapter(this, listView, paperList);
		adapter.setDeleteListener(new MyFavoriteAdapter.DeleteListener() {

			@Override
			public void onDelete(int position) {
				cancelFavorite(position);
			}
		});
		adapter.setOnItemClickListener(new MyFavoriteAdapter.OnFavoriteItemClickListener() {

			@Override
			public void onItemClick(int position) {
				// Ignores clicks that arrive while the list is empty.
				if (paperList == null || paperList.size() == 0)
					return;
				// Outside edit mode, a click opens PressDetailActivity with the publish id, paper
				// id and origin URL of the row as extras.
				if (!editMode) {
					PaperInfo info = paperList.get(position);
					Intent intent = new Intent(MyFavoriteActivity.this,
							PressDetailActivity.class);
					intent.putExtra("appPublishId", info.getAppPublishId());
					intent.putExtra("paperId", info.getPaperId());
					intent.putExtra("downloadUrl", info.getOriginUrl());
					startActivity(intent);
				}
			}
		});
		adapter.setSlideListener(new MyFavoriteItemListener(this));
		listView.setAdapter(adapter);
	}

	final void updateEditButton() {
		if (!editMode) {
			editButton.setText(editText);
		} else {
			editButton.setText(finishEditText);
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
			case R.id.navi_back_click:
				finish();
				break;
	
			case R.id.navi_right_click:
				// With no papers the button does nothing. Otherwise the flag, the button text and
				// the adapter's mode change together.
				if (paperList != null && paperList.size() != 0) {
					editMode = !editMode;
					updateEditButton();
					adapter.setEditMode(editMode);
				}
				break;
	
			default:
				break;
		}
	}

	@Override
	protected String getPageName() {
		return TAG;
	}

	/**
	 * Same as the listener set in initViews: a plain reload with refreshing cleared.
	 */
	@Override
	public void onReload() {
		refreshing = false;
		requestFavorites();
	}

}
