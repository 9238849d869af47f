/*
 * Wraps one PaperDetailInfo. checkFields substitutes an empty one when it is missing, so the
 * detail's own checkFields always runs.
 */
package com.welratec.subscriber.javabean;

public class PaperInfoResult extends BaseBean {
	private PaperDetailInfo productInfo;

	public PaperDetailInfo getProductInfo() {
		return productInfo;
	}

	public void setProductInfo(PaperDetailInfo productInfo) {
		this.productInfo = productInfo;
	}
	@Override
	public void checkFields() {
		super.checkFields();
		if (productInfo == null) {
			productInfo = new PaperDetailInfo();
		}
		productInfo.checkFields();
	}
}
