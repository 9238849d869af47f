/*
 * Lazy-loading fragment that only inflates its fragment_shop_all layout and records that its view
 * exists. loadData is empty, so becoming visible fetches nothing.
 */
package com.welratec.subscriber.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welratec.subscriber.R;

public class ShopAllFragment extends LazyFragment {
    private boolean viewCreated;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_all, null);
        viewCreated = true;
        return view;
    }

    @Override
    protected void loadData() {

    }
}
