/*
 * Attaches one debounced click listener to the rlay_onclick view, which calls onHomeOkil on the
 * target with the tapped view. No field keeps the view, so there is nothing to clear later.
 */
package com.welratec.subscriber.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.subscriber.R;

public class FloatinglayerActivity$$ViewBinder<T extends FloatinglayerActivity> implements ButterKnife.ViewBinder<T>{

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rlay_onclick, "method 'onHomeOkil'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHomeOkil(v);
            }
        });
    }

    /**
     * unbind is empty because bind stores no fields; the listener stays on its view.
     */
    @Override
    public void unbind(T target) {
    }
}
