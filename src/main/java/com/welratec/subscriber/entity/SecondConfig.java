/*
 * Serializable middle level of ObjectConfig's category tree, holding a categoryname and a
 * subcategory list of ThreeConfig entries.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;
import java.util.List;

public class SecondConfig implements Serializable {

	private String categoryname;
	/**
	 * The list is stored by reference and stays null until it is set.
	 */
	private List<ThreeConfig> subcategory;

	public String getCategoryname() {
		return categoryname;
	}

	public void setCategoryname(String categoryname) {
		this.categoryname = categoryname;
	}

	public List<ThreeConfig> getSubcategory() {
		return subcategory;
	}

	public void setSubcategory(List<ThreeConfig> subcategory) {
		this.subcategory = subcategory;
	}
}
