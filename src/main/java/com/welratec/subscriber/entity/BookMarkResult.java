/*
 * Response to a bookmark request, carrying the bookmark's id as a string.
 */
package com.welratec.subscriber.entity;

/***
 * 书签结果
 */
public class BookMarkResult extends BaseBean {

    private String bookmarkId;

    public String getBookmarkId() {
        return bookmarkId;
    }

    public void setBookmarkId(String bookmarkId) {
        this.bookmarkId = bookmarkId;
    }
}
