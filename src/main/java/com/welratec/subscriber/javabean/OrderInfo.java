/*
 * Summarises one order in the order list: its id, its creation date as text, a pay-status code, an
 * item count, the amount, the part already paid, and the papers it contains. Every field is set
 * independently and nothing here derives one from another.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表中的一个订单
 */
public class OrderInfo implements Serializable {

    private String orderid;

    private String createdate;

    private String payStatus;

    /**
     * Set independently of paperInfo, so it need not equal paperInfo.size().
     */
    private int count;

    private double amount;

    private double payed;// 已支付的金额

    /**
     * Kept as the list passed in, and null if never set.
     */
    private List<PaperInfo> paperInfo;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getPayed() {
        return payed;
    }

    public void setPayed(double payed) {
        this.payed = payed;
    }

    public List<PaperInfo> getPaperInfo() {
        return paperInfo;
    }

    public void setPaperInfo(List<PaperInfo> paperInfo) {
        this.paperInfo = paperInfo;
    }
}
