/*
 * Binds the payment success screen's order code, amount and payment way text views to the
 * activity's fields, with no click handling. unbind sets the same three fields back to null.
 */
package com.welratec.subscriber.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

public class PaySuccessActivity$$ViewBinder<T extends PaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If an id is missing, findRequiredView throws here, and the fields after it stay unbound.
    view = finder.findRequiredView(source, R.id.order_code, "field 'order_code'");
    target.order_code = finder.castView(view, R.id.order_code, "field 'order_code'");
    view = finder.findRequiredView(source, R.id.order_money, "field 'order_money'");
    target.order_money = finder.castView(view, R.id.order_money, "field 'order_money'");
    view = finder.findRequiredView(source, R.id.pay_way, "field 'pay_way'");
    target.pay_way = finder.castView(view, R.id.pay_way, "field 'pay_way'");
  }

  @Override public void unbind(T target) {
    target.order_code = null;
    target.order_money = null;
    target.pay_way = null;
  }
}
