/*
 * Handles the server reply to removing one favorite from MyFavoriteActivity's paperList, at a
 * position fixed when the request was made. onStart shows the loading state and sets the
 * activity's hasLoaded flag, and onFinish clears it, so further slide-deletes are held off while a
 * removal runs. On success the entry is removed and the adapter redrawn, and every parsed or
 * failed reply ends with a toast.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.javabean.CancelBoookmarkPaperResult;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.lang.reflect.Type;

/**
 * 取消收藏 返回处理
 */
class CancelBookmarkCallback extends JsonResponseHandler {

  final MyFavoriteActivity activity;
  /**
   * Index into activity.paperList taken at request time. remove uses it unchanged, so the list
   * must not be reordered before the reply arrives.
   */
  final int position;

  CancelBookmarkCallback(MyFavoriteActivity activity , Type resultType , int position) {
    super(resultType);
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void handleParsed(int statusCode , Object response) {
    onCancelBookmarkLoaded(statusCode , (CancelBoookmarkPaperResult) response);
  }

  public void onCancelBookmarkLoaded(int statusCode , CancelBoookmarkPaperResult result) {
    super.handleParsed(statusCode, result);
    String tips;
    if (ResultHelper.isSuccess(result)) {
      activity.paperList.remove(position);
      activity.adapter.notifyDataSetChanged();
      tips = activity.getString(R.string.cancel_favorite_success);
      // 列表为空时退出编辑状态
      if (activity.paperList.size() == 0) {
        activity.editMode = false;
        activity.updateEditButton();
      }
    } else {
      tips = activity.getString(R.string.cancel_favorite_failure);
    }
    // The state is chosen after any removal. Deleting the last entry (size 1 to 0) shows EMPTY,
    // while a failed removal on a non-empty list shows SUCCESS.
    if (activity.paperList == null || activity.paperList.size() == 0) {
      activity.setRefreshResult(RefreshResult.EMPTY);
    } else {
      activity.setRefreshResult(RefreshResult.SUCCESS);
    }
    NotificationUtils.showToast(activity , tips);
  }

  @Override
  public void handleParseError(int statusCode , Throwable throwable) {
    super.handleParseError(statusCode , throwable);
    activity.setRefreshResult(RefreshResult.SUCCESS);
    NotificationUtils.showToast(activity, activity.getString(R.string.cancel_favorite_failure));
  }

  @Override
  public void onStart() {
    super.onStart();
    activity.setRefreshResult(RefreshResult.LOADING);
    activity.hasLoaded = true;
  }

  @Override
  public void onFinish() {
    super.onFinish();
    activity.hasLoaded = false;
  }
}
