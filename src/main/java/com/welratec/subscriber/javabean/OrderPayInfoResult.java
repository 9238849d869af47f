/*
 * Holds the pay details of an order: amounts and fees as strings, the amount still to pay as a
 * float, voucher, card and SpiderYuanInfo objects, and two flags. Fields are plain values with no
 * checkFields override. Objects that are never set stay null, and needPay defaults to 0.
 */
package com.welratec.subscriber.javabean;

public class OrderPayInfoResult extends BaseBean {
	private static final String TAG = OrderPayInfoResult.class.getSimpleName();
	private String amount;
	private String paperAmount;
	private String shippingFee;
	/**
	 * The only numeric amount here; the other amounts are strings and must be parsed before any
	 * arithmetic with it.
	 */
	private float needPay;
	//发票支付的收费
	private String invoicePay;
	/**
	 * voucher and card share the CardVoucherInfo type but are separate fields, set independently.
	 */
	private CardVoucherInfo voucher;
	private CardVoucherInfo card;
	private SpiderYuanInfo spiderYuan;
	/**
	 * Both flags default to false when never set.
	 */
	private boolean hasPayPsd;
	private boolean oneflag;
	
	public String getInvoicePay() {
		return invoicePay;
	}

	public void setInvoicePay(String invoicePay) {
		this.invoicePay = invoicePay;
	}

	public float getNeedPay() {
		return needPay;
	}

	public void setNeedPay(float needPay) {
		this.needPay = needPay;
	}

	public boolean isHasPayPsd() {
		return hasPayPsd;
	}

	public void setHasPayPsd(boolean hasPayPsd) {
		this.hasPayPsd = hasPayPsd;
	}

	public boolean isOneflag() {
		return oneflag;
	}

	public void setOneflag(boolean oneflag) {
		this.oneflag = oneflag;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getPaperAmount() {
		return paperAmount;
	}

	public void setPaperAmount(String paperAmount) {
		this.paperAmount = paperAmount;
	}

	public String getShippingFee() {
		return shippingFee;
	}

	public void setShippingFee(String shippingFee) {
		this.shippingFee = shippingFee;
	}

	public CardVoucherInfo getVoucher() {
		return voucher;
	}

	public void setVoucher(CardVoucherInfo voucher) {
		this.voucher = voucher;
	}

	public CardVoucherInfo getCard() {
		return card;
	}

	public void setCard(CardVoucherInfo card) {
		this.card = card;
	}

	public SpiderYuanInfo getSpiderYuan() {
		return spiderYuan;
	}

	public void setSpiderYuan(SpiderYuanInfo spiderYuan) {
		this.spiderYuan = spiderYuan;
	}

}
