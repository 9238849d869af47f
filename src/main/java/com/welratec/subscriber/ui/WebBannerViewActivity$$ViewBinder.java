/*
 * Binds a WebBannerViewActivity's views by id and sends clicks on the share and back images to its
 * onTabClick method. bind looks up each required view, casts it to the field's type and assigns
 * it. unbind clears the four fields so the activity no longer holds those views.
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

public class WebBannerViewActivity$$ViewBinder<T extends com.welratec.subscriber.ui.WebBannerViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.wapWebView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.wap_webview, "field 'wapWebView'"), R.id.wap_webview, "field 'wapWebView'");
    target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progressbar, "field 'progressBar'"), R.id.progressbar, "field 'progressBar'");
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    // The share view is stored in a field and also given a click listener, so the message names
    // both uses; the back image only gets a listener and is not kept.
    view = (View) finder.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onTabClick'");
    target.imgShare = (ImageView) finder.castView(view, R.id.img_share, "field 'imgShare'");
    // The debouncing listener drops a click that follows too closely on one just handled, so
    // onTabClick does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.back_img, "method 'onTabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTabClick(p0);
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
