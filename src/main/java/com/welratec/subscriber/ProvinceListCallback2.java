/*
 * Shows the province list returned by the server on the province list screen; only a successful,
 * non-empty list is passed on.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.javabean.ProvinceInfo;
import com.welratec.subscriber.javabean.ProvinceListResult;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;
import java.util.List;

class ProvinceListCallback2 extends JsonResponseHandler<ProvinceListResult> {

    final ProvinceListActivity activity;

    ProvinceListCallback2(ProvinceListActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void handleParsed(int statusCode, ProvinceListResult result) {
        // The null check is done here, before isSuccess is called.
        if (result != null && ResultHelper.isSuccess(result)) {
            List<ProvinceInfo> data = result.getAddressInfo();
            if (data != null && !data.isEmpty()) {
                activity.showProvinces(data);
            }
        }
    }

    /**
     * Errors are ignored here, and onFinish below is also empty. The base class's handling of both
     * therefore does not run, and a failed load leaves the screen as it was.
     */
    @Override
    public void handleParseError(int statusCode, Throwable throwable) {
        // no-op
    }

    @Override
    public void onFinish() {
        // no-op
    }
}
