/*
 * Wraps a single list of ActivityInfo entries under the property name activitylist, with plain
 * accessors and no null handling.
 */
package com.welratec.subscriber.javabean;

import java.util.List;

public class ActiveListResult extends BaseBean {

    private List<ActivityInfo> activitylist;

    public List<ActivityInfo> getActivitylist() {
        return activitylist;
    }

    public void setActivitylist(List<ActivityInfo> activitylist) {
        this.activitylist = activitylist;
    }
}
