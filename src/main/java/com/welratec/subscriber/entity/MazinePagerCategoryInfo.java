/*
 * Serializable wrapper around a single categoryId string, with a getter and a setter.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;

public class MazinePagerCategoryInfo implements Serializable {

	private String categoryId;

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}
}
