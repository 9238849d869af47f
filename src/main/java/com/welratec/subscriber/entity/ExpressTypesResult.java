/*
 * Wraps a list of ExpressType entries on top of BaseBean; getExpressTypes returns null until the
 * list is set.
 */
package com.welratec.subscriber.entity;

import java.util.List;

public class ExpressTypesResult extends BaseBean{

    private List<ExpressType> expressTypes;

    public List<ExpressType> getExpressTypes() {
        return expressTypes;
    }

    public void setExpressTypes(List<ExpressType> expressTypes) {
        this.expressTypes = expressTypes;
    }
}
