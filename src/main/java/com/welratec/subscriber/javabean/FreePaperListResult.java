/*
 * Magazine list for the free-copy activity, holding ActivityCategory categories and
 * FreePaperItemInfo papers. The category type is the same as in EveryOrderGiftListResult, but the
 * paper element type differs. Neither list is null-checked here.
 */
package com.welratec.subscriber.javabean;

import java.util.List;

/**
 * 免费得一本，杂志列表返回的对象
 *
 */
public class FreePaperListResult  extends BaseBean {

    private static final String TAG = FreePaperListResult.class.getSimpleName();

    /**
     * 分类列表
     */
    private List<ActivityCategory> categorys;

    /**
     * 杂志列表
     */
    private List<FreePaperItemInfo> papers;

    public List<ActivityCategory> getCategorys() {
        return categorys;
    }

    public void setCategorys(List<ActivityCategory> categorys) {
        this.categorys = categorys;
    }

    public List<FreePaperItemInfo> getPapers() {
        return papers;
    }

    public void setPapers(List<FreePaperItemInfo> papers) {
        this.papers = papers;
    }
}
