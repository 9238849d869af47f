/*
 * Looks up the search history screen's views by ID in the source, stores them in the activity's
 * fields, and wires the cancel button to the activity's onCancelClick. bind has to run on a
 * hierarchy that already contains every ID, because findRequiredView throws when one is missing
 * and the fields after it are then never set. unbind nulls the same five fields so the activity
 * stops holding the views.
 */
package com.welratec.subscriber.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.subscriber.R;

public class SearchHistoryActivity$$ViewBinder<T extends SearchHistoryActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.searchBar, "field 'searchBar'");
        target.searchBar = finder.castView(view, R.id.searchBar, "field 'searchBar'");
        view = finder.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onCancelClick'");
        target.cancelBtn = finder.castView(view, R.id.cancel_btn, "field 'cancelBtn'");
        // The debouncing listener ignores taps that arrive in quick succession, so a fast double
        // tap calls onCancelClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onCancelClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.clear_btn, "field 'clearBtn'");
        target.clearBtn = finder.castView(view, R.id.clear_btn, "field 'clearBtn'");
        view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
        target.listView = finder.castView(view, R.id.listview, "field 'listView'");
        view = finder.findRequiredView(source, R.id.history_layout, "field 'historyLayout'");
        // historyLayout is assigned without castView, so it is held as a plain View and needs no
        // type check.
        target.historyLayout = view;
    }

    @Override public void unbind(T target) {
        target.searchBar = null;
        target.cancelBtn = null;
        target.clearBtn = null;
        target.listView = null;
        target.historyLayout = null;
    }
}
