/*
 * Result bean carrying a list of PayTypeInfo entries through plain accessors, with no field checks
 * of its own.
 */
package com.welratec.subscriber.javabean;

import java.util.List;

public class ValidPaytypeResult extends BaseBean{
	private static final String TAG = "ValidPaytypeResult";
    private List<PayTypeInfo> payList;

    public List<PayTypeInfo> getPayList() {
        return payList;
    }

    public void setPayList(List<PayTypeInfo> payList) {
        this.payList = payList;
    }
}
