/*
 * Receives the province chosen in ChooseProvinceFragment. A null choice is ignored; otherwise the
 * list is hidden and the province name is passed to updateDeliveryCity.
 */
package com.welratec.subscriber.fragment;

import com.welratec.subscriber.javabean.ProvinceInfo;

class ProvincePickListener implements ChooseProvinceFragment.OnProvinceSelectedListener {

    ProvincePickListener(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    final ShoppingCartFragment fragment;
    @Override
    public void onProvinceSelected(ProvinceInfo info) {
        if (info != null) {
            fragment.hideProvinceList();
            fragment.updateDeliveryCity(info.getName());
        }
    }
}
