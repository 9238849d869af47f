/*
 * Handles the activity-info response for HomeFragment. The entry labels and snap-up countdown are
 * shown only for a successful result. Both the parsed path and the error path clear the fragment's
 * activityLoading flag, which HomeEntryClickListener checks before opening any entry.
 */
package com.welratec.subscriber.fragment;

import com.welratec.subscriber.javabean.ActivityInfoResult;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;

class ActivityInfoCallback extends JsonResponseHandler {
    final HomeFragment fragment;
    ActivityInfoCallback(HomeFragment fragment,Type type){
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void handleParsed(int statusCode, Object resultObject) {
        onActivityLoaded(statusCode, (ActivityInfoResult) resultObject);
    }

    public void onActivityLoaded(int statusCode, ActivityInfoResult result) {
        super.handleParsed(statusCode, result);
        // This flag is cleared whether or not the result succeeded, so entry taps stop waiting
        // even when no activity info arrives.
        fragment.activityLoading = false;
        if (ResultHelper.isSuccess(result)) {
            fragment.showActivityInfo(result);
        }
    }

    @Override
    public void handleParseError(int statusCode, Throwable error) {
        super.handleParseError(statusCode, error);
        LogManager.getInstance().debug("HomeFragment",error.getMessage());
        fragment.activityLoading = false;
    }
}
