/*
 * Serializable pair of distamce and price strings, stored and returned as given with no parsing or
 * checks.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;

public class StringCinfig implements Serializable {
    private String distamce;
    private String price;
    public String getDistamce() {
        return distamce;
    }

    public void setDistamce(String distamce) {
        this.distamce = distamce;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
