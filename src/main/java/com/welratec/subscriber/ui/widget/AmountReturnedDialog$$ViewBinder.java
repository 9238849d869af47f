/*
 * Binds the return-shipment dialog's views by resource id into its fields, throwing if any id is
 * absent, and routes clicks on four of them to the dialog's single click handler. Clicks go
 * through debouncing listeners, so a quick repeat click is dropped. The last four views are stored
 * as plain Views without casts, and their click handling is set up by the dialog itself. unbind
 * nulls every field set here.
 */
package com.welratec.subscriber.ui.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.subscriber.R;

public class AmountReturnedDialog$$ViewBinder<T extends AmountReturnedDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the click method, and the error thrown for a
    // missing view uses it.
    view = finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel' and method 'AmountDialog'");
    target.imgCancel = finder.castView(view, R.id.img_cancel, "field 'imgCancel'");
    // Close icon, company selector and both buttons all call AmountDialog, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.AmountDialog(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.ev_courier_number, "field 'evCourierNumber'");
    target.evCourierNumber = finder.castView(view, R.id.ev_courier_number, "field 'evCourierNumber'");
    view = finder.findRequiredView(source, R.id.tv_select_express, "field 'tvSelectExpress' and method 'AmountDialog'");
    target.tvSelectExpress = finder.castView(view, R.id.tv_select_express, "field 'tvSelectExpress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.AmountDialog(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'AmountDialog'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.AmountDialog(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'AmountDialog'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.AmountDialog(v);
      }
    });
    // These picker views are assigned without casts because their fields are declared as View;
    // showPicker attaches their click listeners later.
    view = finder.findRequiredView(source, R.id.ll_pv_options, "field 'll_pv_options'");
    target.ll_pv_options = view;
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'");
    target.btnSubmit = view;
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'mbtnCancel'");
    target.mbtnCancel = view;
    view = finder.findRequiredView(source, R.id.optionspicker, "field 'optionspicker'");
    target.optionspicker = view;
  }

  /**
   * The dialog calls this through ButterKnife.unbind when cancelled; after that every bound field
   * is null.
   */
  @Override public void unbind(T target) {
    target.imgCancel = null;
    target.tvNumber = null;
    target.evCourierNumber = null;
    target.tvSelectExpress = null;
    target.btnCancel = null;
    target.btnOk = null;
    target.ll_pv_options = null;
    target.btnSubmit = null;
    target.mbtnCancel = null;
    target.optionspicker = null;
  }
}
