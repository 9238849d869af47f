/*
 * Binds the settings screen: eight views are stored in fields, and four of them, the logout,
 * check-update, clear-cache and grade rows, also forward taps to settingClick. The other four,
 * current version, version name, push switch and clean_postpone, are only kept as fields for the
 * activity to read or update. Since every tap lands in settingClick, that method separates the
 * four actions by the View passed in.
 */
package com.welratec.subscriber.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.subscriber.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.current_version, "field 'currentVersion'");
        target.currentVersion = finder.castView(view, R.id.current_version, "field 'currentVersion'");
        view = finder.findRequiredView(source, R.id.version_name, "field 'version_name'");
        target.version_name = finder.castView(view, R.id.version_name, "field 'version_name'");
        // switch_push is cast to whatever type the activity declares for that field; if the layout
        // holds a view of another type, bind throws here.
        view = finder.findRequiredView(source, R.id.switch_push, "field 'switch_push'");
        target.switch_push = finder.castView(view, R.id.switch_push, "field 'switch_push'");
        view = finder.findRequiredView(source, R.id.logout_click, "field 'logout_click' and method 'settingClick'");
        target.logout_click = finder.castView(view, R.id.logout_click, "field 'logout_click'");
        // Each clickable row gets its own DebouncingOnClickListener, so a quick burst of taps
        // reaches settingClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.settingClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.clean_postpone, "field 'clean_postpone'");
        target.clean_postpone = finder.castView(view, R.id.clean_postpone, "field 'clean_postpone'");
        view = finder.findRequiredView(source, R.id.checkupdate_layout, "field 'checkupdate_layout' and method 'settingClick'");
        target.checkupdate_layout = finder.castView(view, R.id.checkupdate_layout, "field 'checkupdate_layout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.settingClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.clearcache_relativeLayout, "field 'clearcache_relativeLayout' and method 'settingClick'");
        target.clearcache_relativeLayout = finder.castView(view, R.id.clearcache_relativeLayout, "field 'clearcache_relativeLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.settingClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.grade_relativeLayout, "field 'grade_relativeLayout' and method 'settingClick'");
        target.grade_relativeLayout = finder.castView(view, R.id.grade_relativeLayout, "field 'grade_relativeLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.settingClick(v);
            }
        });
    }

    /**
     * unbind clears all eight fields in the order bind set them; the click listeners are not
     * removed.
     */
    @Override public void unbind(T target) {
        target.currentVersion = null;
        target.version_name = null;
        target.switch_push = null;
        target.logout_click = null;
        target.clean_postpone = null;
        target.checkupdate_layout = null;
        target.clearcache_relativeLayout = null;
        target.grade_relativeLayout = null;
    }
}
