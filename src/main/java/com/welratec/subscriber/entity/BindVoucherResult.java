/*
 * Response to binding a voucher, carrying the bound voucher as a VoucherInfo, null until set.
 */
package com.welratec.subscriber.entity;

/***
 * 绑定优惠券的结果
 */
public class BindVoucherResult extends BaseBean {

    private static final String TAG = BindVoucherResult.class.getSimpleName();

    private VoucherInfo voucher;

    public VoucherInfo getVoucher() {
        return voucher;
    }

    public void setVoucher(VoucherInfo voucher) {
        this.voucher = voucher;
    }
}
