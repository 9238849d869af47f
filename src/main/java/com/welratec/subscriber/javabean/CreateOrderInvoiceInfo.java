/*
 * Holds three invoice Strings, invoiceTitle, invoiceName and invoicePTypeId, as a plain mutable
 * bean. It neither extends BaseBean nor implements Serializable, and no field is checked, so any
 * combination, including all null, can be built.
 */
package com.welratec.subscriber.javabean;

/**
 * 下单时的发票信息
 */
public class CreateOrderInvoiceInfo {

    private String invoiceTitle;

    private String invoiceName;

    private String invoicePTypeId;

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public String getInvoicePTypeId() {
        return invoicePTypeId;
    }

    public void setInvoicePTypeId(String invoicePTypeId) {
        this.invoicePTypeId = invoicePTypeId;
    }
}
