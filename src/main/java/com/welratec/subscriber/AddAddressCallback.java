/*
 * Handles the server reply to an add-address request from EditAddressActivity. onStart marks the
 * activity as submitting and shows the loading state, and onFinish clears both. Between them,
 * handleParsed or handleParseError reports the outcome with a toast. On success the new address id
 * is written into the submitted AddressInfo, which goes back to the caller as the "add_result"
 * extra before the activity closes.
 */
package com.welratec.subscriber;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.welratec.subscriber.javabean.AddAddressResult;
import com.welratec.subscriber.javabean.AddressInfo;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.subscriber.ui.widget.RefreshResult;

import java.lang.reflect.Type;

class AddAddressCallback extends JsonResponseHandler<AddAddressResult> {
    final EditAddressActivity activity;
    final AddressInfo info;

    AddAddressCallback(EditAddressActivity activity, Type resultType, AddressInfo addressInfo) {
        super(resultType);
        this.activity = activity;
        this.info = addressInfo;
    }

    @Override
    public void handleParsed(int statusCode, AddAddressResult bean) {
        super.handleParsed(statusCode, bean);
        if (ResultHelper.isSuccess(bean)) {
            NotificationUtils.showToastResId(activity, R.string.add_address_success);
            String addressId = bean.getAddressId();
            // When the server returns no id, the activity still finishes, but no result is set on
            // this path.
            if (!TextUtils.isEmpty(addressId)) {
                Intent intent = new Intent();
                // info is the object passed in at construction, so the id is set on that same
                // instance.
                info.setAddressId(addressId);
                intent.putExtra("add_result", info);
                activity.setResult(Activity.RESULT_OK, intent);
            }
            activity.finish();
        } else {
            NotificationUtils.showToastResId(activity, R.string.add_address_fail);
        }
    }

    @Override
    public void handleParseError(int statusCode, Throwable throwable) {
        super.handleParseError(statusCode, throwable);
        NotificationUtils.showToastResId(activity, R.string.add_address_fail);
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.submitting = true;
        activity.setRefreshResult(RefreshResult.LOADING);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.submitting = false;
        // onFinish sets SUCCESS whatever handleParsed decided, which ends the loading state.
        activity.setRefreshResult(RefreshResult.SUCCESS);
    }
}
