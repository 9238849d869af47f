/*
 * Groups an order detail's invoice information with a voucher amount; voucher reads 0.0 and
 * invoice reads null when never set.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 订单详情中的收货与发票信息
 */
public class ReceiverInfo implements Serializable {

    private InvoiceInfo invoice;

    private double voucher;// 抵用券金额

    public InvoiceInfo getInvoice() {
        return invoice;
    }

    public void setInvoice(InvoiceInfo invoice) {
        this.invoice = invoice;
    }

    public double getVoucher() {
        return voucher;
    }

    public void setVoucher(double voucher) {
        this.voucher = voucher;
    }
}
