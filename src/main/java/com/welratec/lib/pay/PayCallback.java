/*
 * Receives payment outcomes; type is a PayUtil constant such as ALIPAY or UNIONPAY.
 */
package com.welratec.lib.pay;

public interface PayCallback {
    public void onSuccess(int type);

    public void onFail(int type);

    public void onHolding(int type);

    public void onCancel(int type);
}
