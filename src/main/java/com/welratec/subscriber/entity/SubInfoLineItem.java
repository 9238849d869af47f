/*
 * Describes one subscription info line: a display type, a title, choice data as a list or an
 * ordered map, a selected index, gift text, and a count bounded by an optional maximum. Instances
 * are made only through SubInfoLineItemBuilder, whose build copies every builder field across.
 * update later overwrites an item from another but keeps its own count, and isMaxCount and
 * isMinCount let callers limit increments and decrements.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 订阅信息行实体
 */
public class SubInfoLineItem implements Serializable {
    public static final int TYPE_GRID = 0;
    public static final int TYPE_FLOAT = 1;
    public static final int TYPE_MODIFY_COUNT = 2;
    public static final int TYPE_GIFTS = 3;

    public String title;
    public int type;
    public int selectedPos = 0;
    /**
     * -1 means no upper limit; see isMaxCount.
     */
    public int maxCount = -1;
    public int count = 1;
    public int[] showPos;
    public boolean singleLine;
    public ArrayList<String> data;
    public String gifts;
    public LinkedHashMap<String, String> mapData;
    private static final int GRID_COLUMN_NUM = 4;


    private SubInfoLineItem(int type, String title) {
        this.type = type;
        this.title = title;
    }

    /**
     * Copies every field except count, so the current count survives. data and mapData become
     * references shared with the source item, not copies. A null argument changes nothing.
     */
    public void update(SubInfoLineItem item) {
        if (item != null) {
            data = item.data;
            mapData = item.mapData;
            singleLine = item.singleLine;
            maxCount = item.maxCount;
            selectedPos = item.selectedPos;
            type = item.type;
            title = item.title;
            gifts = item.gifts;
        }
    }

    /**
     * With maxCount 3, a count of 3 or more returns true; with maxCount -1 it is always false,
     * whatever the count.
     */
    public boolean isMaxCount() {
        return count >= maxCount && maxCount != -1;
    }

    /**
     * True at 1 and also at 0 or below, since nothing here stops count from going lower.
     */
    public boolean isMinCount() {
        return count <= 1;
    }


    public static class SubInfoLineItemBuilder {
        LinkedHashMap<String, String> mapData;
        ArrayList<String> data;
        String gifts;
        boolean singleLine;
        int selectedPos;
        int maxCount = -1;
        int count = 1;
        int type;
        String title;

        public SubInfoLineItemBuilder(int type, String title) {
            this.type = type;
            this.title = title;
        }

        public SubInfoLineItemBuilder enableSingleLine() {
            singleLine = true;
            return this;
        }

        public SubInfoLineItemBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        public SubInfoLineItemBuilder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }


        public SubInfoLineItemBuilder setType(int type) {
            this.type = type;
            return this;
        }

        public SubInfoLineItemBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public SubInfoLineItemBuilder setData(ArrayList<String> data) {
            this.data = data;
            return this;
        }

        public SubInfoLineItemBuilder setMapData(LinkedHashMap<String, String> mapData) {
            this.mapData = mapData;
            return this;
        }

        public SubInfoLineItemBuilder setSelectedPos(int selectedPos) {
            this.selectedPos = selectedPos;
            return this;
        }
        public SubInfoLineItemBuilder setGifts(String gifts) {
            this.gifts = gifts;
            return this;
        }

        /**
         * Copies every builder field, count included, into a new item. The collections are passed
         * by reference, so items built from the same builder share them.
         */
        public SubInfoLineItem build() {
            SubInfoLineItem item = new SubInfoLineItem(type, title);
            item.data = data;
            item.mapData = mapData;
            item.singleLine = singleLine;
            item.maxCount = maxCount;
            item.selectedPos = selectedPos;
            item.count = count;
            item.gifts = gifts;
            return item;
        }
    }
}
