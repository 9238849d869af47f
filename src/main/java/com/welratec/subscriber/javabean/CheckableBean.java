/*
 * Base type whose subclasses must supply a no-argument field check.
 */
package com.welratec.subscriber.javabean;

public abstract class CheckableBean {
	public abstract void checkFields();
}
