/*
 * Handles the coupon list reply for MyCouponActivity, ending the pull-to-refresh animation on
 * every path. A success result shows the server's card array. A result that ResultHelper marks as
 * a special success shows the card array read from the activity's voucherCache under its cacheKey.
 * Any other result, and any parse error, hands off to loadCachedVouchers.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.javabean.VoucherInfo;
import com.welratec.subscriber.javabean.VoucherListResult;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

class MyCouponListCallback extends JsonResponseHandler {

  final MyCouponActivity activity;

  MyCouponListCallback(MyCouponActivity activity , Type resultType) {
    super(resultType);
    this.activity = activity;
  }

  @Override
  public void handleParsed(int statusCode , Object response) {
    onCouponListLoaded(statusCode , (VoucherListResult) response);
  }

  public void onCouponListLoaded(int statusCode , VoucherListResult result) {
    super.handleParsed(statusCode, result);
    activity.pullToRefreshListView.onRefreshComplete();
    List<VoucherInfo> data = new ArrayList<VoucherInfo>();
    if (ResultHelper.isSuccess(result)) {
      LogManager.getInstance().debug("MyCouponActivity" , "getCouponList success");
      data = result.getCardArray();
    } else if (ResultHelper.isSpecialSuccess(result)) {
      LogManager.getInstance().debug("MyCouponActivity" , "getCouponList success");
      VoucherListResult cacheData = activity.voucherCache.readAs(activity.cacheKey ,
          VoucherListResult.class);
      data = cacheData.getCardArray();
    } else {
      activity.loadCachedVouchers();
      LogManager.getInstance().debug("MyCouponActivity" , "getCouponList failure:" + result);
      // Returns early because loadCachedVouchers takes over the display, so showVouchers below is
      // not called with the empty default list.
      return;
    }

    activity.showVouchers(data , RefreshResult.SUCCESS);
  }

  @Override
  public void handleParseError(int statusCode , Throwable throwable) {
    super.handleParseError(statusCode , throwable);
    activity.pullToRefreshListView.onRefreshComplete();
    activity.loadCachedVouchers();
  }

}
