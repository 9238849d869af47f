/*
 * Response whose resultInfo is a list of MyFriendsInfo entries, unlike EMCResult, where the same
 * name holds one object.
 */
package com.welratec.subscriber.entity;

import java.util.List;

public class MyFriendsResult extends BaseBean {
    private List<MyFriendsInfo> resultInfo;

    public List<MyFriendsInfo> getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(List<MyFriendsInfo> resultInfo) {
        this.resultInfo = resultInfo;
    }
}
