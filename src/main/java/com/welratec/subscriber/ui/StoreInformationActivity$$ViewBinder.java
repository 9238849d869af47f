/*
 * Binds the address_recycler view of a StoreInformationActivity on bind and clears the field on
 * unbind.
 */
package com.welratec.subscriber.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

public class StoreInformationActivity$$ViewBinder<T extends StoreInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails if the layout has no address_recycler.
    target.address_recycler = finder.castView(finder.findRequiredView(source, R.id.address_recycler, "field 'address_recycler'"), R.id.address_recycler, "field 'address_recycler'");
  }

  @Override public void unbind(T target) {
    target.address_recycler = null;
  }
}
