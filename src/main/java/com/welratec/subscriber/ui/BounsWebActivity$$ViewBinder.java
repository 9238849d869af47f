/*
 * On bind, finds the web view by id in the source and stores it in the target's webview field.
 * unbind sets that field back to null, so the activity no longer holds the view.
 */
package com.welratec.subscriber.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

public class BounsWebActivity$$ViewBinder<T extends BounsWebActivity> implements ButterKnife.ViewBinder<T>{

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    }

    @Override
    public void unbind(T target) {
        target.webview = null;
    }
}
