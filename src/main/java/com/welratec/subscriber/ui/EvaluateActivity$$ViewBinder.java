/*
 * Binds the rating screen: a comment input, a character-count label and five level views are
 * stored in the target. Each level view gets a debounced listener that calls evaluateClick with
 * the tapped view. Because all five share one handler, the view passed in is evaluateClick's only
 * clue to which level was chosen. The levels are bound in order, one to five, and unbind clears
 * all seven fields.
 */
package com.welratec.subscriber.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.subscriber.R;

public class EvaluateActivity$$ViewBinder<T extends EvaluateActivity> implements ButterKnife.ViewBinder<T>{

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // evaluate_content and evaluate_txt_count are only stored here; nothing in this binder
        // links the typed text to the count label.
        view = finder.findRequiredView(source, R.id.evaluate_content, "field 'evaluate_content'");
        target.evaluate_content = finder.castView(view, R.id.evaluate_content, "field 'evaluate_content'");
        view = finder.findRequiredView(source, R.id.evaluate_txt_count, "field 'evaluate_txt_count'");
        target.evaluate_txt_count = finder.castView(view, R.id.evaluate_txt_count, "field 'evaluate_txt_count'");
        // Each level gets its own listener instance, but DebouncingOnClickListener's enabled flag
        // is shared. A tap on a second level that lands before the flag resets is dropped, so only
        // the first tap counts.
        view = finder.findRequiredView(source, R.id.evaluate_level1, "field 'evaluate_level1' and method 'evaluateClick'");
        target.evaluate_level1 = finder.castView(view, R.id.evaluate_level1, "field 'evaluate_level1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.evaluateClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.evaluate_level2, "field 'evaluate_level2' and method 'evaluateClick'");
        target.evaluate_level2 = finder.castView(view, R.id.evaluate_level2, "field 'evaluate_level2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.evaluateClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.evaluate_level3, "field 'evaluate_level3' and method 'evaluateClick'");
        target.evaluate_level3 = finder.castView(view, R.id.evaluate_level3, "field 'evaluate_level3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.evaluateClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.evaluate_level4, "field 'evaluate_level4' and method 'evaluateClick'");
        target.evaluate_level4 = finder.castView(view, R.id.evaluate_level4, "field 'evaluate_level4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.evaluateClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.evaluate_level5, "field 'evaluate_level5' and method 'evaluateClick'");
        target.evaluate_level5 = finder.castView(view, R.id.evaluate_level5, "field 'evaluate_level5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.evaluateClick(v);
            }
        });
    }

    /**
     * After these assignments, any use of the fields in the activity finds null.
     */
    @Override
    public void unbind(T target) {
        target.evaluate_content = null;
        target.evaluate_txt_count = null;
        target.evaluate_level1 = null;
        target.evaluate_level2 = null;
        target.evaluate_level3 = null;
        target.evaluate_level4 = null;
        target.evaluate_level5 = null;
    }
}
