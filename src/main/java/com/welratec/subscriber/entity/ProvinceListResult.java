/*
 * Wraps the list of ProvinceInfo entries from a response.
 */
package com.welratec.subscriber.entity;

import com.welratec.subscriber.app.NullSafeUtils;

import java.util.ArrayList;
import java.util.List;

public class ProvinceListResult extends BaseBean {
    private List<ProvinceInfo> addressInfo;

    public List<ProvinceInfo> getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(List<ProvinceInfo> addressInfo) {
        this.addressInfo = addressInfo;
    }

    /**
     * Runs the BaseBean checks first. It then checks each ProvinceInfo through NullSafeUtils, or
     * replaces a null list with an empty one, so getAddressInfo is non-null after this call until
     * setAddressInfo changes it.
     */
    @Override
    public void checkFields() {
        super.checkFields();
        if (addressInfo != null) {
            NullSafeUtils.checkEntityFields(addressInfo, ProvinceInfo.class);
        } else {
            addressInfo = new ArrayList<>();
        }
    }
}
