/*
 * Recursive category node. Each entry holds an id, a pic and a subcategory list of further
 * SubCategoryInfo entries, so categories can nest to any depth.
 */
package com.welratec.subscriber.entity;

import java.util.List;

public class SubCategoryInfo {

	private String categoryId;
	/**
	 * categoryname and categoryName are two separate fields that differ only in case. Each has its
	 * own accessors, so a value set on one is never seen through the other.
	 */
	private String categoryname;
	private String categoryName;
	private String pic;
	private List<SubCategoryInfo> subcategory;

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryname() {
		return categoryname;
	}

	public void setCategoryname(String categoryname) {
		this.categoryname = categoryname;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public List<SubCategoryInfo> getSubcategory() {
		return subcategory;
	}

	public void setSubcategory(List<SubCategoryInfo> subcategory) {
		this.subcategory = subcategory;
	}
}
