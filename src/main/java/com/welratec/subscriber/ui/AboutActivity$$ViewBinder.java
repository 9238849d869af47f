/*
 * Connects AboutActivity's layout to its fields. bind looks up each view by id, casts it into the
 * matching field, and sends clicks on the share, help and family views to AboutClick through a
 * listener that drops rapid repeat clicks. unbind nulls the same four fields so the activity stops
 * holding the views after teardown.
 */
package com.welratec.subscriber.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.subscriber.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field and method in the error raised when the layout
        // has no view with this id.
        view = finder.findRequiredView(source, R.id.about_share, "field 'about_share' and method 'AboutClick'");
        target.about_share = finder.castView(view, R.id.about_share, "field 'about_share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.AboutClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.spider_help, "field 'help' and method 'AboutClick'");
        target.help = finder.castView(view, R.id.spider_help, "field 'help'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.AboutClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.spider_family, "field 'family' and method 'AboutClick'");
        target.family = finder.castView(view, R.id.spider_family, "field 'family'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.AboutClick(v);
            }
        });
        // The version text is bound as a field only, with no click handler.
        view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
        target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    }

    @Override public void unbind(T target) {
        target.about_share = null;
        target.help = null;
        target.family = null;
        target.tvVersion = null;
    }
}
