/*
 * Binds the delivery address screen: a RecyclerView and a pull-to-refresh container are looked up
 * by id and stored in the target, and unbind clears both.
 */
package com.welratec.subscriber.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class DeliveryAddressActivity$$ViewBinder<T extends DeliveryAddressActivity> implements ButterKnife.ViewBinder<T>{

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.address_recycler, "field 'address_recycler'");
        target.address_recycler = finder.castView(view, R.id.address_recycler, "field 'address_recycler'");
        // address_prt is cast to PtrFrameLayout from the cube-views library, so the layout must
        // use that widget under this id or bind throws.
        view = finder.findRequiredView(source, R.id.address_prt, "field 'address_prt'");
        target.address_prt = finder.castView(view, R.id.address_prt, "field 'address_prt'");
    }

    @Override
    public void unbind(T target) {
        target.address_recycler = null;
        target.address_prt = null;
    }
}
