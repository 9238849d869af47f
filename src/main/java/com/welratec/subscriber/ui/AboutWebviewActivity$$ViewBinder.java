/*
 * Binds AboutWebviewActivity's web view and progress bar from the layout into its fields, failing
 * when either id is missing. unbind clears both fields so the activity no longer holds the views.
 */
package com.welratec.subscriber.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

public class AboutWebviewActivity$$ViewBinder<T extends AboutWebviewActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.about_webview, "field 'about_webview'");
        target.about_webview = finder.castView(view, R.id.about_webview, "field 'about_webview'");
        view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
        target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
    }

    @Override public void unbind(T target) {
        target.about_webview = null;
        target.progressbar = null;
    }
}
