/*
 * Binds the subscription info screen: the list, picture, title, price and state views go into
 * fields, and the add-to-cart and buy buttons are both stored and wired to bottomClick. bind must
 * run on a hierarchy that holds every one of these IDs, since a missing one throws before the
 * remaining fields are set.
 */
package com.welratec.subscriber.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.subscriber.R;

public class SetSubInfoActivity$$ViewBinder<T extends SetSubInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.sub_listview, "field 'listView'");
        target.listView = finder.castView(view, R.id.sub_listview, "field 'listView'");
        view = finder.findRequiredView(source, R.id.pic_imageview, "field 'pic_imageview'");
        target.pic_imageview = finder.castView(view, R.id.pic_imageview, "field 'pic_imageview'");
        view = finder.findRequiredView(source, R.id.title_textview, "field 'title_textview'");
        target.title_textview = finder.castView(view, R.id.title_textview, "field 'title_textview'");
        view = finder.findRequiredView(source, R.id.spider_price_textview, "field 'spider_price_textview'");
        target.spider_price_textview = finder.castView(view, R.id.spider_price_textview, "field 'spider_price_textview'");
        view = finder.findRequiredView(source, R.id.state_textview, "field 'state_textview'");
        target.state_textview = finder.castView(view, R.id.state_textview, "field 'state_textview'");
        // add_cart_btn is held in commit_Button; the ID and the field name differ.
        view = finder.findRequiredView(source, R.id.add_cart_btn, "field 'commit_Button' and method 'bottomClick'");
        target.commit_Button = finder.castView(view, R.id.add_cart_btn, "field 'commit_Button'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.bottomClick(v);
            }
        });
        // Both bottom buttons share bottomClick, so the handler decides between them from the View
        // it receives.
        view = finder.findRequiredView(source, R.id.buy_btn, "field 'buy_Button' and method 'bottomClick'");
        target.buy_Button = finder.castView(view, R.id.buy_btn, "field 'buy_Button'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.bottomClick(v);
            }
        });
    }

    /**
     * unbind nulls all seven fields; the listeners set in bind remain on the two buttons.
     */
    @Override public void unbind(T target) {
        target.listView = null;
        target.pic_imageview = null;
        target.title_textview = null;
        target.spider_price_textview = null;
        target.state_textview = null;
        target.commit_Button = null;
        target.buy_Button = null;
    }
}
