/*
 * Connects three views in the fragment's inflated layout to its fields by resource id, and later
 * clears them. bind finds each required view, casts it to the field's type and assigns it. unbind
 * sets the same three fields to null, so the fragment should stop using them once its view is
 * gone.
 */
package com.welratec.subscriber.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

/**
 * ChatMessageFragment的bind类文件
 */
public class ChatMessageFragment$$ViewBinder<T extends ChatMessageFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView takes the field name as a description for its error message when the id
        // is missing from source.
        view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
        target.listView = (ListView) finder.castView(view, R.id.listview, "field 'listView'");
        view = finder.findRequiredView(source, R.id.no_message, "field 'no_message'");
        target.no_message = (TextView) finder.castView(view, R.id.no_message, "field 'no_message'");
        view = finder.findRequiredView(source, R.id.chat_swipeRefresh, "field 'chat_swipeRefresh'");
        target.chat_swipeRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.chat_swipeRefresh, "field 'chat_swipeRefresh'");
    }

    /**
     * unbind clears the fields in the same order bind filled them.
     */
    @Override
    public void unbind(T target) {
        target.listView = null;
        target.no_message = null;
        target.chat_swipeRefresh = null;
    }
}
