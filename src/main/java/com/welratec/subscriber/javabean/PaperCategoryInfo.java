/*
 * Holds one category with its id, name and list of sub categories. checkFields checks this bean
 * through BeanFieldChecker. It then checks each sub category entry, or replaces a missing list
 * with an empty one so later code can iterate it.
 */
package com.welratec.subscriber.javabean;

import com.welratec.subscriber.util.BeanFieldChecker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaperCategoryInfo extends CheckableBean implements Serializable {
	private String categoryId;
	private String categoryName;
	private List<SubClassifyInfo> subCategory;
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
	public List<SubClassifyInfo> getSubCategory() {
		return subCategory;
	}
	public void setSubCategory(List<SubClassifyInfo> subCategory) {
		this.subCategory = subCategory;
	}
	/**
	 * Does not call super.checkFields; the bean itself is checked directly through
	 * BeanFieldChecker.checkBean.
	 */
	@Override
	public void checkFields() {
		BeanFieldChecker.checkBean(this);
		if(subCategory != null){
			BeanFieldChecker.checkList(subCategory, SubClassifyInfo.class);
		}else{
			subCategory = new ArrayList<SubClassifyInfo>();
		}
	}
	
}
