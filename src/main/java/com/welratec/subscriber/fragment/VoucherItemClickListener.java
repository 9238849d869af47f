package com.welratec.subscriber.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welratec.subscriber.R;
import com.welratec.subscriber.javabean.VoucherInfo;
import com.welratec.subscriber.util.NotificationUtils;

class VoucherItemClickListener implements AdapterView.OnItemClickListener {
    final MyCardAndCouponFragment fragment;

    VoucherItemClickListener(MyCardAndCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.activity.hideSoftKeyboard();
        // Position 0 is the header, so the row at position maps to vouchers.get(position - 1).
        if (position != 0) {
            VoucherInfo info = fragment.vouchers.get(position - 1);
            // Acts only when picking for a payment. Status "1" returns the voucher number under
            // "number", with the list's type (1 = card) under "type", and closes. Any other status
            // shows an invalid toast.
            if (fragment.activity.requestResult) {
                if ("1".equals(info.getStatus())) {
                    Intent intent = new Intent();
                    intent.putExtra("number", info.getVoucherNumber());
                    intent.putExtra("type", fragment.type);
                    fragment.activity.setResult(Activity.RESULT_OK,
                            intent);
                    fragment.activity.finish();
                }else{
                    int msgId = fragment.type == MyCardAndCouponFragment.TYPE_COUPON ? R.string.voucher_invalid : R.string.card_invalid;
                    NotificationUtils.showToastResId(fragment.getActivity(),msgId);
                }
            }
        }
    }
}
