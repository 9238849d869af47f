/*
 * Pairs a province name with its list of DeliveryType entries and takes part in Checkable field
 * checking.
 */
package com.welratec.subscriber.entity;

import com.welratec.subscriber.app.NullSafeUtils;

import java.io.Serializable;
import java.util.List;

public class ProvinceCourier extends Checkable implements Serializable {
    private java.util.List<com.welratec.subscriber.entity.DeliveryType> dType;
    private String province;

    public List<DeliveryType> getdType() {
        return dType;
    }

    public void setdType(List<DeliveryType> dType) {
        this.dType = dType;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * Passes the whole object to NullSafeUtils.fillEmptyStrings; unlike ProvinceListResult, it
     * does not call super.checkFields or check inside dType.
     */
    @Override
    public void checkFields() {
        NullSafeUtils.fillEmptyStrings(this);
    }
}
