/*
 * Holds one cancellation reason's text together with a selected flag, so a list of reasons can
 * track which entries the user has picked.
 */
package com.welratec.subscriber.entity;

/**
 * 取消订单原因
 */

public class CancelReason {
    private static final String REASON_TAG = "OrderCancelReason";
    private String reason;
    private boolean selected;

    /**
     * The selected flag starts false until setSelected is called.
     */
    public CancelReason(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
