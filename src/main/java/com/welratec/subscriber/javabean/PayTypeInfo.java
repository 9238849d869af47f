/*
 * Describes one pay method as a code plus a display name. Equality and hashing rest on the code
 * alone, so list and set operations treat two entries with the same code as one, whatever their
 * names.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 支付方式
 */
public class PayTypeInfo implements Serializable {

    private String payType;

    private String payName;

    /**
     * Two entries are the same pay method when their payType codes match; PayMethod's retainAll
     * relies on this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PayTypeInfo)) {
            return false;
        }
        String other = ((PayTypeInfo) o).payType;
        return payType == null ? other == null : payType.equals(other);
    }

    /**
     * Hashes only payType, to match equals, so entries equal by code share a hash; a null code
     * hashes to 0.
     */
    @Override
    public int hashCode() {
        return payType == null ? 0 : payType.hashCode();
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }
}
