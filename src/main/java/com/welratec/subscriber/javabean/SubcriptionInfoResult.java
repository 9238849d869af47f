/*
 * Subtype of PaperInfoResult whose checkFields only defers to the parent check.
 */
package com.welratec.subscriber.javabean;

public class SubcriptionInfoResult extends PaperInfoResult {
    @Override
    public void checkFields() {
        super.checkFields();
    }
}
