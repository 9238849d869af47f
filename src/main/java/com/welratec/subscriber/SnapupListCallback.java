/*
 * Handles the parsed snapup list for TimeLimitActivity. On a normal success, it takes the items
 * and the start and end times from the response. In the special-success case, it reads them from
 * the activity's limitCache under cacheKey instead. The parsed times are set on the activity, then
 * updateState and refreshHeaders run, then the list is updated and the refresh is marked SUCCESS.
 * A parse error marks the refresh ERROR and toasts load_error.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.javabean.Snapup;
import com.welratec.subscriber.javabean.SnapupListResult;
import com.welratec.subscriber.util.DateUtil;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.lang.reflect.Type;
import java.util.List;

class SnapupListCallback extends JsonResponseHandler {
    final TimeLimitActivity activity;

    SnapupListCallback(final TimeLimitActivity activity, Type type) {
        super(type);

        this.activity = activity;
    }

    @Override
    public void handleParsed(final int code, Object result) {
        SnapupListResult payload = (SnapupListResult) result;

        handleSnapupResult(code, payload);
    }

    public void handleSnapupResult(int code, SnapupListResult snapup) {
        super.handleParsed(code, snapup);

        activity.listView.onRefreshComplete();

        // Start, end and list stay null when neither success case applies. The activity then still
        // gets parseDateTime(null) results and an updateList(null) call, and the refresh is still
        // reported as SUCCESS.
        String startTime = null;
        String endTime = null;
        List<Snapup> aSnapups = null;

        if (ResultHelper.isSuccess(snapup)) {
            aSnapups = snapup.getSnapups();

            startTime = snapup.getStarttime();
            endTime = snapup.getEndtime();

        } else if (ResultHelper.isSpecialSuccess(snapup)) {

            SnapupListResult cache = activity.limitCache.readAs(
                    activity.cacheKey, SnapupListResult.class);
            aSnapups = cache.getSnapups();

            startTime = cache.getStarttime();
            endTime = cache.getEndtime();
        }

        activity.startDate = DateUtil.parseDateTime(startTime);
        activity.endDate = DateUtil.parseDateTime(endTime);

        activity.updateState();
        activity.refreshHeaders();

        activity.updateList(aSnapups);
        activity.setRefreshResult(RefreshResult.SUCCESS);
    }

    @Override
    public void handleParseError(int code, Throwable error) {
        super.handleParseError(code, error);

        activity.listView.onRefreshComplete();
        activity.setRefreshResult(RefreshResult.ERROR);

        NotificationUtils.showToastResId(activity, R.string.load_error);
    }
}
