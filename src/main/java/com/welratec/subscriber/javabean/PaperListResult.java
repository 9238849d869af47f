/*
 * Holds one page of paper entries with its paging info. checkFields runs the base checks, then
 * checks each entry or replaces a missing list with what ensureList returns.
 */
package com.welratec.subscriber.javabean;

import com.welratec.subscriber.util.BeanFieldChecker;

import java.util.List;

public class PaperListResult extends BaseBean {
	private List<PaperInfo> productArr;
	private PageInfo page;// 分页信息, recNum为总记录数

	public List<PaperInfo> getProductArr() {
		return productArr;
	}

	public void setProductArr(List<PaperInfo> productArr) {
		this.productArr = productArr;
	}

	public PageInfo getPage() {
		return page;
	}

	public void setPage(PageInfo page) {
		this.page = page;
	}

	@Override
	public void checkFields() {
		super.checkFields();
		if (productArr != null) {
			BeanFieldChecker.checkList(productArr, PaperInfo.class);
		} else {
			// Reached only when productArr is null. The page field is never checked here and can
			// remain null.
			productArr = BeanFieldChecker.ensureList(productArr);
		}
	}
}
