/*
 * Fills nine view fields of the invoice screen from the layout, each by a required lookup followed
 * by a cast to the field's declared type. No click listeners are attached here. unbind nulls the
 * same nine fields in the same order, releasing the activity's references to the views.
 */
package com.welratec.subscriber.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

public class InvoiceInfoActivity$$ViewBinder<T extends InvoiceInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only labels the field in the exception thrown when the id is absent or
    // the view has the wrong type. Binding therefore stops at the first failure, and the fields
    // after it stay unassigned.
    view = finder.findRequiredView(source, R.id.invoice_title, "field 'invoice_title'");
    target.invoice_title = finder.castView(view, R.id.invoice_title, "field 'invoice_title'");
    view = finder.findRequiredView(source, R.id.surface, "field 'surface'");
    target.surface = finder.castView(view, R.id.surface, "field 'surface'");
    view = finder.findRequiredView(source, R.id.reg, "field 'reg'");
    target.reg = finder.castView(view, R.id.reg, "field 'reg'");
    view = finder.findRequiredView(source, R.id.city, "field 'city'");
    target.city = finder.castView(view, R.id.city, "field 'city'");
    view = finder.findRequiredView(source, R.id.across_city, "field 'across_city'");
    target.across_city = finder.castView(view, R.id.across_city, "field 'across_city'");
    view = finder.findRequiredView(source, R.id.invoice_explain, "field 'invoice_explain'");
    target.invoice_explain = finder.castView(view, R.id.invoice_explain, "field 'invoice_explain'");
    view = finder.findRequiredView(source, R.id.delivery_way, "field 'delivery_way'");
    target.delivery_way = finder.castView(view, R.id.delivery_way, "field 'delivery_way'");
    view = finder.findRequiredView(source, R.id.whether_invoice, "field 'whether_invoice'");
    target.whether_invoice = finder.castView(view, R.id.whether_invoice, "field 'whether_invoice'");
    view = finder.findRequiredView(source, R.id.invoice_info, "field 'invoice_info'");
    target.invoice_info = finder.castView(view, R.id.invoice_info, "field 'invoice_info'");
  }

  /**
   * Any field added to bind needs a matching line here, or the activity keeps that view reference
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.invoice_title = null;
    target.surface = null;
    target.reg = null;
    target.city = null;
    target.across_city = null;
    target.invoice_explain = null;
    target.delivery_way = null;
    target.whether_invoice = null;
    target.invoice_info = null;
  }
}
