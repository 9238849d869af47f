/*
 * Describes one subscribed item within an order's detail: the paper id, its name and picture, the
 * period and start date as text, the delivery method, a copy count and two prices as doubles.
 * count, price and spiderPrice are independent fields; nothing here multiplies or sums them, so
 * any total shown is computed by the caller.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 订单详情中订阅的一项
 */
public class SubscriptionInfo implements Serializable {

    private String paperId;

    private String name;

    /**
     * Named pic and name here, where the list beans use picture and title for the same kind of
     * data.
     */
    private String pic;

    private String period;

    private String startDate;

    private String distrib;// 配送方式

    private int count;

    private double price;

    private double spiderPrice;

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getDistrib() {
        return distrib;
    }

    public void setDistrib(String distrib) {
        this.distrib = distrib;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getSpiderPrice() {
        return spiderPrice;
    }

    public void setSpiderPrice(double spiderPrice) {
        this.spiderPrice = spiderPrice;
    }
}
