/*
 * Adds nothing beyond BaseBean; its checkFields override only delegates to super.
 */
package com.welratec.subscriber.entity;

public class SetPayPasswordResult extends BaseBean {

    @Override
    public void checkFields() {
        super.checkFields();
    }

}
