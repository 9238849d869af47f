/*
 * Handles the voucher list reply for MyCardAndCouponActivity. Any parsed reply, successful or not,
 * sets the refresh state to SUCCESS. Only a success result is passed to the pager adapter, so a
 * failed result leaves the pages showing their previous data. A parse error sets the ERROR state
 * instead.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.javabean.VoucherListResult;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.lang.reflect.Type;

class MyCardVoucherCallback extends JsonResponseHandler {
  
  final MyCardAndCouponActivity activity;

  MyCardVoucherCallback(MyCardAndCouponActivity activity , Type resultType) {
    super(resultType);
    this.activity = activity;
  }

  @Override
  public void handleParsed(int statusCode , Object response) {
    onVoucherListLoaded(statusCode , (VoucherListResult) response);
  }

  public void onVoucherListLoaded(int statusCode , VoucherListResult result) {
    activity.setRefreshResult(RefreshResult.SUCCESS);
    if (ResultHelper.isSuccess(result)) {
      activity.pagerAdapter.updateResults(result);
    }
  }

  @Override
  public void handleParseError(int statusCode , Throwable throwable) {
    activity.setRefreshResult(RefreshResult.ERROR);
  }

}
