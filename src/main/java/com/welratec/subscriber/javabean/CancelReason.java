/*
 * Holds one cancellation reason's text plus a mutable selection flag, which starts false because
 * the constructor sets only the text.
 */
package com.welratec.subscriber.javabean;

public class CancelReason {
	private static final String TAG = "OrderCancelReason";
	private String reason;
	private boolean selected;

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
