/*
 * Holds one friend entry, made of imUserId, nickname and head as strings. Each value is stored as
 * set and returned unchanged by its getter.
 */
package com.welratec.subscriber.entity;

public class MyFriendsInfo {

	private String imUserId;
	private String nickname;
	private String head;

	public String getImUserId() {
		return imUserId;
	}

	public void setImUserId(String imUserId) {
		this.imUserId = imUserId;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getHead() {
		return head;
	}

	public void setHead(String head) {
		this.head = head;
	}
}
