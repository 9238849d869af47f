/*
 * Result bean carrying a list of PaperInfo entries; it adds no field checks of its own.
 */
package com.welratec.subscriber.javabean;

import java.util.List;

public class RecommendListResult extends BaseBean {
    private List<PaperInfo> paperArr;

    public List<PaperInfo> getPaperArr() {
        return paperArr;
    }

    public void setPaperArr(List<PaperInfo> paperArr) {
        this.paperArr = paperArr;
    }
}
