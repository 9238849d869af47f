/*
 * Pairs a subscription-period code with two price strings, typePrice and price, which are set
 * independently. PaperDetailInfo lists these as the choices it offers, and nothing here derives
 * one price from the other.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 订阅方式：订阅期及其价格
 */
public class SubType implements Serializable {

    private String typeName;// 订阅期代码：s 单月，j 季度，h 半年，f 全年

    private String typePrice;

    private String price;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypePrice() {
        return typePrice;
    }

    public void setTypePrice(String typePrice) {
        this.typePrice = typePrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
