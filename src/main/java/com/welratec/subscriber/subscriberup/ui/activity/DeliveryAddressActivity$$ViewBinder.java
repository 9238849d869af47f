/*
 * Connects the delivery-address screen's layout to the view fields of a DeliveryAddressActivity.
 * bind looks up each id in the given source through the ButterKnife Finder, casts the view to the
 * field's declared type and stores it on the target. unbind clears the same nine fields, so any
 * field read after unbind is null.
 */
package com.welratec.subscriber.subscriberup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

public class DeliveryAddressActivity$$ViewBinder<T extends DeliveryAddressActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so an id missing from source makes the Finder fail with the quoted
     * field description. castView reports a type mismatch with that same description, so the
     * layout must hold all nine ids with matching view types.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.navi_back_click, "field 'naviBackClick'");
        target.naviBackClick = finder.castView(view, R.id.navi_back_click, "field 'naviBackClick'");
        view = finder.findRequiredView(source, R.id.naviback_click, "field 'navibackClick'");
        target.navibackClick = finder.castView(view, R.id.naviback_click, "field 'navibackClick'");
        view = finder.findRequiredView(source, R.id.navi_title, "field 'naviTitle'");
        target.naviTitle = finder.castView(view, R.id.navi_title, "field 'naviTitle'");
        view = finder.findRequiredView(source, R.id.title_Img, "field 'titleImg'");
        target.titleImg = finder.castView(view, R.id.title_Img, "field 'titleImg'");
        view = finder.findRequiredView(source, R.id.navi_right_click, "field 'naviRightClick'");
        target.naviRightClick = finder.castView(view, R.id.navi_right_click, "field 'naviRightClick'");
        view = finder.findRequiredView(source, R.id.navi_right_img, "field 'naviRightImg'");
        target.naviRightImg = finder.castView(view, R.id.navi_right_img, "field 'naviRightImg'");
        view = finder.findRequiredView(source, R.id.navi_container, "field 'naviContainer'");
        target.naviContainer = finder.castView(view, R.id.navi_container, "field 'naviContainer'");
        view = finder.findRequiredView(source, R.id.address_recycler, "field 'addressRecycler'");
        target.addressRecycler = finder.castView(view, R.id.address_recycler, "field 'addressRecycler'");
        view = finder.findRequiredView(source, R.id.address_prt, "field 'addressPrt'");
        target.addressPrt = finder.castView(view, R.id.address_prt, "field 'addressPrt'");
    }

    /**
     * Sets each reference that bind assigned back to null, so the target no longer holds the
     * layout's views; bind must run again before the fields are used.
     */
    @Override public void unbind(T target) {
        target.naviBackClick = null;
        target.navibackClick = null;
        target.naviTitle = null;
        target.titleImg = null;
        target.naviRightClick = null;
        target.naviRightImg = null;
        target.naviContainer = null;
        target.addressRecycler = null;
        target.addressPrt = null;
    }
}
