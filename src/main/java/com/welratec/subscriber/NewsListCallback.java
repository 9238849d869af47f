/*
 * Feeds pages of news results into NewsPagerActivity, which holds the accumulated paperList, the
 * next pageIndex and the pageSize. A non-empty successful page is appended and the page index
 * advanced, while a page shorter than pageSize, or an empty one, marks the list finished. A failed
 * result shows the server's message in a long toast. After any parsed reply the whole list is
 * redisplayed, and the loadMore flag decides whether loading and error states cover the screen or
 * only the list footer.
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
 * 新闻列表请求结果回调处理
 * 
 */
class NewsListCallback extends JsonResponseHandler {

  final NewsPagerActivity activity;
  final boolean loadMore;

  NewsListCallback(NewsPagerActivity activity, Type resultType , boolean loadMore) {
    super(resultType);
    this.activity = activity;
    this.loadMore = loadMore;
  }

  @Override
  public void handleParsed(int statusCode , Object response) {
    onNewsListLoaded(statusCode , (PaperListResult) response);
  }

  public void onNewsListLoaded(int statusCode , PaperListResult result) {
    activity.listView.setLoading(false);
    if (result != null) {
      if (ResultHelper.isSuccess(result)) {
        final List<PaperInfo> dataArray = result.getProductArr();
        if (!dataArray.isEmpty()) {
          activity.pageIndex++;
          activity.paperList.addAll(dataArray);
          // For example, with pageSize 10, a page of 10 leaves more pages possible and a page of 7
          // ends paging.
          if (dataArray.size() < activity.pageSize) {
            activity.listView.setFinish(true);
          } else {
            activity.listView.setFinish(false);
          }
        } else {
          activity.listView.setFinish(true);
        }
      } else {
        Toast.makeText(activity , result.getMessage() , Toast.LENGTH_LONG).show();
      }
    }

    activity.showPapers(activity.paperList);

    activity.setRefreshResult(RefreshResult.SUCCESS);
  }

  @Override
  public void handleParseError(int statusCode , Throwable throwable) {
    // 请求失败
    activity.listView.onRefreshComplete();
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
    if (!loadMore) {
      activity.setRefreshResult(RefreshResult.LOADING);
    }
  }

}
