/*
 * Fills a search result row's ViewHolder with its ten child views, from image and title through
 * price, market price, delivery text and subscriber_lin, by looking each ID up in the view passed
 * as source. Each lookup's description string names the field, so a missing ID yields an error
 * that says which field failed. unbind nulls all ten fields again.
 */
package com.welratec.subscriber.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

public class SearchResultActivity$SearchResultAdapter$ViewHolder$$ViewBinder<T extends SearchResultActivity.SearchResultAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * castView casts each view to the field's declared type, so a layout view of another type
     * fails here, with the field name in the message, instead of later wherever the holder is
     * used.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.shop_search_img, "field 'shop_search_img'");
        target.shop_search_img = finder.castView(view, R.id.shop_search_img, "field 'shop_search_img'");
        view = finder.findRequiredView(source, R.id.shop_search_title, "field 'shop_search_title'");
        target.shop_search_title = finder.castView(view, R.id.shop_search_title, "field 'shop_search_title'");
        view = finder.findRequiredView(source, R.id.shop_search_introduce, "field 'shop_search_introduce'");
        target.shop_search_introduce = finder.castView(view, R.id.shop_search_introduce, "field 'shop_search_introduce'");
        view = finder.findRequiredView(source, R.id.shop_search_type, "field 'shop_search_type'");
        target.shop_search_type = finder.castView(view, R.id.shop_search_type, "field 'shop_search_type'");
        view = finder.findRequiredView(source, R.id.shop_search_date, "field 'shop_search_date'");
        target.shop_search_date = finder.castView(view, R.id.shop_search_date, "field 'shop_search_date'");
        view = finder.findRequiredView(source, R.id.shop_search_price, "field 'shop_search_price'");
        target.shop_search_price = finder.castView(view, R.id.shop_search_price, "field 'shop_search_price'");
        view = finder.findRequiredView(source, R.id.shop_search_marprice, "field 'shop_search_marprice'");
        target.shop_search_marprice = finder.castView(view, R.id.shop_search_marprice, "field 'shop_search_marprice'");
        view = finder.findRequiredView(source, R.id.shop_search_item, "field 'shop_search_item'");
        target.shop_search_item = finder.castView(view, R.id.shop_search_item, "field 'shop_search_item'");
        // delivery_desc is stored in deliveryTxt; the ID and the field name differ, so a search by
        // either name alone misses the link.
        view = finder.findRequiredView(source, R.id.delivery_desc, "field 'deliveryTxt'");
        target.deliveryTxt = finder.castView(view, R.id.delivery_desc, "field 'deliveryTxt'");
        view = finder.findRequiredView(source, R.id.subscriber_lin, "field 'subscriber_lin'");
        target.subscriber_lin = finder.castView(view, R.id.subscriber_lin, "field 'subscriber_lin'");
    }

    /**
     * unbind clears the same ten fields that bind set, so the holder keeps no reference to the
     * row's views after it.
     */
    @Override public void unbind(T target) {
        target.shop_search_img = null;
        target.shop_search_title = null;
        target.shop_search_introduce = null;
        target.shop_search_type = null;
        target.shop_search_date = null;
        target.shop_search_price = null;
        target.shop_search_marprice = null;
        target.shop_search_item = null;
        target.deliveryTxt = null;
        target.subscriber_lin = null;
    }
}
