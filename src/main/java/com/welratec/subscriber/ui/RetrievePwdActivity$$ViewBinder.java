/*
 * Binds the password recovery screen to its layout. bind stores eleven views on the activity,
 * among them three inputs, a new-password input, three containers for the code, change-password
 * and success steps, and the buttons. Four views, the two clear buttons, the code button and the
 * commit button, also get a debounced listener that forwards to retrieveClick. unbind nulls all
 * eleven fields in the same order they were bound, and leaves the listeners attached.
 */
package com.welratec.subscriber.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.subscriber.R;

public class RetrievePwdActivity$$ViewBinder<T extends RetrievePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Any missing id makes findRequiredView throw with the quoted description, and a type mismatch
    // makes castView throw, so the layout must contain every id listed here with matching view
    // types.
    view = finder.findRequiredView(source, R.id.retrieve_phone, "field 'retrieve_phone'");
    target.retrieve_phone = finder.castView(view, R.id.retrieve_phone, "field 'retrieve_phone'");
    view = finder.findRequiredView(source, R.id.retrieve_code, "field 'retrieve_code'");
    target.retrieve_code = finder.castView(view, R.id.retrieve_code, "field 'retrieve_code'");
    view = finder.findRequiredView(source, R.id.retrieve_pwd, "field 'retrieve_pwd'");
    target.retrieve_pwd = finder.castView(view, R.id.retrieve_pwd, "field 'retrieve_pwd'");
    // The same view is stored as clear_phone and wired to retrieveClick, so the handler can
    // compare v against the field or use its id.
    view = finder.findRequiredView(source, R.id.clear_phone, "field 'clear_phone' and method 'retrieveClick'");
    target.clear_phone = finder.castView(view, R.id.clear_phone, "field 'clear_phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.retrieveClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.clear_code, "field 'clear_code' and method 'retrieveClick'");
    target.clear_code = finder.castView(view, R.id.clear_code, "field 'clear_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.retrieveClick(v);
      }
    });
    // retrieveVerifyCodeBtn lives in the layout as retrieve_count_button; the field name and the
    // id differ, so searches by either name only find one side.
    view = finder.findRequiredView(source, R.id.retrieve_count_button, "field 'retrieveVerifyCodeBtn' and method 'retrieveClick'");
    target.retrieveVerifyCodeBtn = finder.castView(view, R.id.retrieve_count_button, "field 'retrieveVerifyCodeBtn'");
    // The debouncing wrapper drops a repeated click on the code button while the first is still
    // being handled, so one tap requests only one code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.retrieveClick(v);
      }
    });
    // The three step containers are bound as fields only, without listeners, so the activity can
    // switch which step is visible.
    view = finder.findRequiredView(source, R.id.ll_gainVerifyCode, "field 'llGainVerifyCode'");
    target.llGainVerifyCode = finder.castView(view, R.id.ll_gainVerifyCode, "field 'llGainVerifyCode'");
    view = finder.findRequiredView(source, R.id.et_newPwd, "field 'etNewPwd'");
    target.etNewPwd = finder.castView(view, R.id.et_newPwd, "field 'etNewPwd'");
    view = finder.findRequiredView(source, R.id.ll_modifyPwd, "field 'llModifyPwd'");
    target.llModifyPwd = finder.castView(view, R.id.ll_modifyPwd, "field 'llModifyPwd'");
    view = finder.findRequiredView(source, R.id.ll_modifySuccess, "field 'llModifySuccess'");
    target.llModifySuccess = finder.castView(view, R.id.ll_modifySuccess, "field 'llModifySuccess'");
    // btnCommit goes through the same retrieveClick as the other buttons, so the handler's id
    // switch must cover btn_commit as well.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'retrieveClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.retrieveClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.retrieve_phone = null;
    target.retrieve_code = null;
    target.retrieve_pwd = null;
    target.clear_phone = null;
    target.clear_code = null;
    target.retrieveVerifyCodeBtn = null;
    target.llGainVerifyCode = null;
    target.etNewPwd = null;
    target.llModifyPwd = null;
    target.llModifySuccess = null;
    target.btnCommit = null;
  }
}
