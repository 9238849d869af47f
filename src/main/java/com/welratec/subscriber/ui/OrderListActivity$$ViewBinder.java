/*
 * Binds OrderListActivity's tab_layout and view_pager fields to the layout views with those ids
 * through ButterKnife, and clears both in unbind. No click handling is attached.
 */
package com.welratec.subscriber.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

public class OrderListActivity$$ViewBinder<T extends com.welratec.subscriber.ui.OrderListActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The parameters are not final because no anonymous listener captures them, unlike in the
     * detail binder.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'");
        target.tab_layout = finder.castView(view, R.id.tab_layout, "field 'tab_layout'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'view_pager'");
        target.view_pager = finder.castView(view, R.id.view_pager, "field 'view_pager'");
    }

    @Override public void unbind(T target) {

        target.tab_layout = null;
        target.view_pager = null;
    }
}
