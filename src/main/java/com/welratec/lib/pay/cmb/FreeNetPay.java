/*
 * A bean for the payment parameters that the server returns, filled through its setters. Every
 * value is held as a String, amount and date included, so no number, date or duration is parsed,
 * checked or converted here. The accessors read and write their field directly.
 */
package com.welratec.lib.pay.cmb;

/**
 * 招行一网通支付参数（服务器返回的 JSON）。
 */
public class FreeNetPay {

    private String requestUrl;
    private String branchID;
    private String cono;
    private String billNo;
    /**
     * Stays the server's text with no rounding or format applied, so any numeric handling belongs
     * to whoever reads it.
     */
    private String amount;
    /**
     * Text exactly as set; no date format is applied or checked here.
     */
    private String date;
    /**
     * Kept as text, not a number; this class reads no unit from it.
     */
    private String expireTimeSpan;
    private String merchantUrl;
    /**
     * Like the other merchant fields below, it is held as given and nothing in this class builds
     * or changes it.
     */
    private String merchantPara;
    private String merchantCode;
    private String merchantRetUrl;
    private String merchantRetPara;

    /**
     * None of the accessors has a default, so a value that is never set reads back as null.
     */
    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getBranchID() {
        return branchID;
    }

    public void setBranchID(String branchID) {
        this.branchID = branchID;
    }

    public String getCono() {
        return cono;
    }

    public void setCono(String cono) {
        this.cono = cono;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getExpireTimeSpan() {
        return expireTimeSpan;
    }

    public void setExpireTimeSpan(String expireTimeSpan) {
        this.expireTimeSpan = expireTimeSpan;
    }

    public String getMerchantUrl() {
        return merchantUrl;
    }

    public void setMerchantUrl(String merchantUrl) {
        this.merchantUrl = merchantUrl;
    }

    public String getMerchantPara() {
        return merchantPara;
    }

    public void setMerchantPara(String merchantPara) {
        this.merchantPara = merchantPara;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantRetUrl() {
        return merchantRetUrl;
    }

    public void setMerchantRetUrl(String merchantRetUrl) {
        this.merchantRetUrl = merchantRetUrl;
    }

    public String getMerchantRetPara() {
        return merchantRetPara;
    }

    public void setMerchantRetPara(String merchantRetPara) {
        this.merchantRetPara = merchantRetPara;
    }
}
