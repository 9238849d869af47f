/*
 * Serializable pair of search words and a type string, stored as given.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;

public class SearchResult implements Serializable {
    private String searchWords;
    /**
     * Free text; nothing here limits it to known values.
     */
    private String type;

    public String getSearchWords() {
        return searchWords;
    }

    public void setSearchWords(String searchWords) {
        this.searchWords = searchWords;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
