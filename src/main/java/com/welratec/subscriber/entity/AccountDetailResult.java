/*
 * Response giving the user's account balance as text and a list of AccountDetailInfo particulars.
 */
package com.welratec.subscriber.entity;

import com.welratec.subscriber.javabean.AccountDetailInfo;

import java.util.List;

/***
 * 获取用户账户详情
 */
public class AccountDetailResult extends BaseBean {

    private static final String TAG = AccountDetailResult.class.getSimpleName();

    /**
     * Kept as a string, so any number formatting or arithmetic is left to the caller.
     */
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
