/*
 * Holds one option as four Strings: id, name, price and description. Because price is text, totals
 * must parse it; for example, Float.parseFloat("5.00") gives 5.0, while null or non-numeric text
 * throws.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 配送方式
 */
public class DeliveryType implements Serializable {

    private String id;

    private String name;

    private String price;

    private String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
