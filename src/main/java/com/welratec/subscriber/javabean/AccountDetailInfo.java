/*
 * Holds one record as two Strings, amount and dateTime; neither is parsed here, so number or date
 * handling is left to whoever displays them.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 账户明细中的一条记录
 */
public class AccountDetailInfo implements Serializable {

    private String amount;

    private String dateTime;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
