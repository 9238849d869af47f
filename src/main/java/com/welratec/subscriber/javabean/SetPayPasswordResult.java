/*
 * Result bean whose checkFields only defers to the base class check.
 */
package com.welratec.subscriber.javabean;

public class SetPayPasswordResult extends BaseBean{

	@Override
    public void checkFields() {
        super.checkFields();
    }
}
