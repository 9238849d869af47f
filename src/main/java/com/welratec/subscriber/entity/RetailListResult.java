/*
 * Wraps the list of RetailPaperInfo entries from a retail list response; the list stays null
 * unless set, because no default is supplied.
 */
package com.welratec.subscriber.entity;

import java.util.List;

public class RetailListResult extends BaseBean {
    private List<RetailPaperInfo> papers;

    public List<RetailPaperInfo> getPapers() {
        return papers;
    }

    public void setPapers(List<RetailPaperInfo> papers) {
        this.papers = papers;
    }
}
