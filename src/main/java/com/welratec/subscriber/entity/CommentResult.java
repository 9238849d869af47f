/*
 * A server answer carrying BaseBean's result and message plus a list of CommentInfo.
 */
package com.welratec.subscriber.entity;

import java.util.List;

public class CommentResult extends BaseBean {

	private List<CommentInfo> comments;

	public List<CommentInfo> getComments() {
		return comments;
	}

	public void setComments(List<CommentInfo> comments) {
		this.comments = comments;
	}
}
