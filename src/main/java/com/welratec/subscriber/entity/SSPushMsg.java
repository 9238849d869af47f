/*
 * Message with public fields: an int module and two info strings. module defaults to 0.
 */
package com.welratec.subscriber.entity;

public class SSPushMsg {

	public int module;
	public String info1;
	public String info2;
}
