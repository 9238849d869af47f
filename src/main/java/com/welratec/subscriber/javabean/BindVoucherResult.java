/*
 * Result of binding a voucher: the VoucherInfo that includes its validity period, or null when the
 * response omits it.
 */
package com.welratec.subscriber.javabean;

/**
 * 绑定凭证的返回对象
 *
 */
public class BindVoucherResult extends BaseBean {

    private static final String TAG = BindVoucherResult.class.getSimpleName();

    /**
     * 包含了有效期
     */
    private VoucherInfo voucher;

    public VoucherInfo getVoucher() {
        return voucher;
    }

    public void setVoucher(VoucherInfo voucher) {
        this.voucher = voucher;
    }
}
