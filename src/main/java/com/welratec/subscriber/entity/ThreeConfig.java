/*
 * Serializable leaf of ObjectConfig's category tree, holding only a categoryName string.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;

public class ThreeConfig implements Serializable {

	private String categoryName;

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
}
