/*
 * Holds response fields as strings plus one long timemillis, with plain accessors only.
 */
package com.welratec.subscriber.entity;

public class RedrainResult extends BaseBean {
    /**
     * isopen is a string, not a boolean, so callers must compare its text.
     */
    private String isopen;
    private String timestr;
    private String batchno;
    /**
     * Stored apart from timestr; nothing here converts between the two or keeps them consistent.
     */
    private long timemillis;
    private String h5uri;
    private String resultCode;

    public String getIsopen() {
        return isopen;
    }

    public void setIsopen(String isopen) {
        this.isopen = isopen;
    }

    public String getTimestr() {
        return timestr;
    }

    public void setTimestr(String timestr) {
        this.timestr = timestr;
    }

    public String getBatchno() {
        return batchno;
    }

    public void setBatchno(String batchno) {
        this.batchno = batchno;
    }

    public long getTimemillis() {
        return timemillis;
    }

    public void setTimemillis(long timemillis) {
        this.timemillis = timemillis;
    }

    public String getH5uri() {
        return h5uri;
    }

    public void setH5uri(String h5uri) {
        this.h5uri = h5uri;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }
}
