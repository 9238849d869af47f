/*
 * Copies the hot goods grid recycler and the empty-state text view from the inflated layout into a
 * ShopHotGoodsFragment's fields, and nulls both on unbind so the fragment stops holding them.
 */
package com.welratec.subscriber.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

public class ShopHotGoodsFragment$$ViewBinder<T extends ShopHotGoodsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name when the id is absent, so both views
        // must exist in the layout.
        view = finder.findRequiredView(source, R.id.shop_hot_recycler, "field 'shop_hot_recycler'");
        target.shop_hot_recycler = finder.castView(view, R.id.shop_hot_recycler, "field 'shop_hot_recycler'");
        view = finder.findRequiredView(source, R.id.shop_empty, "field 'shop_empty'");
        target.shop_empty = finder.castView(view, R.id.shop_empty, "field 'shop_empty'");
    }

    @Override
    public void unbind(T target) {
        target.shop_hot_recycler = null;
        target.shop_empty = null;
    }
}
