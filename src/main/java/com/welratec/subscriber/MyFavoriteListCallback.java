/*
 * Handles the favorites list reply for MyFavoriteActivity, choosing both the items to show and the
 * refresh state passed to fillData. A success result with items is written to favoriteCache under
 * the activity's cacheKey and shown, while a success with a null or empty list shows the EMPTY
 * state. A special-success result shows the cached list if one exists. Other results and parse
 * errors fall back to loadFromCache, and onFinish stops the pull-to-refresh animation after every
 * request.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.javabean.BookmarkPaperListResult;
import com.welratec.subscriber.javabean.PaperInfo;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 拉取收藏列表 返回处理
 */
class MyFavoriteListCallback extends JsonResponseHandler {

  final MyFavoriteActivity activity;

  MyFavoriteListCallback(MyFavoriteActivity activity , Type resultType) {
    super(resultType);
    this.activity = activity;
  }

  @Override
  public void handleParsed(int statusCode , Object response) {
    onFavoriteListLoaded(statusCode , (BookmarkPaperListResult) response);
  }

  public void onFavoriteListLoaded(int statusCode , BookmarkPaperListResult result) {
    super.handleParsed(statusCode, result);
    RefreshResult state = RefreshResult.SUCCESS;
    List<PaperInfo> data = new ArrayList<PaperInfo>();
    if (ResultHelper.isSuccess(result)) {
      state = RefreshResult.SUCCESS;
      data = result.getList();
      if (data != null && data.size() > 0) {
        activity.favoriteCache.writeObject(activity.cacheKey , result);
      } else {
        state = RefreshResult.EMPTY;
      }
    } else if (ResultHelper.isSpecialSuccess(result)) {
      // A special success keeps the SUCCESS state even when the cache holds nothing, in which case
      // fillData gets the empty list created above.
      BookmarkPaperListResult cacheData = activity.favoriteCache.readAs(activity.cacheKey ,
          BookmarkPaperListResult.class);
      if (cacheData != null) {
        data = cacheData.getList();
      }
    } else {
      activity.loadFromCache();
      return;
    }
    activity.fillData(data , state);
  }

  @Override
  public void handleParseError(int statusCode , Throwable throwable) {
    super.handleParseError(statusCode , throwable);
    activity.pullToRefreshListView.onRefreshComplete();
    activity.loadFromCache();
  }
  
  @Override
  public void onFinish() {
    super.onFinish();
    activity.pullToRefreshListView.onRefreshComplete();
  }

}
