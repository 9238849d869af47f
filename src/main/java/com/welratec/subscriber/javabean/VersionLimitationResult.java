/*
 * Result bean carrying a list of VersionLimitation entries, stored without copying; with no
 * checkFields override here, the list may stay null.
 */
package com.welratec.subscriber.javabean;

import java.util.List;

public class VersionLimitationResult extends BaseBean {
    private static final String TAG = "VersionLimitation";
    private List<VersionLimitation> limitations;

    public List<VersionLimitation> getLimitations() {
        return limitations;
    }

    public void setLimitations(List<VersionLimitation> limitations) {
        this.limitations = limitations;
    }
}
