/*
 * Carries a list of PaperInfo on top of BaseBean's result and message; list is null until set.
 */
package com.welratec.subscriber.javabean;

import java.util.List;

/**
 * 收藏的杂志列表
 */
public class BookmarkPaperListResult extends BaseBean {

    private List<PaperInfo> list;

    public List<PaperInfo> getList() {
        return list;
    }

    public void setList(List<PaperInfo> list) {
        this.list = list;
    }
}
