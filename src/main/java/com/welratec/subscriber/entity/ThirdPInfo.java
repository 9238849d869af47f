/*
 * Holds an int ret plus five strings (nickname, figureurl_qq_2, id, name and profile_image_url).
 * The accessor names keep the fields' underscores.
 */
package com.welratec.subscriber.entity;

public class ThirdPInfo {

	/**
	 * A primitive int, so it reads 0 when never set; callers can't tell an unset ret from one set
	 * to 0.
	 */
	private int ret;
	private String nickname;
	private String figureurl_qq_2;
	private String id;
	private String name;
	private String profile_image_url;

	public int getRet() {
		return ret;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getFigureurl_qq_2() {
		return figureurl_qq_2;
	}

	public void setFigureurl_qq_2(String figureurl_qq_2) {
		this.figureurl_qq_2 = figureurl_qq_2;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getProfile_image_url() {
		return profile_image_url;
	}

	public void setProfile_image_url(String profile_image_url) {
		this.profile_image_url = profile_image_url;
	}
}
