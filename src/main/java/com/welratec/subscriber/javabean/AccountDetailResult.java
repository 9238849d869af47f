/*
 * Holds an account's amount, kept as a String rather than a number, together with a list of
 * AccountDetailInfo particulars. Both are set and read only through plain accessors.
 */
package com.welratec.subscriber.javabean;

import java.util.List;

public class AccountDetailResult extends BaseBean {

    private static final String TAG = AccountDetailResult.class.getSimpleName();

    private String amount;

    private List<AccountDetailInfo> particulars;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public List<AccountDetailInfo> getParticulars() {
        return particulars;
    }

    public void setParticulars(List<AccountDetailInfo> particulars) {
        this.particulars = particulars;
    }


}
