/*
 * Binds three views of OrderConfirmActivity's layout to its fields with ButterKnife, after the
 * ScrollHideActivity binder binds its own. Clicks on order_detail_right go to orderConfirmClick.
 * unbind lets the parent clear its fields first, then nulls these three.
 */
package com.welratec.subscriber.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

public class OrderConfirmActivity$$ViewBinder<T extends com.welratec.subscriber.ui.OrderConfirmActivity> extends com.welratec.subscriber.ui.ScrollHideActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first, so if one of its required views is missing, the bind stops
        // before any field here is set.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.order_detail_right, "field 'order_detail_right' and method 'orderConfirmClick'");
        target.order_detail_right = finder.castView(view, R.id.order_detail_right, "field 'order_detail_right'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.orderConfirmClick(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.order_detail_total, "field 'order_detail_total'");
        target.order_detail_total = finder.castView(view, R.id.order_detail_total, "field 'order_detail_total'");
        // The field imgnumber does not share its id's name, navi_right_img, so renaming the id
        // means changing both the lookup and the cast.
        view = finder.findRequiredView(source, R.id.navi_right_img, "field 'imgnumber'");
        target.imgnumber = finder.castView(view, R.id.navi_right_img, "field 'imgnumber'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.order_detail_right = null;
        target.order_detail_total = null;
        target.imgnumber = null;
    }
}
