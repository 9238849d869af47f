/*
 * Mutable holder pairing a category's id and name with its content entries, through plain getters
 * and setters that validate nothing.
 */
package com.welratec.subscriber.entity;

import java.util.List;

public class CategoryInfo {

	private String categoryId;
	private String categoryName;
	/**
	 * Kept as the caller's list reference, not a copy, so outside changes show here; null until
	 * set.
	 */
	private List<CategoryContentInfo> categoryContent;

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public List<CategoryContentInfo> getCategoryContent() {
		return categoryContent;
	}

	public void setCategoryContent(List<CategoryContentInfo> categoryContent) {
		this.categoryContent = categoryContent;
	}
}
