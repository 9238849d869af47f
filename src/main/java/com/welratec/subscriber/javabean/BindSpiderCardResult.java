/*
 * Result of binding a card: the VoucherInfo that carries its validity period. It has the same
 * shape as BindVoucherResult.
 */
package com.welratec.subscriber.javabean;

/**
 * 绑定晨报卡的返回对象
 *
 */
public class BindSpiderCardResult extends BaseBean {

    private static final String TAG = BindSpiderCardResult.class.getSimpleName();


    /**
     * 有效期
     */
    private VoucherInfo voucher;

    public VoucherInfo getVoucher() {
        return voucher;
    }

    public void setVoucher(VoucherInfo voucher) {
        this.voucher = voucher;
    }
}
