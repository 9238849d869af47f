/*
 * Binds fifteen views of the password change screen onto the activity and sends clicks from two of
 * them, the cdbtn_getValidCode button and the btn_commit button, to modifyClick. The views cover
 * the navigation bar, the phone and verification code entry, the new password entry, and the
 * ll_gainVerifyCode, ll_modifyPwd and ll_modifySuccess containers. Lookups run in order and stop
 * with an exception at the first missing or mistyped view. unbind clears the same fifteen fields.
 */
package com.welratec.subscriber.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.lib.widget.CountDownButton;
import com.welratec.subscriber.R;

public class ModifyLoginPsdActivity$$ViewBinder<T extends ModifyLoginPsdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // navi_back_click and naviback_click are two distinct ids, and each is required, so both must
    // be present in the layout or binding throws.
    view = finder.findRequiredView(source, R.id.navi_back_click, "field 'naviBackClick'");
    target.naviBackClick = finder.castView(view, R.id.navi_back_click, "field 'naviBackClick'");
    view = finder.findRequiredView(source, R.id.naviback_click, "field 'navibackClick'");
    target.navibackClick = finder.castView(view, R.id.naviback_click, "field 'navibackClick'");
    view = finder.findRequiredView(source, R.id.navi_title, "field 'naviTitle'");
    target.naviTitle = finder.castView(view, R.id.navi_title, "field 'naviTitle'");
    view = finder.findRequiredView(source, R.id.title_Img, "field 'titleImg'");
    target.titleImg = finder.castView(view, R.id.title_Img, "field 'titleImg'");
    view = finder.findRequiredView(source, R.id.navi_right_click, "field 'naviRightClick'");
    target.naviRightClick = finder.castView(view, R.id.navi_right_click, "field 'naviRightClick'");
    view = finder.findRequiredView(source, R.id.navi_right_img, "field 'naviRightImg'");
    target.naviRightImg = finder.castView(view, R.id.navi_right_img, "field 'naviRightImg'");
    view = finder.findRequiredView(source, R.id.navi_container, "field 'naviContainer'");
    target.naviContainer = finder.castView(view, R.id.navi_container, "field 'naviContainer'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.et_verifyCode, "field 'etVerifyCode'");
    target.etVerifyCode = finder.castView(view, R.id.et_verifyCode, "field 'etVerifyCode'");
    // This view is both stored in a field and given a listener. Its description string names both
    // the field and the method, so an error points at either use.
    view = finder.findRequiredView(source, R.id.cdbtn_getValidCode, "field 'cdBtnGetValidCode' and method 'modifyClick'");
    target.cdBtnGetValidCode = finder.castView(view, R.id.cdbtn_getValidCode, "field 'cdBtnGetValidCode'");
    // Debouncing keeps a quick double tap from calling modifyClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.modifyClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gainVerifyCode, "field 'llGainVerifyCode'");
    target.llGainVerifyCode = finder.castView(view, R.id.ll_gainVerifyCode, "field 'llGainVerifyCode'");
    view = finder.findRequiredView(source, R.id.et_newPwd, "field 'etNewPwd'");
    target.etNewPwd = finder.castView(view, R.id.et_newPwd, "field 'etNewPwd'");
    view = finder.findRequiredView(source, R.id.ll_modifyPwd, "field 'llModifyPwd'");
    target.llModifyPwd = finder.castView(view, R.id.ll_modifyPwd, "field 'llModifyPwd'");
    view = finder.findRequiredView(source, R.id.ll_modifySuccess, "field 'llModifySuccess'");
    target.llModifySuccess = finder.castView(view, R.id.ll_modifySuccess, "field 'llModifySuccess'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'modifyClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    // The commit button shares modifyClick with the code button, so the clicked view passed as v
    // is the only argument that separates the two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.modifyClick(v);
      }
    });
  }

  /**
   * The listeners on the two clickable views are not removed here and still reference the target
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.naviBackClick = null;
    target.navibackClick = null;
    target.naviTitle = null;
    target.titleImg = null;
    target.naviRightClick = null;
    target.naviRightImg = null;
    target.naviContainer = null;
    target.tvPhone = null;
    target.etVerifyCode = null;
    target.cdBtnGetValidCode = null;
    target.llGainVerifyCode = null;
    target.etNewPwd = null;
    target.llModifyPwd = null;
    target.llModifySuccess = null;
    target.btnCommit = null;
  }
}
