/*
 * Carries only a public mutable selected flag, false by default.
 */
package com.welratec.subscriber.javabean;

public class TrolleyItemFlag {
	private static final String TAG = "TrolleyItem";
	public boolean selected;
}
