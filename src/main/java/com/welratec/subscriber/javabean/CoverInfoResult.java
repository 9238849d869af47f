/*
 * Adds two separate PaperInfo lists, magazineList and paperList, to BaseBean's result and message;
 * each is null until set, independently of the other, so check both before use.
 */
package com.welratec.subscriber.javabean;

import java.util.List;

/**
 * 首页推荐的杂志和报纸
 */
public class CoverInfoResult extends BaseBean {

    private List<PaperInfo> magazineList;

    private List<PaperInfo> paperList;

    public List<PaperInfo> getMagazineList() {
        return magazineList;
    }

    public void setMagazineList(List<PaperInfo> magazineList) {
        this.magazineList = magazineList;
    }

    public List<PaperInfo> getPaperList() {
        return paperList;
    }

    public void setPaperList(List<PaperInfo> paperList) {
        this.paperList = paperList;
    }
}
