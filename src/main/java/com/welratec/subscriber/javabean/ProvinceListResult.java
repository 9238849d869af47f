/*
 * Result bean holding a list of ProvinceInfo; checkFields runs the base check first, then ensures
 * the list is present.
 */
package com.welratec.subscriber.javabean;

import com.welratec.subscriber.util.BeanFieldChecker;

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

    @Override
    public void checkFields() {
        super.checkFields();
        // A null list becomes an empty ArrayList so callers can iterate; a present list is handed
        // to BeanFieldChecker.
        if (addressInfo != null) {
            BeanFieldChecker.checkList(addressInfo, ProvinceInfo.class);
        } else {
            addressInfo = new ArrayList<ProvinceInfo>();
        }
    }
}
