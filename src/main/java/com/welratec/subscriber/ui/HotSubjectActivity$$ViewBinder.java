/*
 * Fetches the required hot_webview and progressbar views from the source, casts each to its
 * field's type and assigns them to the activity; unbind sets both fields back to null. A missing
 * or mistyped view makes binding throw, with the field named in the message.
 */
package com.welratec.subscriber.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

public class HotSubjectActivity$$ViewBinder<T extends HotSubjectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hot_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.hot_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressbar, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.progressBar = null;
  }
}
