/*
 * Turns a tap on a province row into a callback: the row position picks the ProvinceInfo from the
 * fragment's list, which is passed to the fragment's listener when one is set.
 */
package com.welratec.subscriber.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.welratec.subscriber.javabean.ProvinceInfo;

class ProvinceItemClickListener implements AdapterView.OnItemClickListener{

    final ChooseProvinceFragment fragment;

    ProvinceItemClickListener(ChooseProvinceFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the fragment's list directly, so the list must be in the same order
        // as the adapter rows.
        ProvinceInfo province = fragment.provinces.get(position);
        if(fragment.listener != null){
            fragment.listener.onProvinceSelected(province);
        }
    }
}
