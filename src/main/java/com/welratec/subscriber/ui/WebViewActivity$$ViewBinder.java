/*
 * Binds a WebViewActivity's web view, progress bar, title and share image by id, and sends clicks
 * on the back image to its Back method. Here the share image gets no listener. unbind nulls the
 * four fields, and the back view keeps its listener.
 */
package com.welratec.subscriber.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.subscriber.R;

public class WebViewActivity$$ViewBinder<T extends com.welratec.subscriber.ui.WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.wapWebView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.wap_webview, "field 'wapWebView'"), R.id.wap_webview, "field 'wapWebView'");
    target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progressbar, "field 'progressBar'"), R.id.progressbar, "field 'progressBar'");
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.imgShare = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_share, "field 'imgShare'"), R.id.img_share, "field 'imgShare'");
    // The back image only gets a listener and is not stored on the activity.
    view = (View) finder.findRequiredView(source, R.id.back_img, "method 'Back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Back(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.wapWebView = null;
    target.progressBar = null;
    target.tvTitle = null;
    target.imgShare = null;
  }
}
