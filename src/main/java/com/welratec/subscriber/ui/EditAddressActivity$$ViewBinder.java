/*
 * Binds the address editing form: four text inputs, three labels and a delete row are stored in
 * the target's fields, and three views get debounced click listeners. All three listeners call
 * editAddressClick with the tapped view, so that method has to decide from the view which action
 * to take. Two of the clickable views, choose_addr_relativelayout and addr_relativelayout, are
 * found only to attach a listener and keep no field. unbind nulls the eight stored fields.
 */
package com.welratec.subscriber.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.subscriber.R;

public class EditAddressActivity$$ViewBinder<T extends EditAddressActivity> implements ButterKnife.ViewBinder<T>{

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each id here differs from its field name, for example receiver_edittext feeds
        // receiverName_EditText, so trace ids through these lines rather than by name.
        view = finder.findRequiredView(source, R.id.receiver_edittext, "field 'receiverName_EditText'");
        target.receiverName_EditText = finder.castView(view, R.id.receiver_edittext, "field 'receiverName_EditText'");
        view = finder.findRequiredView(source, R.id.zipcode_edittext, "field 'zipCode_EditText'");
        target.zipCode_EditText = finder.castView(view, R.id.zipcode_edittext, "field 'zipCode_EditText'");
        view = finder.findRequiredView(source, R.id.mobile_edittext, "field 'mobile_EditText'");
        target.mobile_EditText = finder.castView(view, R.id.mobile_edittext, "field 'mobile_EditText'");
        view = finder.findRequiredView(source, R.id.detail_address_edittext, "field 'detailAddr_EditText'");
        target.detailAddr_EditText = finder.castView(view, R.id.detail_address_edittext, "field 'detailAddr_EditText'");
        view = finder.findRequiredView(source, R.id.location_textview, "field 'location_textview'");
        target.location_textview = finder.castView(view, R.id.location_textview, "field 'location_textview'");
        // addr_title fills locationTitle_textView, and chooseaddr_title fills
        // locationEditTitle_textView.
        view = finder.findRequiredView(source, R.id.addr_title, "field 'locationTitle_textView'");
        target.locationTitle_textView = finder.castView(view, R.id.addr_title, "field 'locationTitle_textView'");
        view = finder.findRequiredView(source, R.id.chooseaddr_title, "field 'locationEditTitle_textView'");
        target.locationEditTitle_textView = finder.castView(view, R.id.chooseaddr_title, "field 'locationEditTitle_textView'");
        // The delete row is the only stored view that also receives clicks.
        view = finder.findRequiredView(source, R.id.deleteAddr_linearlayout, "field 'layDeleteAddr' and method 'editAddressClick'");
        target.layDeleteAddr = finder.castView(view, R.id.deleteAddr_linearlayout, "field 'layDeleteAddr'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editAddressClick(v);
            }
        });
        // This view and the next are looked up after every field is assigned. If either one is
        // missing, bind still throws, but the form fields are already set.
        view = finder.findRequiredView(source, R.id.choose_addr_relativelayout, "method 'editAddressClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editAddressClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.addr_relativelayout, "method 'editAddressClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editAddressClick(v);
            }
        });
    }

    /**
     * The listeners stay attached to their views; only the target's references are dropped.
     */
    @Override
    public void unbind(T target) {
        target.receiverName_EditText = null;
        target.zipCode_EditText = null;
        target.mobile_EditText = null;
        target.detailAddr_EditText = null;
        target.location_textview = null;
        target.locationTitle_textView = null;
        target.locationEditTitle_textView = null;
        target.layDeleteAddr = null;
    }
}
