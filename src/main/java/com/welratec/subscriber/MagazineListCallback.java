/*
 * Feeds pages of magazine list results into MagazineActivity, which owns the accumulated papers
 * list, the next pageIndex and the pageSize. Each request is either a first load or a load-more,
 * and that flag decides whether a failure replaces the screen with the error state or only marks
 * the list footer. A non-empty successful page is appended, the page index advanced and the list
 * told whether more pages can exist. The full list is then redisplayed.
 */
package com.welratec.subscriber;

import android.widget.Toast;

import com.welratec.subscriber.javabean.PaperInfo;
import com.welratec.subscriber.javabean.PaperListResult;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 期刊列表请求结果回调处理
 */
class MagazineListCallback extends JsonResponseHandler {

  final MagazineActivity activity;
  final boolean loadMore;

  MagazineListCallback(MagazineActivity activity , Type resultType , boolean loadMore) {
    super(resultType);
    this.activity = activity;
    this.loadMore = loadMore;
  }

  @Override
  public void handleParsed(int statusCode , Object response) {
    onPaperListLoaded(statusCode , (PaperListResult) response);
  }

  public void onPaperListLoaded(int statusCode , PaperListResult result) {
    activity.listView.setLoading(false);
    if (result != null) {
      if (ResultHelper.isSuccess(result)) {
        List<PaperInfo> dataArray = result.getProductArr();
        if (!dataArray.isEmpty()) {
          activity.pageIndex++;
          activity.papers.addAll(dataArray);
          // A short page ends paging. With pageSize 20, a page of 12 items sets finish to true,
          // while exactly 20 leaves paging open until an empty next page sets it.
          if (dataArray.size() < activity.pageSize) {
            activity.listView.setFinish(true);
          } else {
            activity.listView.setFinish(false);
          }
        } else {
          activity.listView.setFinish(true);
        }
      } else {
        activity.listView.setFinish(true);
      }
    }
    
    activity.showPapers(activity.papers);
    
    activity.setRefreshResult(RefreshResult.SUCCESS);
  }

  @Override
  public void handleParseError(int statusCode , Throwable e) {
    // 请求失败
    activity.listView.onRefreshComplete();
    activity.listView.setLoading(false);
    if (loadMore) {
      activity.listView.showLoadError();
    }
    Toast.makeText(activity , activity.getString(R.string.load_data_failure) , Toast.LENGTH_SHORT).show();
    if (!loadMore) {
      activity.setRefreshResult(RefreshResult.ERROR);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    if (!loadMore) {
      activity.setRefreshResult(RefreshResult.LOADING);
    }
  }
}
