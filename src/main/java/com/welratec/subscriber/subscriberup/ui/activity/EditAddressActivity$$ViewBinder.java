/*
 * Connects the address-edit layout to an EditAddressActivity. bind fetches each required id from
 * source, casts it to the field's type and stores it on the target. For three of the views it also
 * installs a click listener that calls the target's editAddressClick with the clicked view. unbind
 * clears all eighteen fields. Because clicks from those three views all land in one method,
 * editAddressClick has to tell them apart by view id.
 */
package com.welratec.subscriber.subscriberup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.subscriber.R;

public class EditAddressActivity$$ViewBinder<T extends EditAddressActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * A missing id makes the required lookup fail with the quoted description, and a view of the
     * wrong type makes castView fail. The layout must therefore contain every id here with a
     * matching view type.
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
        view = finder.findRequiredView(source, R.id.receiver_edittext, "field 'receiverEdittext'");
        target.receiverEdittext = finder.castView(view, R.id.receiver_edittext, "field 'receiverEdittext'");
        view = finder.findRequiredView(source, R.id.mobile_edittext, "field 'mobileEdittext'");
        target.mobileEdittext = finder.castView(view, R.id.mobile_edittext, "field 'mobileEdittext'");
        view = finder.findRequiredView(source, R.id.zipcode_edittext, "field 'zipcodeEdittext'");
        target.zipcodeEdittext = finder.castView(view, R.id.zipcode_edittext, "field 'zipcodeEdittext'");
        view = finder.findRequiredView(source, R.id.addr_title, "field 'addrTitle'");
        target.addrTitle = finder.castView(view, R.id.addr_title, "field 'addrTitle'");
        view = finder.findRequiredView(source, R.id.location_textview, "field 'locationTextview'");
        target.locationTextview = finder.castView(view, R.id.location_textview, "field 'locationTextview'");
        // The listener is set on the view the lookup returned. DebouncingOnClickListener drops a
        // click that arrives while an earlier one is still pending, so a fast double tap reaches
        // editAddressClick only once.
        view = finder.findRequiredView(source, R.id.addr_relativelayout, "field 'addrRelativelayout' and method 'editAddressClick'");
        target.addrRelativelayout = finder.castView(view, R.id.addr_relativelayout, "field 'addrRelativelayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.editAddressClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.chooseaddr_title, "field 'chooseaddrTitle'");
        target.chooseaddrTitle = finder.castView(view, R.id.chooseaddr_title, "field 'chooseaddrTitle'");
        // Uses the same debounced path as the location row; editAddressClick sends this id to
        // presenter.chooseAddress.
        view = finder.findRequiredView(source, R.id.choose_addr_relativelayout, "field 'chooseAddrRelativelayout' and method 'editAddressClick'");
        target.chooseAddrRelativelayout = finder.castView(view, R.id.choose_addr_relativelayout, "field 'chooseAddrRelativelayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.editAddressClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.detail_address_edittext, "field 'detailAddressEdittext'");
        target.detailAddressEdittext = finder.castView(view, R.id.detail_address_edittext, "field 'detailAddressEdittext'");
        view = finder.findRequiredView(source, R.id.loadcontent, "field 'loadcontent'");
        target.loadcontent = finder.castView(view, R.id.loadcontent, "field 'loadcontent'");
        // The delete row also goes through the debounced listener, so a quick second tap does not
        // reach the delete call a second time.
        view = finder.findRequiredView(source, R.id.deleteAddr_linearlayout, "field 'deleteAddrLinearlayout' and method 'editAddressClick'");
        target.deleteAddrLinearlayout = finder.castView(view, R.id.deleteAddr_linearlayout, "field 'deleteAddrLinearlayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.editAddressClick(p0);
            }
        });
    }

    /**
     * Nulls the same eighteen references that bind set, so the target stops holding the layout's
     * views. The click listeners remain set on the views themselves.
     */
    @Override public void unbind(T target) {
        target.naviBackClick = null;
        target.navibackClick = null;
        target.naviTitle = null;
        target.titleImg = null;
        target.naviRightClick = null;
        target.naviRightImg = null;
        target.naviContainer = null;
        target.receiverEdittext = null;
        target.mobileEdittext = null;
        target.zipcodeEdittext = null;
        target.addrTitle = null;
        target.locationTextview = null;
        target.addrRelativelayout = null;
        target.chooseaddrTitle = null;
        target.chooseAddrRelativelayout = null;
        target.detailAddressEdittext = null;
        target.loadcontent = null;
        target.deleteAddrLinearlayout = null;
    }
}
