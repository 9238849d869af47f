/*
 * Binds the pay security dialog's views to its activity. Six fields receive the password input,
 * the two amount texts, the pay and set-password panels and the title. Five clickable views are
 * wired to two handlers through debouncing listeners, and none of the five is stored in a field. A
 * missing id makes findRequiredView throw with the quoted description, so the dialog's layout must
 * provide every id used here.
 */
package com.welratec.subscriber.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.subscriber.R;

public class PaySecurityDlgActivity$$ViewBinder<T extends PaySecurityDlgActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pay_psd_edit, "field 'psd_EditText'");
    target.psd_EditText = finder.castView(view, R.id.pay_psd_edit, "field 'psd_EditText'");
    view = finder.findRequiredView(source, R.id.accountamount_textview, "field 'accountAmount_TextView'");
    target.accountAmount_TextView = finder.castView(view, R.id.accountamount_textview, "field 'accountAmount_TextView'");
    view = finder.findRequiredView(source, R.id.payamount_textview, "field 'payAmount_TextView'");
    target.payAmount_TextView = finder.castView(view, R.id.payamount_textview, "field 'payAmount_TextView'");
    // pay_LinearLayout and setPsd_LinearLayout are separate panels bound from pay_layout and
    // set_psd_layout. Both must be present even if only one is shown at a time.
    view = finder.findRequiredView(source, R.id.pay_layout, "field 'pay_LinearLayout'");
    target.pay_LinearLayout = finder.castView(view, R.id.pay_layout, "field 'pay_LinearLayout'");
    view = finder.findRequiredView(source, R.id.set_psd_layout, "field 'setPsd_LinearLayout'");
    target.setPsd_LinearLayout = finder.castView(view, R.id.set_psd_layout, "field 'setPsd_LinearLayout'");
    view = finder.findRequiredView(source, R.id.pay_security_title, "field 'pay_security_title'");
    target.pay_security_title = finder.castView(view, R.id.pay_security_title, "field 'pay_security_title'");
    // psd_find, set_psd_btn and cancel_btn all call skipClick, so skipClick has to branch on the
    // id of p0 to know which was tapped.
    view = finder.findRequiredView(source, R.id.psd_find, "method 'skipClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.skipClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.set_psd_btn, "method 'skipClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.skipClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_btn, "method 'skipClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.skipClick(p0);
      }
    });
    // close_img and confirm_click share paySecurityClick, which likewise tells them apart by the
    // clicked view.
    view = finder.findRequiredView(source, R.id.close_img, "method 'paySecurityClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.paySecurityClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.confirm_click, "method 'paySecurityClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.paySecurityClick(p0);
      }
    });
  }

  /**
   * Only the six fields are nulled; the listeners on the five clickable views stay attached.
   */
  @Override public void unbind(T target) {
    target.psd_EditText = null;
    target.accountAmount_TextView = null;
    target.payAmount_TextView = null;
    target.pay_LinearLayout = null;
    target.setPsd_LinearLayout = null;
    target.pay_security_title = null;
  }
}
