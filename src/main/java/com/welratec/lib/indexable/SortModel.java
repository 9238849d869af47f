/*
 * Holds the letter key by which an indexed list sorts and groups its entries; the key is set once,
 * at construction.
 */
package com.welratec.lib.indexable;

/**
 * 索引列表的一项：按首字母（sortLetters）排序的数据。
 */
public class SortModel<T> {
    private String sortLetters;

    public SortModel(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getSortLetters() {
        return sortLetters;
    }
}
