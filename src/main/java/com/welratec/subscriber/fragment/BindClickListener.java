/*
 * Handles the bind button. It hides the keyboard and re-reads the stored user id into the
 * fragment. Then, depending on the fragment's type, it validates and binds either a card or a
 * coupon code.
 */
package com.welratec.subscriber.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.app.AppPreferences;

class BindClickListener implements View.OnClickListener {
    final MyCardAndCouponFragment fragment;

    BindClickListener(MyCardAndCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        fragment.activity.hideSoftKeyboard();
        // The id is read again on every click rather than relying on the value stored in onCreate.
        fragment.userToken = AppPreferences.getUserIdStored(fragment.activity);
        if (fragment.type == MyCardAndCouponFragment.TYPE_CARD) {//绑定蜘蛛卡
            if (fragment.validateCard()) {//校验卡号和卡密
                // cardNumber and cardPassword are filled in by validateCard just above, so
                // validation must run before this call.
                fragment.bindSpiderCard(fragment.userToken, fragment.cardNumber, fragment.cardPassword);
            }
        } else {//绑定蜘蛛券
            if (fragment.validateCoupon()) {//校验券号
                // couponCode is likewise set by validateCoupon before it is read here.
                fragment.bindVoucher(fragment.userToken, fragment.couponCode);
            }
        }
    }
}
