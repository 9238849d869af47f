/*
 * Adds no fields; its checkFields override just calls BaseBean's version.
 */
package com.welratec.subscriber.entity;

/**
 * <p>
 * 删除购物车结果实体类
 *
 */
public class DeleteCartItemResult extends BaseBean {

    @Override
    public void checkFields() {
        super.checkFields();
    }
}
