/*
 * Handles the card-bind response. It always hides the loading dialog. On success it puts the
 * returned voucher at the top of the fragment's list, collapses and clears the bind form, and
 * toasts success. Otherwise it shows the inline error text.
 */
package com.welratec.subscriber.fragment;

import android.view.View;

import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.BindSpiderCardResult;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;

class BindSpiderCardCallback extends JsonResponseHandler {
    final MyCardAndCouponFragment fragment;

    BindSpiderCardCallback(MyCardAndCouponFragment fragment, Type type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void handleParsed(int statusCode, Object data) {
        // The cast relies on bindSpiderCard building this handler with BindSpiderCardResult.class.
        handleResult(statusCode, (BindSpiderCardResult) data);
    }

    public void handleResult(int statusCode, BindSpiderCardResult result) {
        fragment.activity.hideLoading();
        if (ResultHelper.isSuccess(result)) {
            // INVISIBLE rather than GONE, so the error line keeps its space in the header.
            fragment.bindErrorText.setVisibility(View.INVISIBLE);
            // Index 0 puts the new voucher directly below the list header, which is at position 0.
            fragment.vouchers.add(0, result.getVoucher());
            fragment.adapter.notifyDataSetChanged();
            // The flag is reset together with setExpanded(false), so the next click on the expand
            // icon opens the form again.
            fragment.expanded = false;
            fragment.setExpanded(false);
            NotificationUtils.showToastResId(fragment.activity, R.string.bind_success);
        } else {
            fragment.bindErrorText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleParseError(int statusCode, Throwable error) {
        // A parse error only shows a toast; bindErrorText keeps whatever visibility it had.
        fragment.activity.hideLoading();
        NotificationUtils.showToastResId(fragment.activity, R.string.commit_failure);
    }
}
