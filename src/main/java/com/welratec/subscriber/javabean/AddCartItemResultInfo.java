/*
 * Add-to-cart outcome whose checkFields runs the BaseBean check and then normalizes orderCartId.
 */
package com.welratec.subscriber.javabean;

/**
 * 添加到购物车成功或失败的实体
 *
 */
public class AddCartItemResultInfo  extends BaseBean {

    private String orderCartId;

    public String getOrderCartId() {
        return orderCartId;
    }

    public void setOrderCartId(String orderCartId) {
        this.orderCartId = orderCartId;
    }

    @Override
    public void checkFields() {

        super.checkFields();

        // A null id becomes an empty string, so getOrderCartId returns non-null until a later
        // setter call passes null again.
        if (orderCartId == null) {
            orderCartId = "";
        }
    }
}
