/*
 * Binds the password, verification code and mobile number views of the pay password setup screen
 * to the activity's fields. Commit taps go to changePayCode through a debouncing listener. Each
 * lookup throws when its id is missing, and unbind clears all six fields again.
 */
package com.welratec.subscriber.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.lib.widget.CountDownButton;
import com.welratec.subscriber.R;

public class PayPsdSettingActivity$$ViewBinder<T extends PayPsdSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.confirmpsd_edit, "field 'passwordConfirm_EditText'");
    target.passwordConfirm_EditText = finder.castView(view, R.id.confirmpsd_edit, "field 'passwordConfirm_EditText'");
    view = finder.findRequiredView(source, R.id.psd_edit, "field 'password_EditText'");
    target.password_EditText = finder.castView(view, R.id.psd_edit, "field 'password_EditText'");
    view = finder.findRequiredView(source, R.id.verifycode_edit, "field 'verifyCode_EditText'");
    target.verifyCode_EditText = finder.castView(view, R.id.verifycode_edit, "field 'verifyCode_EditText'");
    view = finder.findRequiredView(source, R.id.verify_msg_txt, "field 'verifyCodeMsg_TextView'");
    target.verifyCodeMsg_TextView = finder.castView(view, R.id.verify_msg_txt, "field 'verifyCodeMsg_TextView'");
    view = finder.findRequiredView(source, R.id.mobile_tv, "field 'mobile_tv'");
    target.mobile_tv = finder.castView(view, R.id.mobile_tv, "field 'mobile_tv'");
    // get_validate_msg must be an element that casts to getVerifCodeBtn's type. This binder
    // attaches no click listener to it.
    view = finder.findRequiredView(source, R.id.get_validate_msg, "field 'getVerifCodeBtn'");
    target.getVerifCodeBtn = finder.castView(view, R.id.get_validate_msg, "field 'getVerifCodeBtn'");
    // The commit button is found only to attach the listener and is not kept in a field, so unbind
    // has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'changePayCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changePayCode(p0);
      }
    });
  }

  /**
   * Only the six fields are nulled; the commit listener remains on its view.
   */
  @Override public void unbind(T target) {
    target.passwordConfirm_EditText = null;
    target.password_EditText = null;
    target.verifyCode_EditText = null;
    target.verifyCodeMsg_TextView = null;
    target.mobile_tv = null;
    target.getVerifCodeBtn = null;
  }
}
