/*
 * Looks up the phone-binding screen's views in the source by resource id, stores five of them in
 * the target activity's fields, and gives two views a click listener. bind must run once the
 * layout is in place, because each lookup is required. unbind later clears the five stored fields.
 */
package com.welratec.subscriber.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.lib.widget.CountDownButton;
import com.welratec.subscriber.R;

public class BindCellPhoneActivity$$ViewBinder<T extends BindCellPhoneActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming the quoted field, when the id is not in the source.
        // castView does the same when the view does not match the field's type.
        view = finder.findRequiredView(source, R.id.get_validate_msg, "field 'getVerifCodeBtn'");
        target.getVerifCodeBtn = finder.castView(view, R.id.get_validate_msg, "field 'getVerifCodeBtn'");
        view = finder.findRequiredView(source, R.id.mobile_edit, "field 'mobileEdit'");
        target.mobileEdit = finder.castView(view, R.id.mobile_edit, "field 'mobileEdit'");
        view = finder.findRequiredView(source, R.id.sendMsg_txt, "field 'verifyCodeMsg_TextView'");
        target.verifyCodeMsg_TextView = finder.castView(view, R.id.sendMsg_txt, "field 'verifyCodeMsg_TextView'");
        view = finder.findRequiredView(source, R.id.verifyCode_edit, "field 'verifyCode_editText'");
        target.verifyCode_editText = finder.castView(view, R.id.verifyCode_edit, "field 'verifyCode_editText'");
        // The back-navigation view is stored and also clickable. Its clicks go to bindCell just as
        // the commit button's do, so bindCell can tell the two apart only by the view it receives.
        view = finder.findRequiredView(source, R.id.naviback_click, "field 'naviback_click' and method 'bindCell'");
        target.naviback_click = finder.castView(view, R.id.naviback_click, "field 'naviback_click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bindCell(v);
            }
        });
        // The commit button is found only to attach its listener. No field keeps it, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.btn_commit, "method 'bindCell'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bindCell(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay attached to their views.
        target.getVerifCodeBtn = null;
        target.mobileEdit = null;
        target.verifyCodeMsg_TextView = null;
        target.verifyCode_editText = null;
        target.naviback_click = null;
    }
}
