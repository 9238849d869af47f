/*
 * Copies the comment list recycler and the empty-state text view from the inflated layout into a
 * ShopCommentFragment's fields, and nulls both fields again on unbind so the fragment stops
 * holding them.
 */
package com.welratec.subscriber.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

public class ShopCommentFragment$$ViewBinder<T extends ShopCommentFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name when the id is missing, so both views
        // must exist in the layout.
        view = finder.findRequiredView(source, R.id.shop_comment_recycler, "field 'shop_comment_recycler'");
        target.shop_comment_recycler = finder.castView(view, R.id.shop_comment_recycler, "field 'shop_comment_recycler'");
        view = finder.findRequiredView(source, R.id.comment_empty, "field 'comment_empty'");
        target.comment_empty = finder.castView(view, R.id.comment_empty, "field 'comment_empty'");
    }

    @Override
    public void unbind(T target) {
        target.shop_comment_recycler = null;
        target.comment_empty = null;
    }
}
