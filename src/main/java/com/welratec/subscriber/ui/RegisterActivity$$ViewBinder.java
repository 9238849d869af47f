/*
 * Binds the registration form to its layout: three input views and four buttons are stored on the
 * activity, and five views get a debounced click listener that calls retrieveClick. Four of those
 * views are also stored fields; the agreement link is only wired for clicks. unbind nulls the
 * seven fields and leaves the listeners on the views.
 */
package com.welratec.subscriber.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.subscriber.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the quoted field if the layout lacks the id,
    // and castView fails if the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.register_phone, "field 'register_phone'");
    target.register_phone = finder.castView(view, R.id.register_phone, "field 'register_phone'");
    view = finder.findRequiredView(source, R.id.register_code, "field 'register_code'");
    target.register_code = finder.castView(view, R.id.register_code, "field 'register_code'");
    view = finder.findRequiredView(source, R.id.register_pwd, "field 'register_pwd'");
    target.register_pwd = finder.castView(view, R.id.register_pwd, "field 'register_pwd'");
    // Here one lookup serves both the field and the click listener, so the same view object is
    // stored and wired.
    view = finder.findRequiredView(source, R.id.clear_phone, "field 'clear_phone' and method 'retrieveClick'");
    target.clear_phone = finder.castView(view, R.id.clear_phone, "field 'clear_phone'");
    // Every clickable view goes to the single retrieveClick handler, which has to switch on
    // v.getId() to tell a clear button from the code request or the submit.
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
    view = finder.findRequiredView(source, R.id.get_validate_msg, "field 'getMsgBtn' and method 'retrieveClick'");
    target.getMsgBtn = finder.castView(view, R.id.get_validate_msg, "field 'getMsgBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.retrieveClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.register_commit, "field 'register_commit' and method 'retrieveClick'");
    target.register_commit = finder.castView(view, R.id.register_commit, "field 'register_commit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.retrieveClick(v);
      }
    });
    // spider_agreement has no field, only a click binding, so unbind below has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.spider_agreement, "method 'retrieveClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.retrieveClick(v);
      }
    });
  }

  /**
   * Only references are dropped; the debounced listeners remain on the views until those views are
   * discarded.
   */
  @Override public void unbind(T target) {
    target.register_phone = null;
    target.register_code = null;
    target.register_pwd = null;
    target.clear_phone = null;
    target.clear_code = null;
    target.getMsgBtn = null;
    target.register_commit = null;
  }
}
