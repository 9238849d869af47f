/*
 * Magazine category list result. Its checkFields runs the BaseBean check first and then normalizes
 * the list.
 */
package com.welratec.subscriber.javabean;

import com.welratec.subscriber.util.BeanFieldChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * 类别集合
 */
public class CategoryListResult extends BaseBean {

	/**
	 * 杂志的分类列表
	 */
	private List<CategoryInfo> categorys;

	public List<CategoryInfo> getCategorys() {
		return categorys;
	}

	public void setCategorys(List<CategoryInfo> categorys) {
		this.categorys = categorys;
	}

	@Override
	public void checkFields() {
		super.checkFields();

		// Null becomes an empty list, so callers can iterate safely. Otherwise the list is passed
		// to BeanFieldChecker.checkList as CategoryInfo.
		if (categorys == null)
			categorys = new ArrayList<CategoryInfo>();
		else
			BeanFieldChecker.checkList(categorys, CategoryInfo.class);
	}

}
