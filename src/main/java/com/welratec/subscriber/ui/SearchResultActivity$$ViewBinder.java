/*
 * Extends the TabListActivity binder: bind first lets the parent bind its views, then looks up the
 * search result screen's own views and attaches backClick to both the search text and the back
 * button. unbind mirrors that order, clearing the parent's fields before its own three.
 */
package com.welratec.subscriber.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.subscriber.R;

public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> extends TabListActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent's bind runs first so the inherited fields are set before this class adds its
        // own; without the call they would stay null.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.search_txt, "field 'searchTxt' and method 'backClick'");
        target.searchTxt = finder.castView(view, R.id.search_txt, "field 'searchTxt'");
        // Tapping the search text calls backClick, the same method as the back button below, so
        // both taps reach one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.backClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.search_empty, "field 'search_empty'");
        target.search_empty = finder.castView(view, R.id.search_empty, "field 'search_empty'");
        view = finder.findRequiredView(source, R.id.change_location_label, "field 'locLabel'");
        target.locLabel = finder.castView(view, R.id.change_location_label, "field 'locLabel'");
        // The back button is bound for its click only and is kept in no field, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.navi_back_click, "method 'backClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.backClick(v);
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);
        target.searchTxt = null;
        target.search_empty = null;
        target.locLabel = null;
    }
}
