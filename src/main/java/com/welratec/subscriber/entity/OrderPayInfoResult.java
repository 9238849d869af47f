/*
 * Carries the payment details returned for an order as a BaseBean: several money figures held as
 * strings, two boolean flags, and three nested objects for a voucher, a card and a spider-yuan
 * share. Every member is a plain getter or setter with no checks, conversion or defaulting. Fields
 * left unset stay null for objects and strings and false for the booleans, and callers must parse
 * the amount strings themselves.
 */
package com.welratec.subscriber.entity;

public class OrderPayInfoResult extends BaseBean {
    private static final String TAG = "OrderPayInfoResult";
    /**
     * All money-like fields here are strings, so any arithmetic on them needs parsing and must
     * cope with null or non-numeric text.
     */
    private String invoicePay;
    private String needpay;
    private boolean hasPayPsd;
    private boolean oneflag;
    private String amount;
    private String paperAmount;
    private String shippingFee;

    /**
     * voucher and card share the CardVoucherInfo type, so only the field a value sits in tells
     * them apart.
     */
    private CardVoucherInfo voucher;
    private CardVoucherInfo card;
    private SpiderYuanInfo spiderYuan;
    private String discount;

    public String getInvoicePay() {
        return invoicePay;
    }

    public void setInvoicePay(String invoicePay) {
        this.invoicePay = invoicePay;
    }

    public String getNeedpay() {
        return needpay;
    }

    public void setNeedpay(String needpay) {
        this.needpay = needpay;
    }

    public boolean isHasPayPsd() {
        return hasPayPsd;
    }

    public void setHasPayPsd(boolean hasPayPsd) {
        this.hasPayPsd = hasPayPsd;
    }

    public boolean isOneflag() {
        return oneflag;
    }

    public void setOneflag(boolean oneflag) {
        this.oneflag = oneflag;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPaperAmount() {
        return paperAmount;
    }

    public void setPaperAmount(String paperAmount) {
        this.paperAmount = paperAmount;
    }

    public String getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(String shippingFee) {
        this.shippingFee = shippingFee;
    }

    public CardVoucherInfo getVoucher() {
        return voucher;
    }

    public void setVoucher(CardVoucherInfo voucher) {
        this.voucher = voucher;
    }

    public CardVoucherInfo getCard() {
        return card;
    }

    public void setCard(CardVoucherInfo card) {
        this.card = card;
    }

    public SpiderYuanInfo getSpiderYuan() {
        return spiderYuan;
    }

    public void setSpiderYuan(SpiderYuanInfo spiderYuan) {
        this.spiderYuan = spiderYuan;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
}
