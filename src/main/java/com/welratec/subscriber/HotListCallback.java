/*
 * Fills the press detail screen's recommendation view with the hot papers from a successful reply.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.javabean.HotListResult;
import com.welratec.subscriber.javabean.PaperInfo;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;
import java.util.List;

class HotListCallback extends JsonResponseHandler<HotListResult> {

    final PressDetailActivity activity;

    HotListCallback(PressDetailActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void handleParsed(int statusCode, HotListResult hotListResult) {
        if (ResultHelper.isSuccess(hotListResult)) {
            List<PaperInfo> hotPapers = hotListResult.getPaperArr();
            // An empty or missing list leaves the view's current data in place instead of clearing
            // it.
            if (hotPapers != null && hotPapers.size() > 0) {
                activity.recommendView.setData(hotPapers, "");
            }
        }
    }
}
