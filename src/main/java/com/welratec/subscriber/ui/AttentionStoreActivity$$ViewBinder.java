/*
 * Binds AttentionStoreActivity's recycler view from the layout into its field, failing if the id
 * is absent, and unbind clears that field again.
 */
package com.welratec.subscriber.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

public class AttentionStoreActivity$$ViewBinder<T extends AttentionStoreActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.attention_store_recycler, "field 'attention_store_recycler'");
        target.attention_store_recycler = finder.castView(view, R.id.attention_store_recycler, "field 'attention_store_recycler'");
    }

    @Override public void unbind(T target) {
        target.attention_store_recycler = null;
    }
}
