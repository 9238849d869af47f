/*
 * Wraps one EMCUserInfo as resultInfo on top of BaseBean; it is null until set.
 */
package com.welratec.subscriber.entity;

public class EMCResult extends BaseBean {
    private EMCUserInfo resultInfo;

    public EMCUserInfo getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(EMCUserInfo resultInfo) {
        this.resultInfo = resultInfo;
    }
}
