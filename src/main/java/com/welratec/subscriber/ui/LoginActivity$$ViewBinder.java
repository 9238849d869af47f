/*
 * Attaches the login screen's views and click handlers to the activity. Five views are stored in
 * fields, and three of them (the two clear icons and the login button) also get click listeners.
 * The retrieve_txt view calls login just as the button does. The four social icons all call
 * thirdLogin, and every handler receives the clicked view.
 */
package com.welratec.subscriber.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.subscriber.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_account, "field 'loginAccount'");
    target.loginAccount = finder.castView(view, R.id.login_account, "field 'loginAccount'");
    view = finder.findRequiredView(source, R.id.login_password, "field 'loginPassword'");
    target.loginPassword = finder.castView(view, R.id.login_password, "field 'loginPassword'");
    view = finder.findRequiredView(source, R.id.clear_account, "field 'clearAccount' and method 'clearEditText'");
    target.clearAccount = finder.castView(view, R.id.clear_account, "field 'clearAccount'");
    // The debouncing listener drops a rapid repeat tap, so a double tap does not run the handler
    // twice. Both clear icons share clearEditText, and only the view passed in tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clearEditText(v);
      }
    });
    view = finder.findRequiredView(source, R.id.clear_password, "field 'clearPassword' and method 'clearEditText'");
    target.clearPassword = finder.castView(view, R.id.clear_password, "field 'clearPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clearEditText(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'login'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.login(v);
      }
    });
    // retrieve_txt gets a listener but no field, so unbind has nothing to clear for it; its clicks
    // reach login with this view rather than the button.
    view = finder.findRequiredView(source, R.id.retrieve_txt, "method 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.login(v);
      }
    });
    // All four social icons share thirdLogin and are told apart only by the view argument.
    view = finder.findRequiredView(source, R.id.img_qq, "method 'thirdLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.thirdLogin(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_alipay, "method 'thirdLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.thirdLogin(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_sina_weibo, "method 'thirdLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.thirdLogin(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_weixin, "method 'thirdLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.thirdLogin(v);
      }
    });
  }

  /**
   * Only field references are cleared here; the click listeners stay set on the views and still
   * point at the target.
   */
  @Override public void unbind(T target) {
    target.loginAccount = null;
    target.loginPassword = null;
    target.clearAccount = null;
    target.clearPassword = null;
    target.loginBtn = null;
  }
}
