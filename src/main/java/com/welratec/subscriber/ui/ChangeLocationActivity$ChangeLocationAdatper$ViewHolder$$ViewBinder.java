/*
 * Binds one row of the location adapter: the location_txt view is stored in the holder's
 * addressTxt field, and unbind clears it again.
 */
package com.welratec.subscriber.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

public class ChangeLocationActivity$ChangeLocationAdatper$ViewHolder$$ViewBinder<T extends ChangeLocationActivity.ChangeLocationAdatper.ViewHolder> implements ButterKnife.ViewBinder<T>{

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The id location_txt maps to the field addressTxt. A row layout without that id makes
        // bind throw.
        view = finder.findRequiredView(source, R.id.location_txt, "field 'addressTxt'");
        target.addressTxt = finder.castView(view, R.id.location_txt, "field 'addressTxt'");
    }

    @Override
    public void unbind(T target) {
        target.addressTxt = null;
    }
}
