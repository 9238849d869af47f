/*
 * Adds no fields; its checkFields only runs the inherited checks.
 */
package com.welratec.subscriber.javabean;

public class PersonalInfoForOrderResult extends BaseBean {
	
	@Override
	public void checkFields() {
		super.checkFields();
	}
}
