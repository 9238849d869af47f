/*
 * Holds one comment as text: author name, avatar, content, time and level. Time and level are
 * unparsed strings, so sorting by time or comparing levels needs conversion first.
 */
package com.welratec.subscriber.entity;

public class CommentInfo {

	private String userName;
	private String avatar;
	private String content;
	private String datetime;
	private String level;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDatetime() {
		return datetime;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}
}
