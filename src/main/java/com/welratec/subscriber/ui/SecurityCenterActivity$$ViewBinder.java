/*
 * Binds the security center screen: four views that show the mobile binding, password and
 * pay-password labels are stored in fields, and three row layouts are wired to one shared
 * securityClick handler. The rows themselves are not kept, so securityClick can only tell them
 * apart through the View it receives.
 */
package com.welratec.subscriber.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.subscriber.R;

public class SecurityCenterActivity$$ViewBinder<T extends SecurityCenterActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bindmobile_text, "field 'bindMobile_textView'");
        target.bindMobile_textView = finder.castView(view, R.id.bindmobile_text, "field 'bindMobile_textView'");
        view = finder.findRequiredView(source, R.id.modify_text, "field 'modifyMobile_textView'");
        target.modifyMobile_textView = finder.castView(view, R.id.modify_text, "field 'modifyMobile_textView'");
        // arrow_imageView is stored under the field bindMobile_imageView; the ID and the field
        // name differ.
        view = finder.findRequiredView(source, R.id.arrow_imageView, "field 'bindMobile_imageView'");
        target.bindMobile_imageView = finder.castView(view, R.id.arrow_imageView, "field 'bindMobile_imageView'");
        view = finder.findRequiredView(source, R.id.set_paypsd_text, "field 'payPsdTitle_textView'");
        target.payPsdTitle_textView = finder.castView(view, R.id.set_paypsd_text, "field 'payPsdTitle_textView'");
        // Each of the three rows gets its own listener instance, but all of them forward to
        // securityClick with the tapped row as v.
        view = finder.findRequiredView(source, R.id.ll_bind_cell, "method 'securityClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.securityClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_modify_psd, "method 'securityClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.securityClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_set_pay_psd, "method 'securityClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.securityClick(v);
            }
        });
    }

    /**
     * unbind clears only the four stored views; the listeners on the three rows stay attached to
     * those views.
     */
    @Override public void unbind(T target) {
        target.bindMobile_textView = null;
        target.modifyMobile_textView = null;
        target.bindMobile_imageView = null;
        target.payPsdTitle_textView = null;
    }
}
