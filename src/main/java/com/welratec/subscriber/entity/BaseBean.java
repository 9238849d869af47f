package com.welratec.subscriber.entity;

/**
 * Common head of every server answer: result "0" is success, message carries the text.
 */
public class BaseBean extends Checkable {

	private String result;

	private String message;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * A missing result or message reads as empty text. Subclasses call this first, then check
	 * their own fields.
	 */
	@Override
	public void checkFields() {
		if (result == null) {
			result = "";
		}
		if (message == null) {
			message = "";
		}
	}
}
