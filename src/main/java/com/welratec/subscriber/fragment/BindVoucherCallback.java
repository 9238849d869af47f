/*
 * Handles the coupon-bind response. The loading dialog is hidden in every case. On success the
 * returned voucher is inserted first in the shared list, the form is collapsed and emptied, and a
 * success toast appears. A failed result reveals the inline error text instead.
 */
package com.welratec.subscriber.fragment;

import android.view.View;

import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.BindVoucherResult;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;

class BindVoucherCallback extends JsonResponseHandler {
    final MyCardAndCouponFragment fragment;

    BindVoucherCallback(MyCardAndCouponFragment fragment, Type type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void handleParsed(int statusCode, Object data) {
        // The cast assumes bindVoucher created this handler with BindVoucherResult.class.
        handleResult(statusCode,(BindVoucherResult) data);
    }

    public void handleResult(int statusCode, BindVoucherResult bindVoucherResult) {
        fragment.activity.hideLoading();
        if (ResultHelper.isSuccess(bindVoucherResult)) {
            // This uses INVISIBLE, not GONE, so the header layout does not shift when the error is
            // hidden.
            fragment.bindErrorText.setVisibility(View.INVISIBLE);
            // The new voucher goes to index 0, so it shows as the first row after the header.
            fragment.vouchers.add(0, bindVoucherResult.getVoucher());
            fragment.adapter.notifyDataSetChanged();
            // The flag must be cleared here too, or ExpandClickListener's next toggle would close
            // a form that is already closed.
            fragment.expanded = false;
            fragment.setExpanded(false);
            NotificationUtils.showToastResId(fragment.activity, R.string.bind_success);
        } else {
            fragment.bindErrorText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleParseError(int statusCode, Throwable error) {
        // On a parse error only a toast is shown; the inline error text is left unchanged.
        fragment.activity.hideLoading();
        NotificationUtils.showToastResId(fragment.activity, R.string.commit_failure);
    }
}
