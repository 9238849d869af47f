/*
 * One ranking topic: a picture string plus its own list of HotProductInfo entries, nested inside
 * HotProductList's topic list.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;
import java.util.List;

public class HotTopInfo implements Serializable{

	private List<HotProductInfo> productlist;

	private String topicPic;

	public List<HotProductInfo> getProductlist() {
		return productlist;
	}

	public void setProductlist(List<HotProductInfo> productlist) {
		this.productlist = productlist;
	}

	public String getTopicPic() {
		return topicPic;
	}

	public void setTopicPic(String topicPic) {
		this.topicPic = topicPic;
	}
}
