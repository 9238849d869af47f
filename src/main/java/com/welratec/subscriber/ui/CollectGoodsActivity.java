/*
 * Shows the user's favourite items and removes one when the adapter reports a remove at a
 * position. The list loads once in onCreate. A removal sends a cancel-bookmark request and drops
 * the item locally only after the server confirms. The static flag b is raised in onCreate and
 * lowered in onDestroy.
 */
package com.welratec.subscriber.ui;

import android.os.Bundle;
import android.widget.ListView;

import com.welratec.lib.common.ToastUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.entity.BaseBean;
import com.welratec.subscriber.entity.CollectPaperResult;
import com.welratec.subscriber.params.ApiCallback;
import com.welratec.subscriber.params.ApiRequests;
import com.welratec.subscriber.ui.adapter.CollectGoodsListAdapter;

/**
 * 我收藏的商品：列出收藏，左滑“取消收藏”即移除。
 */
public class CollectGoodsActivity extends BaseActivity {
    /**
     * True while this screen shows the list, so CollectGoodsListAdapter draws the favourite rows.
     */
    public static boolean b;

    ListView collect_goods__list;

    private CollectGoodsListAdapter adapter;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = true;
        setContentView(R.layout.activity_collect_goods);
        setNaviTitle("我的收藏");
        userId = AppPreferences.getUserIdStored(this);
        adapter = new CollectGoodsListAdapter(this);
        adapter.setRemoveListener(new CollectGoodsListAdapter.RemoveListener() {
            @Override
            public void onRemove(int position) {
                removeFavorite(position);
            }
        });
        collect_goods__list.setAdapter(adapter);
        // Loads the favourites for the stored user. On failure only the server message is shown,
        // and the list stays as it was.
        addSubscription(apiService.getBookmarkPaperList(ApiRequests.buildUserParams(userId))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<CollectPaperResult>() {
                    @Override
                    public void onSuccess(String tag, CollectPaperResult result) {
                        adapter.updatePapers(result.getProducts(), false);
                    }

                    @Override
                    public void onFailure(String tag, String message) {
                        ToastUtils.show(CollectGoodsActivity.this, message);
                    }
                }));
    }

    private void removeFavorite(final int position) {
        // The item is captured now, so the success callback removes this same object even if
        // positions shift while the request runs.
        final Object paper = adapter.getPapers().get(position);
        addSubscription(apiService.cancelBookmarkPaper(ApiRequests.buildBookmarkParams("0", userId,
                adapter.getPapers().get(position).getIid()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseBean>() {
                    @Override
                    public void onSuccess(String tag, BaseBean result) {
                        // Removes by object rather than by index, matching the capture before the
                        // request.
                        adapter.getPapers().remove(paper);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String tag, String message) {
                        ToastUtils.show(CollectGoodsActivity.this, message);
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // The flag is lowered before the base teardown runs.
        b = false;
        super.onDestroy();
    }
}
