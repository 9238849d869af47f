/*
 * Serializable bean for one voucher. The amount, condition, start and expiry dates, status and
 * number are all kept as strings with plain getters and setters. A gift flag sits beside them, and
 * isValid turns the status code into a yes or no.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 抵用券
 * Status codes are strings: "1" valid, "0" invalid, "2" overdue.
 */
public class VoucherInfo implements Serializable {

    private String amount;

    private String condition;

    private String startDate;

    private String expireDate;

    private String status;

    private String voucherNumber;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVoucherNumber() {
        return voucherNumber;
    }

    public void setVoucherNumber(String voucherNumber) {
        this.voucherNumber = voucherNumber;
    }

    /**
     * Defaults to false; the getter is isGift() while the setter is setIsGift().
     */
    private boolean isGift;

    public boolean isGift() {
        return isGift;
    }

    public void setIsGift(boolean isGift) {
        this.isGift = isGift;
    }

    /**
     * True only for status "1".
     */
    public boolean isValid() {
        // Calling equals on the literal keeps this null-safe: an unset status gives false instead
        // of throwing, and "0", "2" or any other code also gives false.
        return "1".equals(status);
    }
}
