/*
 * Collects a courier tracking number and a courier company, then passes the number and the chosen
 * company's code to a submit listener. The company is picked on a wheel in a panel inside the
 * dialog, built from the list given to setExpressCompanies, so that list must be set before the
 * selector or OK is used. The wheel's confirm button stores the chosen index, which submit uses to
 * look up the company code. Submitting does not dismiss the dialog; cancelling dismisses and
 * unbinds it.
 */
package com.welratec.subscriber.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.b_2;
import com.bigkoo.pickerview.view.WheelOptions;
import com.welratec.lib.common.StringUtils;
import com.welratec.lib.common.ToastUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.ExpressType;
import com.welratec.subscriber.ui.util.SoftInputUtils;

import java.util.ArrayList;
import java.util.List;

public class AmountReturnedDialog extends Dialog {
  @Bind(R.id.img_cancel) ImageView imgCancel;
  @Bind(R.id.tv_number) TextView tvNumber;
  @Bind(R.id.ev_courier_number) EditText evCourierNumber;
  @Bind(R.id.tv_select_express) TextView tvSelectExpress;
  @Bind(R.id.btn_cancel) Button btnCancel;
  @Bind(R.id.btn_ok) Button btnOk;
  @Bind(R.id.ll_pv_options) View ll_pv_options;
  @Bind(R.id.btnSubmit) View btnSubmit;
  @Bind(R.id.btnCancel) View mbtnCancel;
  @Bind(R.id.optionspicker) View optionspicker;
  /**
   * Set by setExpressCompanies; its indices line up with optionLabels and selectedIndex.
   */
  List<ExpressType> expressCompanies;
  private OnSubmitListener submitListener;
  private String courierNumber;
  /**
   * Index of the last confirmed wheel choice; stays 0 if the user never confirms one.
   */
  private int selectedIndex = 0;
  private static final int DEFAULT_SELECTION = 0;
  /**
   * Filled by showPicker with company names and cleared once a choice is confirmed.
   */
  ArrayList<String> optionLabels = new ArrayList<>();
  b_2 optionsPicker;
  Context context;

  public AmountReturnedDialog(@NonNull Context context) {
    super(context, R.style.BasedialogTheme);
    this.context = context;
    View view = LayoutInflater.from(getContext()).inflate(R.layout.amount_returned_dialog, null);
    setContentView(view);
    // Binding must follow setContentView, because the views are looked up in the dialog's content.
    ButterKnife.bind(this);
    bindListeners();
  }

  public void setExpressCompanies(List<ExpressType> expressCompanies) {
    this.expressCompanies = expressCompanies;
  }


  private void bindListeners() {
    evCourierNumber.setOnTouchListener(this::onTouchHideOptions);
  }

  private boolean onTouchHideOptions(View v, MotionEvent event) {
    ll_pv_options.setVisibility(View.GONE);
    // Returning false lets the text field still handle the touch, so it gains focus and opens the
    // keyboard while the panel hides.
    return false;
  }

  @OnClick({ R.id.btn_ok, R.id.btn_cancel, R.id.img_cancel,
      R.id.tv_select_express }) void AmountDialog(View v) {
    switch (v.getId()) {
      case R.id.btn_ok:
        submit();
        break;
      case R.id.img_cancel:
      case R.id.btn_cancel:
        // Unbinding nulls every bound field, so this instance is not meant to be shown again after
        // a cancel.
        dismiss();
        ButterKnife.unbind(this);
        break;
      case R.id.tv_select_express:
        IBinder inputMethodToken = evCourierNumber.getWindowToken();
        if (SoftInputUtils.hideSoftInput(context, inputMethodToken)) {
          SoftInputUtils.hideSoftInputSilently(context, inputMethodToken);
        }
        // The 300 delay lets the keyboard close before the wheel panel appears in the same space.
        tvSelectExpress.postDelayed(this::showOptions, 300);
        break;
    }
  }

  final void showOptions() {
    showPicker();
  }

  private void submit() {
    String courierNumber = evCourierNumber.getText().toString();
    String expressText = tvSelectExpress.getText().toString();

    if (StringUtils.isEmpty(courierNumber)) {
      ToastUtils.show(context, context.getString(R.string.order_courier_number));
      return;
    }

    if (StringUtils.isEmpty(expressText)) {
      ToastUtils.show(context, context.getString(R.string.order_courier_company));
      return;
    }

    // Example: with companies A, B and C and a confirmed pick of index 2, C's code is sent. A
    // non-empty label with no confirmed pick sends the first company's code.
    String expressTypeCode = expressCompanies.get(selectedIndex).getCode();

    // The dialog stays open; closing it after a successful submit is up to the listener.
    if (submitListener != null) submitListener.onSubmit(courierNumber, expressTypeCode);
  }

  private void showPicker() {
    // labels left over from a cancelled selection would otherwise be repeated
    optionLabels.clear();
    for (ExpressType expressCompany : expressCompanies) {
      optionLabels.add(expressCompany.getName());
    }
    WheelOptions<String> wheelOptions = new WheelOptions<>(optionspicker);
    wheelOptions.setPicker(optionLabels, null, null, false);
    // The wheel always reopens on the first company, not on the previous pick.
    wheelOptions.setCurrentItems(DEFAULT_SELECTION, 0, 0);
    wheelOptions.setCyclic(false);
    // Listeners are reset on each opening so that confirm reads the wheel built by this call.
    btnSubmit.setOnClickListener(v -> onOptionSelected(wheelOptions, v));
    mbtnCancel.setOnClickListener(this::hidePicker);
    ll_pv_options.setVisibility(View.VISIBLE);
  }
  private void onOptionSelected(WheelOptions<String> wheelOptions,View v) {
    int[] indices = wheelOptions.getCurrentItems();
    // Only the first wheel carries data, so only its index is used.
    selectedIndex = indices[0];
    tvSelectExpress.setText(optionLabels.get(selectedIndex));
    optionLabels.clear();
    ll_pv_options.setVisibility(View.GONE);
  }

  private void hidePicker(View v) {
    ll_pv_options.setVisibility(View.GONE);
  }

  public void setOnSubmitListener(OnSubmitListener listener) {
    this.submitListener = listener;
  }

  public interface OnSubmitListener {
    void onSubmit(String courierNumber, String courierCompany);
  }

  public void setCourierNumber(String courierNumber) {
    // Null or empty numbers leave the displayed number unchanged; tvNumber is bound in the
    // constructor, so this works any time before a cancel.
    this.courierNumber = courierNumber;
    if (!StringUtils.isEmpty(courierNumber)) tvNumber.setText(courierNumber);
  }
}
