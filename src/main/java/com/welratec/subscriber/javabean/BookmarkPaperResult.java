/*
 * Carries the auto-increment bookmark id, kept as a String, that is created when a magazine is
 * bookmarked.
 */
package com.welratec.subscriber.javabean;

/**
 * 收藏某杂志后，返回的自增长的ID
 */
public class BookmarkPaperResult extends BaseBean {

	/**
	 * bookmarkId
	 */
	private String bookmarkId;

	public String getBookmarkId() {
		return bookmarkId;
	}

	public void setBookmarkId(String bookmarkId) {
		this.bookmarkId = bookmarkId;
	}

}
