/*
 * Stores the feedback screen's input, number view, submit view and root layout from the source in
 * the target, and unbind clears all four. No listener is attached, so the submit view's tap
 * behaviour is not wired in this binder.
 */
package com.welratec.subscriber.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T>{

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.feedback_edit, "field 'feedback_edit'");
        target.feedback_edit = finder.castView(view, R.id.feedback_edit, "field 'feedback_edit'");
        view = finder.findRequiredView(source, R.id.feedback_number, "field 'feedback_number'");
        target.feedback_number = finder.castView(view, R.id.feedback_number, "field 'feedback_number'");
        // The submit field comes from the id navi_right_click, whose name does not match the
        // field, so trace it here when looking for it in the layout.
        view = finder.findRequiredView(source, R.id.navi_right_click, "field 'submit'");
        target.submit = finder.castView(view, R.id.navi_right_click, "field 'submit'");
        // The lookups run in order. If this last one throws, the first three fields are already
        // set.
        view = finder.findRequiredView(source, R.id.traceroute_rootview, "field 'traceroute_rootview'");
        target.traceroute_rootview = finder.castView(view, R.id.traceroute_rootview, "field 'traceroute_rootview'");
    }

    @Override
    public void unbind(T target) {
        target.feedback_edit = null;
        target.feedback_number = null;
        target.submit = null;
        target.traceroute_rootview = null;
    }
}
