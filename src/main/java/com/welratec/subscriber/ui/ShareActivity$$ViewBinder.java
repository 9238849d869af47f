/*
 * Binds the share screen's content edit text into shareEditText and routes share button taps to
 * shareClick; the button itself is not stored, so unbind clears only the edit text field.
 */
package com.welratec.subscriber.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.subscriber.R;

public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.content_et, "field 'shareEditText'");
        target.shareEditText = finder.castView(view, R.id.content_et, "field 'shareEditText'");
        // The description names only the method, because no field receives the share button.
        view = finder.findRequiredView(source, R.id.share_button, "method 'shareClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.shareClick(v);
            }
        });
    }

    @Override public void unbind(T target) {
        target.shareEditText = null;
    }
}
