/*
 * Holds a reply with one picture reference and a list of product entries. Both are filled through
 * the setters and read back through the getters without any checks.
 */
package com.welratec.subscriber.javabean;

import java.util.List;

public class HotProductList extends BaseBean {
	
	private String pic;
	private List<HotProductInfo> productlist;  
	public String getPic() {
		return pic;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public List<HotProductInfo> getProductlist() {
		return productlist;
	}
	public void setProductlist(List<HotProductInfo> productlist) {
		this.productlist = productlist;
	}
	
}
