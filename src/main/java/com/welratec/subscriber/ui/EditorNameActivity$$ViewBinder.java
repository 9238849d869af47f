/*
 * Stores the name input and the navigation container, found by id in the source, in the target's
 * fields; unbind sets both to null. No click handling is set up here.
 */
package com.welratec.subscriber.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

public class EditorNameActivity$$ViewBinder<T extends EditorNameActivity> implements ButterKnife.ViewBinder<T>{

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each view is cast to its field's declared type, and castView throws if the view in the
        // layout is of another type.
        view = finder.findRequiredView(source, R.id.editor_name, "field 'editor_name'");
        target.editor_name = finder.castView(view, R.id.editor_name, "field 'editor_name'");
        view = finder.findRequiredView(source, R.id.navi_container, "field 'navi_container'");
        target.navi_container = finder.castView(view, R.id.navi_container, "field 'navi_container'");
    }

    @Override
    public void unbind(T target) {
        target.editor_name = null;
        target.navi_container = null;
    }
}
